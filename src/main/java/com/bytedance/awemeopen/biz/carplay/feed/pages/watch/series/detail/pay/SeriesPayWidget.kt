/*
 * Shows a popup with a payment QR code for the current series episode, then polls until the
 * purchase grants every privilege or the polling window ends. onAttach finds the enclosing
 * SeriesFeedFragment and its view model. onContentViewCreated then starts the QR load and a
 * main-thread polling loop. qrStatusData drives the status overlay, and qrCodeData carries the
 * loaded QR content to the image view. When the purchase succeeds, the popup shows a toast,
 * reports the event, refreshes the feed view model and hides the dialog; if it is destroyed first,
 * it reports a failure unless a success or a state save cleared the flag.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.pay

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.ext.destroyedTo
import com.bytedance.awemeopen.biz.carplay.base.ext.findParentFragmentIf
import com.bytedance.awemeopen.biz.carplay.base.ext.isViewNullOrDestroyed
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.Event.SeriesEventHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedViewModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.series.PrivilegeDetail
import com.bytedance.awemeopen.bizmodels.feed.series.ProductInfo
import com.bytedance.awemeopen.common.service.entertainment.series.IEntertainmentSeries
import com.bytedance.awemeopen.common.service.qrcode.ISeriesQRCodeService
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.domain.base.template.ObjectCallback
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.image.AoBitmapLoadCallback
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class SeriesPayWidget(fragment: Fragment, callback: Callback) :
    PopupWidget(fragment, callback) {

    companion object {

        /**
         * Total poll window: 10 * 60 * 1000 = 600000 ms, measured from the start time taken in
         * onContentViewCreated.
         */
        private const val POLL_DURATION: Long = 10 * 60 * 1000

        /**
         * A new check is queued only after the previous one answers, so the real gap between
         * checks is this 1000 ms plus the request time.
         */
        private const val POLL_INTERVAL: Long = 1000

        /**
         * Values of qrStatusData. STATE_HIDE resets the overlay once the QR image has loaded.
         */
        private const val STATE_HIDE = 0

        private const val STATE_LOADING = 1

        private const val STATE_ERROR = 2
    }

    /**
     * 使用ParentFragment获取Feed页面
     */
    private var mFeedFragment: FeedFragment? = null

    /**
     * Set in onAttach from the parent feed fragment. It stays null when there is no
     * SeriesFeedFragment ancestor, which makes loadData and onContentViewCreated return early.
     */
    private var viewModel: FeedViewModel<*>? = null

    /**
     * Starts at STATE_HIDE. loadData treats STATE_LOADING as a guard, so QR requests never
     * overlap.
     */
    private val qrStatusData: MutableLiveData<Int> = MutableLiveData(STATE_HIDE)

    /**
     * Holds the string the QR service returns. onContentViewCreated observes it and passes it to
     * the image loader.
     */
    private val qrCodeData = MutableLiveData<String>()

    private var qrCodeView: AocCompatImageView? = null

    /**
     * Built once, on first use inside the poll loop, so the access token read at that moment is
     * reused for every later check.
     */
    val commonHeader: Map<String, String> by lazy {
        val authInfoService = AoServiceManager.get(IUserInfoService::class.java)
        mapOf(
            "Authorization" to "Bearer " + authInfoService.getAccessToken()?.accessToken,
        )
    }

    private val query = mapOf("webcast_app_id" to "302130")

    /**
     * Assigned in onContentViewCreated and reused by postDelayed and removeCallbacks. Reading it
     * before that assignment throws.
     */
    private lateinit var pollRunnable: Runnable

    /**
     * A successful purchase or a saved state clears this, so the destroy hook reports a failure
     * only when neither happened.
     */
    private var needSendFailEvent = true

    /**
     * Binds the status overlay to qrStatusData for the view's lifecycle. Tapping the error state
     * retries loadData with the view model's current item.
     */
    private fun initStatus(view: View) {
        val statusView = view.findViewById<QRStatusLayout>(R.id.status_view)
        statusView.setOnErrorClick {
            viewModel?.currentAweme()?.let { this.loadData(it) }
        }
        qrStatusData.observe(fragment.viewLifecycleOwner) { state ->
            when (state) {
                STATE_HIDE -> {
                    statusView.reset()
                }
                STATE_LOADING -> {
                    statusView.loading()
                }
                STATE_ERROR -> {
                    statusView.error()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    /**
     * Builds the request extras from the series buy schema and asks the QR service for a code. The
     * series comes from the view model's current item, while a_id comes from the argument. On
     * success it only stores the data; the status leaves STATE_LOADING when the image load reports
     * back.
     */
    private fun loadData(aweme: Aweme) {
        val series = viewModel?.currentAweme()?.seriesInfo ?: return
        // A call made while a request is in flight is dropped, for example repeated taps on the
        // error state.
        if (qrStatusData.value == STATE_LOADING) {
            return
        }
        qrStatusData.value = STATE_LOADING
        // A missing schema becomes an empty string, which has no query parameters, so only the
        // four extras below are sent.
        val schemeString = series.chargeInfo?.buySchema ?: ""
        val schemaExtra = parseSchema2Map(schemeString)
        schemaExtra.put("a_id", aweme.aid)
        schemaExtra.put("current_episode", series.stats?.currentEpisode?.toString() ?: "")
        schemaExtra.put("four_square_style", "0")
        schemaExtra.put("origin_appid", "3292")

        val qrCodeService = AoServiceManager.get(ISeriesQRCodeService::class.java)
        qrCodeService.loadQRCode(
            requireContext(),
            "aweme_pc_video_pay",
            schemaExtra.toString(),
            3,
            object : ObjectCallback<String> {
                override fun onSuccess(data: String) {
                    qrCodeData.value = data
                }

                override fun onFail(e: Exception?) {
                    qrStatusData.value = STATE_ERROR
                }
            },
        )
    }

    /**
     * Copies each query parameter name of the schema URI into a flat JSON object.
     * getQueryParameter returns the first value for a repeated name, and a missing value is stored
     * as an empty string.
     */
    @Throws(JSONException::class)
    private fun parseSchema2Map(schemeString: String): JSONObject {
        val uri = Uri.parse(schemeString)
        val jsonObject = JSONObject()
        for (name in uri.queryParameterNames) {
            val value = uri.getQueryParameter(name) ?: ""
            jsonObject.put(name, value)
        }
        return jsonObject
    }

    /**
     * Inflates a custom toast whose icon and text depend on success. It does nothing when the feed
     * fragment is missing or its view is gone.
     */
    private fun showToast(success: Boolean) {
        val fragment = mFeedFragment ?: return
        if (fragment.isViewNullOrDestroyed()) {
            return
        }
        val layoutInflater = mFeedFragment?.layoutInflater
        val view = layoutInflater?.inflate(R.layout.aoc_series_charge_toast, null) ?: return

        val chargeImage = view.findViewById<ImageView>(R.id.series_toast_ic)
        chargeImage.setImageResource(
            if (success) {
                R.drawable.aoc_ic_series_charged_success
            } else {
                R.drawable.aoc_ic_series_charge_fail
            },
        )

        val textView = view.findViewById<TextView>(R.id.series_toast_tv)
        textView.text = requireContext().getString(
            if (success) {
                R.string.aoc_series_charge_success
            } else {
                R.string.aoc_series_charge_fail
            },
        )

        val ctx = mFeedFragment?.requireContext() ?: return
        val toast = Toast(ctx)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }

    override fun getContentViewId(): Int {
        return R.layout.aoc_series_pay_content
    }

    /**
     * Walks up the parent fragments to the first SeriesFeedFragment. If there is none, it only
     * logs a warning and viewModel stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFeedFragment = fragment
            .findParentFragmentIf { it is SeriesFeedFragment } as? SeriesFeedFragment
        viewModel = mFeedFragment?.viewModel
        if (mFeedFragment == null) {
            AoLogger.w(
                "awemecarsdk_3.20.0.0-rc.17feed",
                "Fragment or ancestors is not SeriesFeedFragment, it is ${this.fragment}，" +
                    " parent is ${this.fragment.parentFragment}",
            )
        }
    }

    /**
     * Order matters here. The status observer is set up before loadData so that STATE_LOADING
     * shows, and pollRunnable is assigned before it is posted.
     */
    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        val aweme = viewModel?.currentAweme() ?: return
        qrCodeView = contentView.findViewById(R.id.aoc_series_pay_code)
        val series = aweme.seriesInfo ?: return
        contentView.findViewById<TextView>(R.id.aoc_series_name).text =
            "《${series.seriesName}》"
        initStatus(contentView)
        loadData(aweme)

        val handler = Handler(Looper.getMainLooper())
        val startTime = System.currentTimeMillis()
        // A local flag shared by the runnable and its callbacks. Once the window expires it stays
        // false, so no callback queues another check.
        var isPolling = true
        val seriesService = AoServiceManager.get(IEntertainmentSeries::class.java)
        pollRunnable = Runnable {
            // After the window, polling stops and the pay info view becomes visible. Example: with
            // a start at 0, a check running at 600001 ms ends the loop without a request.
            if (System.currentTimeMillis() - startTime > POLL_DURATION) {
                isPolling = false
                contentView.findViewById<View>(R.id.aoc_series_pay_info).visibility =
                    View.VISIBLE
                return@Runnable
            }

            val app = AoContext.application
            val token = commonHeader
            val params = query
            // The product pair is sent as JSON. The ids inside ProductInfo may be null, while the
            // separate arguments fall back to "" and 0.
            val productInfoList = listOf(ProductInfo(aweme.entertainmentProductInfo?.productIdStr, aweme.entertainmentProductInfo?.skuIdStr))
            val productItems = Gson().toJson(productInfoList)
            val aid = aweme.aid ?: ""
            val productIdStr = aweme.entertainmentProductInfo?.productIdStr ?: ""
            val skuIdStr = aweme.entertainmentProductInfo?.skuIdStr ?: ""
            val biz = aweme.entertainmentProductInfo?.biz ?: 0
            seriesService.queryPaidDelivery(
                app,
                token,
                params,
                "client_check_privilege",
                productItems,
                aid,
                productIdStr,
                skuIdStr,
                biz,
                object : ObjectCallback<PrivilegeDetail> {
                    override fun onSuccess(data: PrivilegeDetail) {
                        // Success is only the case where every privilege is granted; a partial
                        // grant keeps polling.
                        if (data.hasAllPrivileges) {
                            // 充值成功
                            needSendFailEvent = false
                            showToast(true)
                            SeriesEventHelper.sendPurchaseEvent(true)
                            mFeedFragment?.apply {
                                (getViewModel() as? SeriesFeedViewModel)?.updateSelf(
                                    requireContext(),
                                    true,
                                )
                                SeriesPayDialogFragment.hide(this)
                            }
                        } else {
                            // While privileges are incomplete, the next poll is queued only while
                            // polling is on and the fragment's view is alive. The fail branch
                            // below checks the same.
                            if (isPolling && !fragment.isViewNullOrDestroyed()) {
                                handler.postDelayed(
                                    pollRunnable,
                                    POLL_INTERVAL,
                                )
                            }
                        }
                    }

                    // A failed request is retried on the same interval, so an error does not end
                    // the loop before the time window runs out.
                    override fun onFail(e: Exception?) {
                        if (isPolling && !fragment.isViewNullOrDestroyed()) {
                            handler.postDelayed(
                                pollRunnable,
                                POLL_INTERVAL,
                            )
                        }
                    }
                },
            )
        }
        // The first check runs on the next main-loop turn, with no initial delay.
        handler.post(pollRunnable)
        qrCodeData.observe(fragment.viewLifecycleOwner) {
            // Skips the image load once the fragment is no longer attached.
            if (fragment.isDetached || !fragment.isAdded) {
                return@observe
            }
            // The outcome of this image load, not of the QR service, moves the status out of
            // STATE_LOADING.
            val options = AoLoadImageOptions(it)
            options.bitmapLoadCallback(
                object : AoBitmapLoadCallback {
                    override fun onSuccess() {
                        qrStatusData.value = STATE_HIDE
                    }

                    override fun onFail(e: Exception?) {
                        qrStatusData.value = STATE_ERROR
                    }
                },
            )
            qrCodeView?.loadImage(options)
        }
        // On destruction, removes any queued check so the runnable does not run against a dead
        // view, then reports a failure unless the flag was cleared.
        fragment.destroyedTo {
            handler.removeCallbacks(pollRunnable)
            if (needSendFailEvent) {
                showToast(false)
                SeriesEventHelper.sendPurchaseEvent(false)
            }
        }
    }

    /**
     * Once state has been saved, the destruction that follows is not reported as an abandoned
     * payment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        needSendFailEvent = false
    }
}
