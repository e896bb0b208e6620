/*
 * Shows a debug popup over a feed page with the current item's identifiers, a guess at whether it
 * is a long video, size and aspect figures, and live player and codec details. onAttach finds the
 * parent FeedFragment and its view model and sets the debug-dialog status on the autoplay model.
 * onContentViewCreated fills the fixed fields once, binds the player text views, sets up the
 * play-item list and registers a play-state listener. Each play or pause event schedules
 * updateVideoInfo after 200 ms, which rebuilds the play-item rows and codec labels from the
 * player's videoInfo map. onDetach clears the status, the listener and any pending update.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.feed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.awemeopen.biz.carplay.base.dialog.PopupWidget
import com.bytedance.awemeopen.biz.carplay.base.player.FeedPlayerHelper
import com.bytedance.awemeopen.biz.carplay.base.player.FitXYEvaluator
import com.bytedance.awemeopen.biz.carplay.base.player.ResolutionHelper
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeConvertUtil
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayEnv
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.biz.carplay_debug.R
import com.bytedance.awemeopen.biz.carplay_debug.services.CarDebugServiceManager
import com.bytedance.awemeopen.biz.carplay_debug.services.codec.CodecListActivity
import com.bytedance.awemeopen.biz.carplay_debug.services.kv.IDebugKvService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.awemeopen.infra.base.task.AoPool

class FeedDebugWidget(
    fragment: Fragment,
    callback: PopupWidget.Callback
) : PopupWidget(fragment, callback) {

    /**
     * Set in onAttach only when the parent fragment is a FeedFragment; otherwise both stay null
     * and every view-model read below falls back to its placeholder text.
     */
    private var mFeedFragment: FeedFragment? = null
    private var viewModel: FeedViewModel<*>? = null
    private var adapter: FeedDebugVideoInfoAdapter? = null

    /**
     * May be null, so the player type shows its unknown label and surface-view support shows the
     * negative label when the service is absent.
     */
    private val debugKvService = CarDebugServiceManager.getService(IDebugKvService::class.java)


    lateinit var awemeIdTv: AocCompatTextView
    lateinit var openIdTv: AocCompatTextView
    lateinit var logIdTv: AocCompatTextView
    lateinit var hostEnterFromTv: AocCompatTextView
    lateinit var pageNameTv: AocCompatTextView
    lateinit var sceneIdTv: AocCompatTextView
    lateinit var feedTypeTv: AocCompatTextView
    lateinit var containerTv: AocCompatTextView
    lateinit var entranceTv: AocCompatTextView

    lateinit var keepRecordTv: AocCompatTextView
    lateinit var videoViewContainerSizeTv: AocCompatTextView
    lateinit var videoViewSizeTv: AocCompatTextView
    lateinit var videoViewOccupyTv: AocCompatTextView
    lateinit var videoResolutionTv: AocCompatTextView

    lateinit var selectPlayItemTypeTv: AocCompatTextView
    lateinit var moreCodecTV: AocCompatTextView
    lateinit var playerTypeTV: AocCompatTextView
    lateinit var codecTypeTV: AocCompatTextView
    lateinit var codecNameTV: AocCompatTextView
    lateinit var supportSurfaceViewTv: AocCompatTextView
    lateinit var videoInfoRecyclerView: RecyclerView

    lateinit var longVideoGuess: AocCompatTextView
    lateinit var longVideoPlayTime: AocCompatTextView
    lateinit var longVideoDescTV: AocCompatTextView
    lateinit var longvideoCoverUrl: AocCompatTextView

    /**
     * Read only once, in onContentViewCreated, so a caller must assign these before the content
     * view is created; otherwise they stay 0.
     */
    var containerWidth: Int = 0
    var containerHeight: Int = 0
    /**
     * Maps the codec type from videoInfo: 1 gives the hardware-decode label, 0 the software-decode
     * label, and null or any other value the unknown label.
     */
    private fun codecTypeToString(integer: Int?): String {
        return when (integer) {
            1 -> "硬解"
            0 -> "软解"
            else -> "未知"
        }
    }

    /**
     * One shared Runnable instance, so AoPool.removeUITask can cancel an earlier post by identity.
     */
    private val updateVideoInfoTask = Runnable { updateVideoInfo() }

    // Keeps the url as is when it carries a video_id, otherwise drops the whole query
    private fun trimUrl(url: String): String {
        // If parsing throws, the input is returned unchanged, so one bad url never breaks the
        // whole refresh.
        return try {
            val uri = Uri.parse(url)
            val videoId = uri.getQueryParameter("video_id")
            if (videoId.isNullOrEmpty()) {
                uri.buildUpon().clearQuery().build().toString()
            } else {
                url
            }
        } catch (e: Exception) {
            url
        }
    }

    /**
     * Reads the current aweme and the player's videoInfo each time it runs, because both change as
     * the feed scrolls and the player switches sources. It uses the text views bound in
     * onContentViewCreated, so it must not run before them.
     */
    private fun updateVideoInfo() {
        val aweme = viewModel?.currentAweme()
        val videoInfo = viewModel?.feedPlayerDataModel?.player?.videoInfo

        @Suppress("UNCHECKED_CAST")
        var currentUrls = (videoInfo?.get("key.urls") as List<String>?) ?: listOf()
        currentUrls = currentUrls.map { trimUrl(it) }

        val playItemList = mutableListOf<PlayItemWrapper>()
        var selectPlayItemType = ""
        // The wrappers are captured from playItems before selectPlayItems runs, so the rows list
        // every candidate and not only the chosen ones.
        val playRequest = if (aweme != null) FeedPlayerHelper.toPlayRequest(aweme) else null
        if (playRequest != null) {
            playRequest.playItems?.forEach {
                playItemList.add(PlayItemWrapper(it))
            }
            // Without a feed config no selection runs, the selected type stays empty, and the
            // label later shows "default".
            val feedConfig = this.viewModel?.feedConfig
            if (feedConfig != null) {
                FeedPlayerHelper.selectPlayItems(playRequest, AoPlayEnv(feedConfig))
                selectPlayItemType = playRequest.selectPlayItemType
            }
            // An item counts as selectable only if it is still in playRequest.playItems after the
            // selection call.
            playItemList.forEach { playItemWrapper ->
                if (playRequest.playItems?.contains(playItemWrapper.playItem) == true) {
                    playItemWrapper.isSelectable = true
                }

                // Both sides are trimmed the same way, so urls that differ only in a dropped query
                // still match. For example, a.com/v?t=1 and a.com/v?t=2 both become a.com/v.
                val playItemUrls = playItemWrapper.playItem.urlList?.map { trimUrl(it) }
                val isCurrent = if (playItemUrls != null) {
                    playItemUrls.intersect(currentUrls).isNotEmpty()
                } else {
                    false
                }
                playItemWrapper.isCurrent = isCurrent
            }
        }
        selectPlayItemTypeTv.text = if (selectPlayItemType.isEmpty()) "default" else selectPlayItemType
        // A null service, a null result or an empty string all show the unknown label.
        playerTypeTV.text = debugKvService?.getPlayerType(AoContext.getApplication())?.takeIf { it.isNotEmpty() } ?: "未知"

        val isListenPlay = viewModel?.feedConfig?.isListenPage == true
        // On a listen page the three codec fields show "-" instead of values from the player.
        if (!isListenPlay) {
            codecTypeTV.text = codecTypeToString(
                videoInfo?.get("key.video.codec.type") as Int?
            )
            codecNameTV.text =
                ((videoInfo?.get("key.video.codec.name") as String?) ?: "").ifEmpty { "未知" }
            supportSurfaceViewTv.text = if (debugKvService?.isSupportSurfaceView(
                    AoContext.getApplication()
                ) == true
            ) "是" else "否"
        } else {
            codecTypeTV.text = "-"
            codecNameTV.text = "-"
            supportSurfaceViewTv.text = "-"
        }

        // The adapter's own list is cleared and refilled in place, then fully redrawn, since the
        // rows can change completely between refreshes.
        adapter?.list?.apply {
            clear()
            addAll(playItemList)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Only play and pause events trigger a refresh; both go through the 200 ms delay.
     */
    private val playerListener = object : PlayStatusListener {
        override fun onPlaying(playerId: String?) {
            updateVideoInfoDelay()
        }

        override fun onPaused(playerId: String?) {
            updateVideoInfoDelay()
        }
    }

    /**
     * Debounces refreshes: a pending update is cancelled before a new one is posted. For example,
     * play then pause within 200 ms yields a single update 200 ms after the pause.
     */
    private fun updateVideoInfoDelay() {
        AoPool.removeUITask(updateVideoInfoTask)
        AoPool.postUIDelay(updateVideoInfoTask, 200)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_feed_debug
    }

    override fun getTitle(): String {
        return "调试面板"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent, or a parent of another type, leaves mFeedFragment and viewModel unset.
        fragment.parentFragment.let {
            if (it is FeedFragment) {
                mFeedFragment = it
                viewModel = it.viewModel
            }
        }
        // Status 9 stays set on the autoplay model while the panel is attached
        mFeedFragment?.viewModel?.autoplayDataModel?.addStatus(AutoplayDataModel.STATUS_SHOW_FEED_DEBUG_DIALOG)
    }

    /**
     * The fixed fields below are read once here and are not refreshed while the panel stays open;
     * only the player section updates on play-state events.
     */
    override fun onContentViewCreated(contentView: ViewGroup, savedInstanceState: Bundle?) {
        val currentAweme = viewModel?.currentAweme()
        val currentItem = viewModel?.currentItem()

        awemeIdTv = contentView.findViewById<AocCompatTextView>(R.id.aweme_id_tv)
        awemeIdTv.text = currentAweme?.aid ?: "暂无"

        openIdTv = contentView.findViewById<AocCompatTextView>(R.id.openid_tv)
        openIdTv.text = currentAweme?.author?.openId ?: "暂无"

        logIdTv = contentView.findViewById<AocCompatTextView>(R.id.logid_tv)
        logIdTv.text = currentAweme?.logPb?.imprId ?: "暂无"

        hostEnterFromTv = contentView.findViewById<AocCompatTextView>(R.id.host_enter_from_tv)
        hostEnterFromTv.text = viewModel?.hostEnterFrom() ?: ""

        pageNameTv = contentView.findViewById<AocCompatTextView>(R.id.page_name)
        pageNameTv.text = mFeedFragment?.viewModel?.feedConfig?.fragmentName ?: "未获取到"

        sceneIdTv = contentView.findViewById<AocCompatTextView>(R.id.sceneid_tv)
        // A missing item, or one that is not a FeedAwemeItemEntity, shows one placeholder, and an
        // empty scene id shows a different one, so the two cases can be told apart.
        sceneIdTv.text = ((currentItem as? FeedAwemeItemEntity)?.contentSceneId ?: "无")
            .ifEmpty { "空串" }
        containerTv = contentView.findViewById<AocCompatTextView>(R.id.container_tv)
        containerTv.text = ((currentItem as? FeedAwemeItemEntity)?.container ?: "无")
        entranceTv = contentView.findViewById<AocCompatTextView>(R.id.entrance_tv)
        entranceTv.text = ((currentItem as? FeedAwemeItemEntity)?.entrance ?: "无")
        feedTypeTv = contentView.findViewById<AocCompatTextView>(R.id.feedtype_tv)
        feedTypeTv.text = ((currentItem as? FeedAwemeItemEntity)?.feedType ?: "无")

        keepRecordTv = contentView.findViewById<AocCompatTextView>(R.id.keep_record)
        // The click records only when the current item is a FeedAwemeItemEntity with an aweme;
        // otherwise it does nothing. The item is read at click time, not captured when the view
        // was built.
        keepRecordTv.setOnClickListener {
            val item = viewModel?.currentItem() as? FeedAwemeItemEntity
            val iAweme = item?.aweme
            if (item != null && iAweme != null) {
                val record = Record(
                    iAweme, iAweme.logPb?.imprId, item.contentSceneId,
                    item.container,
                    item.entrance, item.feedType
                )
                FeedDebugManager.addRecord(record)
                AocCompatToastUtils.showToast(requireContext(), "已记录", 1)
            }
        }

        longVideoGuess = (contentView.findViewById<AocCompatTextView>(R.id.longvideo_guess))
        longVideoPlayTime = contentView.findViewById<AocCompatTextView>(R.id.longvideo_play_time)
        longVideoDescTV = (contentView.findViewById<AocCompatTextView>(R.id.longvideo_desc))
        longvideoCoverUrl = (contentView.findViewById<AocCompatTextView>(R.id.longvideo_cover_url))

        // The duration is in milliseconds, as the 180 * 1000 threshold (3 minutes) and the later
        // division by 1000 show.
        val duration = DurationHelper.INSTANCE.getDuration(currentAweme)
        val desc = currentAweme?.chanFeedVideo?.desc
        // With a description and at least 180000 ms the guess is green; with no description and
        // under 180000 ms it is red. Mixed cases, such as a description with 100000 ms, are blue.
        if (!desc.isNullOrEmpty() && duration >= 180 * 1000) {
            longVideoGuess.text = "肯定是"
            longVideoGuess.setTextColor(Color.GREEN)
        } else if (desc.isNullOrEmpty() && duration < 180 * 1000) {
            longVideoGuess.text = "不是"
            longVideoGuess.setTextColor(Color.RED)
        } else {
            longVideoGuess.text = "可能是"
            longVideoGuess.setTextColor(Color.BLUE)
        }
        if (currentAweme != null) {
            // Integer division drops the fraction, so 185500 ms is formatted as 185 seconds.
            longVideoPlayTime.text = TimeConvertUtil.formatSeconds(duration / 1000)
        } else {
            longVideoPlayTime.text = "-"
        }
        longVideoDescTV.text = desc
        val coverUrl = currentAweme?.chanFeedVideo?.cover
            ?.urlList?.firstOrNull() ?: "-"
        longvideoCoverUrl.text = coverUrl

        videoViewContainerSizeTv = contentView.findViewById(R.id.container_size)
        // Float division means a height of 0 prints Infinity or NaN for the ratio instead of
        // throwing. For example, 1920 by 720 gives about 2.6666667.
        videoViewContainerSizeTv.text = "Width:${containerWidth}, Height:${containerHeight}, W/H=" +
                containerWidth * 1.0f / containerHeight

        val videoWidth: Int = currentAweme?.video?.width ?:0
        val videoHeight: Int = currentAweme?.video?.height ?:0
        videoViewSizeTv = contentView.findViewById(R.id.videoview_size)
        videoViewSizeTv.text = "Width:${videoWidth}, Height:${videoHeight}, W/H=" +
                videoWidth * 1.0f / videoHeight

        videoViewOccupyTv = contentView.findViewById(R.id.videoview_occupy)
        // Uses the aweme's declared video size against the container size; both default to 0 when
        // absent.
        val occupy = FitXYEvaluator.INSTANCE.evaluateOccupy(
            videoWidth, videoHeight,
            containerWidth, containerHeight
        )
        videoViewOccupyTv.text = occupy.toString()

        // The resolution view is looked up and filled only when there is a current aweme.
        if (currentAweme != null) {
            val res = ResolutionHelper.getResolutionList(currentAweme)
            videoResolutionTv = contentView.findViewById(R.id.videoview_resolution)
            videoResolutionTv.text = ResolutionHelper.resolutionsToStr(res).joinToString("/")
        }

        // These views must be bound before the listener is registered and updateVideoInfo runs
        // below, since both write to them.
        selectPlayItemTypeTv = contentView.findViewById(R.id.select_play_item_type)
        playerTypeTV = contentView.findViewById(R.id.player_type)
        codecTypeTV = contentView.findViewById(R.id.codec_type)
        codecNameTV = contentView.findViewById(R.id.codec_name)
        supportSurfaceViewTv = contentView.findViewById(R.id.support_surface_view)
        moreCodecTV = contentView.findViewById(R.id.more_codec)
        moreCodecTV.setOnClickListener {
            // Nothing happens when there is no parent FeedFragment or it has no activity.
            mFeedFragment?.activity?.apply {
                startActivity(Intent(this, CodecListActivity::class.java))
            }
        }
        videoInfoRecyclerView = contentView.findViewById(R.id.imageviewdemo_recyclerview)
        videoInfoRecyclerView.setNestedScrollingEnabled(false)
        // Starts empty with a no-op click handler; updateVideoInfo fills the rows.
        val adapter = FeedDebugVideoInfoAdapter(mutableListOf<PlayItemWrapper>(), { })
        videoInfoRecyclerView.setAdapter(adapter)
        this.adapter = adapter
        videoInfoRecyclerView.setLayoutManager(
            LinearLayoutManager(
                fragment.requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Registered only after the views and adapter exist, so a play-state event cannot reach an
        // unbound view. It is removed again in onDetach.
        viewModel?.feedPlayerDataModel?.player?.addPlayStateListener(playerListener)

        // Runs once right away, so the player section is filled before the first play-state event
        // arrives.
        updateVideoInfo()
    }

    /**
     * Undoes each registration from onAttach and onContentViewCreated and cancels any pending
     * delayed update, so no update runs after the panel is gone.
     */
    override fun onDetach() {
        super.onDetach()
        mFeedFragment?.viewModel?.autoplayDataModel?.removeStatus(AutoplayDataModel.STATUS_SHOW_FEED_DEBUG_DIALOG)

        viewModel?.feedPlayerDataModel?.player?.removePlayStateListener(playerListener)
        AoPool.removeUITask(updateVideoInfoTask)
    }
}
