/*
 * Popup content that shows the current item's POI name and its QR code. On attach it finds the
 * parent FeedFragment and adds the QR-code autoplay status, and it removes that status again on
 * detach. When the content view is created, it binds the status layout, image and name views, then
 * loads the code for the current item's POI. Loading fetches on an IO thread, returns to the UI
 * thread, and moves the status layout to loading. It then resets the status after a successful
 * image load, or shows the error state on any failure. Retry re-reads the current item, so it may
 * target a different POI than the first load.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.poi.qr

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.infra.base.image.AoBitmapLoadCallback
import com.bytedance.awemeopen.infra.base.image.AoImageView
import com.bytedance.awemeopen.infra.base.image.AoLoadImageOptions
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.task.AoPool

class QRCodeWidget(
    fragment: Fragment,
    callback: PopupWidget.Callback
) : PopupWidget(fragment, callback) {

    /**
     * Null when this popup's fragment is not a child of a FeedFragment. In that case no autoplay
     * status is changed and the POI id is null, so loading goes straight to the error state.
     */
    private var mFeedFragment: FeedFragment? = null
    /**
     * Set in onContentViewCreated; loadQrCode must not run before that, or these lateinit
     * properties throw.
     */
    internal lateinit var status: PoiQRCodeStatusLayout
    internal lateinit var poiQRCode: AoImageView
    private lateinit var poiNameView: TextView

    override fun getContentViewId(): Int {
        return R.layout.aoc_component_poi_qrcode
    }

    override fun isCloseButtonVisible(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (fragment.parentFragment as? FeedFragment)?.let {
            mFeedFragment = it
        }
        // autoplay status 10 is held while the popup is attached
        mFeedFragment?.viewModel?.autoplayDataModel?.addStatus(AutoplayDataModel.STATUS_SHOW_POI_QR_CODE)
    }

    override fun onDetach() {
        super.onDetach()
        mFeedFragment?.viewModel?.autoplayDataModel?.removeStatus(AutoplayDataModel.STATUS_SHOW_POI_QR_CODE)
    }

    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        status = contentView.findViewById(R.id.qrcode_status_view)
        poiQRCode = contentView.findViewById(R.id.poi_qr_code)
        poiNameView = contentView.findViewById(R.id.poi_name)

        status.setContentRetryListener {
            val feedViewModelDataModel = mFeedFragment?.viewModel?.currentAweme()
            val poiId = feedViewModelDataModel?.poiStruct?.poiId
            val poiName = feedViewModelDataModel?.poiStruct?.poiName
            loadQrCode(poiId, poiName)
        }

        val feedViewModelDataModel = mFeedFragment?.viewModel?.currentAweme()
        val poiId = feedViewModelDataModel?.poiStruct?.poiId
        val poiName = feedViewModelDataModel?.poiStruct?.poiName
        loadQrCode(poiId, poiName)
    }

    /**
     * The name is shown first even when the id is missing; with a null id the error state appears
     * and no request is made.
     */
    fun loadQrCode(poiId: String?, poiName: String?) {
        poiNameView.text = poiName
        if (poiId == null) {
            status.error()
            return
        }
        status.loading()
        // The fetch blocks, so it runs on the IO pool, and the results are posted back with
        // runOnUIThread because the callbacks touch views.
        AoPool.executeIO {
            val result = QRCodeRepo.fetchQRCode(AoContext.application, poiId)
            AoPool.runOnUIThread {
                // Both the failure callback and an empty data list end in the error state; the
                // exception and the integer code are ignored.
                result.then({ qrCodeResult ->
                    val url = qrCodeResult.data.firstOrNull()
                    if (url != null) {
                        poiQRCode.loadImage(AoLoadImageOptions(url).apply {
                            bitmapLoadCallback(object : AoBitmapLoadCallback {
                                override fun onSuccess() {
                                    // The status changes only after the image itself loads, so a
                                    // valid URL that fails to download still shows the error view
                                    // with retry.
                                    status.reset()
                                }

                                override fun onFail(e: Exception?) {
                                    status.error()
                                }
                            })

                        })
                    } else {
                        status.error()
                    }
                }, { _: Exception?, _: Int ->
                    status.error()
                })
            }
        }
    }
}
