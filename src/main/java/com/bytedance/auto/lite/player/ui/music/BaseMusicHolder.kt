/*
 * Drives the music-specific parts of a feed item on top of BaseFeedHolder: lyrics, loop mode, the
 * favorite button, the trial-listen tag and the audition markers on the seekbar. The init block
 * wires click listeners, accessibility text and LiveData observers. These act on vmAudioPlay from
 * the base class and on an activity-scoped AudioFavoriteStateViewModel. Binding runs onUpdateView,
 * which loads lyrics, then rendered, which refreshes the title, VIP flag, trial tag, favorite
 * state and audition markers. A favorite tap runs in order: login check, Lottie animation,
 * doCollectAction when the animation ends, then the collectionState observer, which calls
 * updateFavoriteState.
 */
package com.bytedance.auto.lite.player.ui.music

import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.navigation.findRootNavController
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeAccount
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.config.CubePlatformConfig
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.audio.BaseFeedHolder
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getColor
import com.bytedance.auto.lite20.uishell.data.getColorWithAlpha
import com.bytedance.auto.lite20.uishell.data.getGroupPaymentLevel
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.data.isVipSong
import com.bytedance.auto.lite20.uishell.ext.MathExtKt
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateCompletion
import com.bytedance.auto.lite20.uishell.play.report.isLogin
import com.bytedance.auto.lite20.uishell.play.report.isSodaVip
import com.bytedance.auto.lite20.uishell.play.report.SodaDataReport
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager
import com.bytedance.auto.lite20.uishell.ui.PlayListDialogFragment
import com.bytedance.auto.lite20.uishell.ui.QishuiGuideDialogFragment
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.ui.seek.ChorusViewData
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel
import com.bytedance.auto.lite20.uishell.util.LyricDownloadManager

import java.io.File

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音乐 holder，这里处理音乐相关的交互逻辑
 *
 */
abstract class BaseMusicHolder<Binding : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    private val fragmentFetcher: () -> Fragment
) : BaseFeedHolder<Binding>(parent, layoutRes, fragmentFetcher), IMusicLayoutInterface {

    /**
     * Log tag shared by every log call in this holder.
     */
    companion object {
        const val TAG = "BaseMusicHolder"
    }

    /**
     * Backing value for isShortCutWindow(). It starts false and nothing in this class assigns it,
     * so subclasses change the result only by overriding that method.
     */
    private var shortCutWindow: Boolean = false  //是否是短路播放

    /**
     * Scoped to the activity, so every holder and fragment in the same activity shares one
     * favorite-state cache and one collectionState stream. The delegate resolves lazily on first
     * access.
     */
    private val vmAudioData: AudioFavoriteStateViewModel by fragment.activityViewModels()  //音乐播放页面数据相关(收藏状态)

    //歌词点击事件
    private val lyricViewClickListener = object : ILyricView.OnPlayerCallback {
        // Seeks through onSeekbarTrackEnd, which also moves both lyric views. During a trial, a
        // tap before the preview start snaps the lyrics back to 0. For example, with startTime
        // 30000 and a tap at 10000, the lyrics show 0.
        override fun onPlayerClicked(progress: Long) {
            CubeLogger.d(TAG, "lyricViewClickListener progress:$progress")
            onSeekbarTrackEnd(progress.toInt())
            itemData.previewInfo?.let { previewInfo ->
                if (progress < previewInfo.startTime && currentAudioPlayWrapper.isTrials()) {
                    // 试听时点击位置在试听区域之前, 歌词回到起点
                    mediaLyricView?.setCurrentTimeMillis(0, true)
                }
            }
        }

        // Lets the lyric view read the live playback position in milliseconds, or 0 when no
        // position has been published yet.
        override fun retrievePlayerProgress(): Long {
            return vmAudioPlay.position.value?.toLong() ?: 0
        }

    }

    /**
     * This block must stay below lyricViewClickListener, because property initializers run in
     * declaration order and initMusicListener reads that listener. vmAudioData is a lazy delegate,
     * so the observers can use it here.
     */
    init {
        initMusicListener()
        initMusicAccessibility()
        initMusicObserve()
    }

    /**
     * 是否有权限完整播放
     */
    private val hasRightPlayWholeSong: Boolean get() = !itemData.isVipSong() || SodaVipManager.isVipLocal()

    /**
     * 初始化页面控件相关无障碍属性
     */
    private fun initMusicAccessibility() {
        // Sets contentDescription under a deprecation suppression for this view type.
        @Suppress("DEPRECATION")
        immerseImgAudioLoopMode.contentDescription =
            context.resources.getText(R.string.uishell_accessibility_loop_mode)
    }

    /**
     * 初始化页面控件相关事件监听
     */
    private fun initMusicListener() {
        // 开启歌词滚动动画
        mediaLyricView?.enableLyricScrollAnimator(CubePlatformConfig.enableAnimation())
        // 设置歌词点击监听
        mediaLyricView?.setOnPlayerClickListener(lyricViewClickListener)
        // 单行歌词点击事件监听, 点击开始播放并跳转到播放页面
        (singleLineLyricView as? View)?.let { view ->
            view.setOnClickListener {
                // Playback starts before navigation, so the play page opens on a running track.
                // Its deep link reuses vmAudioPlay.schema and adds the entry page and auto_play
                // mode.
                vmAudioPlay.startPlay()
                val uri = Uri.parse(vmAudioPlay.schema)
                    .buildUpon()
                    .appendQueryParameter("enter_from_page", "Main")
                    .appendQueryParameter("play_mode", "auto_play")
                    .build()
                fragment.findRootNavController().deepLinkNavigateTo(DeepLinkDestination.Path(uri))
            }
        }

        // 列表循环 / 单曲循环
        immerseImgAudioLoopMode.setOnClickListener {
            // The toast and report run only when nextPlayMode() returns true. The `!!` assumes
            // that playMode is already updated when that call returns.
            if (vmAudioPlay.nextPlayMode()) {
                val newMode = vmAudioPlay.playMode.value!!

                CubeLogger.d(TAG, "changed newMode: $newMode")

                ToastUtils.show(
                    fragment.resources.getString(
                        R.string.uishell_loop_mode_switch_tips,
                        newMode.toName()
                    ),
                    context
                )

                // Reports the new mode with the selected media id, the payment level, the Soda VIP
                // flag and the login state.
                CubeAppLogger.report2("music_play_mode_switch") { jsonObject ->
                    jsonObject.put("audio_id", vmAudioPlay.selectedMedia.value?.itemId)
                    jsonObject.put("play_mode", newMode.toString())
                    jsonObject.put(
                        "group_payment_level",
                        itemData.getGroupPaymentLevel()
                    )
                    jsonObject.put(
                        "qishui_vip",
                        isSodaVip(itemData.mediaType)
                    )
                    jsonObject.put("login", isLogin())
                }
            }
        }

        // Taps within 300 ms are ignored. Since && binds tighter than ||, login is always
        // required, while the Soda member scope is required only for SODA items. Logged in, no
        // scope and SODA leads to login. Logged in, no scope and another source plays the
        // animation.
        immerseAudioFavoriteImg.setDebounceOnClickListener(300) {
            if (!GlobalData.isLogin || !SodaVipManager.hasSodaMemberScopeLocal &&
                    itemData.getMediaSource() == MediaSource.SODA) {  // 收藏需要登录, 汽水音乐收藏还需要对应会员权限
                CubeAccount.login(pageName)
            } else {
                // The target state is the inverse of the cached state. The animation runs first,
                // and the collect request is sent only from onLottieAnimEnd.
                val selectCollection = !vmAudioData.getCacheState(itemData)
                immerseAudioFavoriteImg.playCollectLottieAnim(selectCollection)
            }
        }

        immerseAudioFavoriteImg.setLottieAnimatorCallback(object :
            CubeFavoriteAnimatorView.LottieAnimatorCallback {
            // Copies the playlist's report params into the view model before doCollectAction, so
            // the collect report carries them. The visible state is refreshed later through the
            // collectionState observer.
            override fun onLottieAnimEnd(selectCollection: Boolean) {
                CubeLogger.d(
                    TAG,
                    "onLottieAnimEnd $selectCollection selectedMedia:${itemData.title}"
                )
                vmAudioPlay.mediaListByRepo?.reportInfo?.let {
                    vmAudioData.lastDataReportParams = it
                }
                vmAudioData.doCollectAction(selectCollection, itemData, pageName)
            }

        })

        // Logged-in users with Soda member authorization get a report and the guide dialog with
        // mode 1. Everyone else is sent to login, with the page name "home" in a shortcut window
        // and "immerse" otherwise.
        musicTrialListenTips.setDebounceOnClickListener {
            if (CubeAccount.isLogin() && CubeAccount.hasAuthSodaMemberState()) {
                SodaDataReport.reportVipLabelClick(itemData, pageName)
                QishuiGuideDialogFragment.deepLinkTo(
                    fragment.findRootNavController(),
                    1,
                    itemData.itemId,
                    itemData.mediaType,
                    itemData.source
                )
            } else {
                CubeAccount.login(if (isShortCutWindow()) "home" else "immerse")
            }
        }
    }

    /**
     * 订阅相关事件
     */
    private fun initMusicObserve() {
        // 收藏状态更新订阅
        vmAudioData.collectionState.observe(viewLifecycleOwner) {
            // The pair holds an item and a nullable flag, and a null flag is treated as not
            // collected. Updates for other items are ignored, because the stream is shared across
            // holders.
            if (it.first == itemData) {
                val isCollected = it.second ?: false
                CubeLogger.d(
                    TAG,
                    "updateFavoriteState " + "itemData:${itemData.title} isCollected:$isCollected"
                )
                updateFavoriteState(isCollected)
            }
        }
        // 本地播放顺序模式更新订阅
        vmAudioPlay.playMode.observe(viewLifecycleOwner) {
            immerseImgAudioLoopMode.toPlayModeImage(
                it, isShortCutWindow()
            )
        }
        // 试听状态更新订阅
        vmAudioPlay.mediaDataPrepared.observeFilter(viewLifecycleOwner) {
            // The pair holds an item and a trial flag. The VIP-label show event fires only when
            // the tip turns from hidden to visible. A full play clears the audition markers, while
            // a trial draws them without force.
            if (it.first == itemData) {
                CubeLogger.d(
                    TAG,
                    "mediaDataPrepared itemData: $itemData, isTrials:${it.second}"
                )
                val isTrails = it.second ?: false
                if (isTrails && musicTrialListenTips.visibility != View.VISIBLE)
                    SodaDataReport.reportVipLabelShow(itemData, pageName)
                musicTrialListenTips.visibility = if (isTrails) View.VISIBLE else View.GONE
                if (!isTrails) {
                    seekBarViewData.startAuditionViewData = null
                    seekBarViewData.endAuditionViewData = null
                    immerseSeekBar.updateSeekBar(seekBarViewData)
                } else {
                    updateSeekbarAudition(it.first, false)
                }
            }
        }
        // Only completion states are acted on. When the finished media is this holder's item, the
        // lyric indicator is hidden.
        vmAudioPlay.playState.observeFilter(viewLifecycleOwner) {
            val playStateChange = it as? PlayStateCompletion
            CubeLogger.d(TAG, "playState:$it")
            playStateChange?.let { stateCompletion ->
                if (stateCompletion.mediaId == itemData.itemId) {
                    mediaLyricView?.hideIndicator()
                }
            }
        }
    }

    /**
     * 渲染歌词
     */
    private fun renderLyricsIfNeeded(itemData: FeedItemModel) {
        // Items that are not music get both lyric views cleared, so lyrics from a previous binding
        // do not linger.
        if (!itemData.isMusicType()) {
            mediaLyricView?.reset()
            singleLineLyricView?.reset()
            return
        }
        // Soda items carry lyric text inline, so no download is needed. Blank text clears both
        // views.
        if (itemData.getMediaSource() == MediaSource.SODA) { // 汽水有效歌词获取
            val lyricInfo = itemData.lyricInfo?.lyricText
            if (lyricInfo.isNullOrBlank()) {
                mediaLyricView?.reset()
                singleLineLyricView?.reset()
            } else {
                // 直接设置歌词内容
                CubeLogger.d(TAG, "setLyricText: " + itemData.title + " id: " + itemData.itemId)
                mediaLyricView?.setLyricText(itemData.itemId, lyricInfo)
                singleLineLyricView?.setLyricText(itemData.itemId, lyricInfo)
                // 设置歌词默认颜色, 日夜间模式取不同的颜色
                val defaultIndex = if (UiManager.isAppNightMode(fragment.requireContext())) 1 else 4
                itemData.musicColors?.baseColors?.getOrNull(defaultIndex)?.let {
                    mediaLyricView?.setDefaultLyricColor(
                        it.getColor()
                    )
                }
                // 设置歌词高亮颜色, 日夜间模式取不同的颜色
                val index = if (UiManager.isAppNightMode(fragment.requireContext())) {
                    0
                } else {
                    8
                }
                itemData.musicColors?.baseColors?.getOrNull(index)?.let {
                    mediaLyricView?.setHighlightLyricColor(
                        it.getColor()
                    )
                }
            }
        }else{
            // Other sources download a lyric file, using only the first URL. An empty or absent
            // list clears both views and skips the download.
            val lyricUrls = itemData.lyricInfo?.lyricUrls
            if (lyricUrls.isNullOrEmpty()) {
                mediaLyricView?.reset()
                singleLineLyricView?.reset()
                return
            }
            // The download runs on IO, and the views are set back on Main. The work lives in the
            // view lifecycle scope, so it is cancelled with that lifecycle. An empty path clears
            // the views.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val lyricPath = LyricDownloadManager.download(
                    lyricUrls[0],
                    itemData.itemId
                )
                withContext(Dispatchers.Main) {
                    // 设置歌词源文件
                    if (lyricPath.isNullOrEmpty()) {
                        mediaLyricView?.reset()
                        singleLineLyricView?.reset()
                    } else {
                        setLyricFile2View(mediaLyricView, itemData, lyricPath)
                        setLyricFile2View(singleLineLyricView, itemData, lyricPath)
                    }
                }
            }

        }

    }

    /**
     * Skips the call when the view already holds lyrics for the same item id, which avoids
     * reloading on rebinds. If this item is playing, the lyrics then jump to the current position
     * so they do not start from 0.
     */
    internal fun setLyricFile2View(
        lyricView: ILyricView?,
        item: FeedItemModel,
        filePath: String?
    ) {
        lyricView ?: return
        // 已加载同一首歌词时不再重复设置
        if (lyricView.hasLyric() && lyricView.currentLyricId == item.itemId) {
            return
        }
        lyricView.setLyricFile(item.itemId, File(filePath))
        if (currentItemIsPlaying) {
            CubeLogger.d(
                TAG,
                "setLyricFile2View itemData: $itemData position: ${vmAudioPlay.position}"
            )
            vmAudioPlay.position.value?.let {
                lyricView.setCurrentTimeMillis(it.toLong())
            }
        }
    }

    /**
     * Shows the favorite frame without animating. The accessibility text names the action a tap
     * would perform, such as cancelling a favorite when the item is collected.
     */
    private fun updateFavoriteState(isCollected: Boolean) {
        CubeLogger.d(TAG, "collectionState itemData:$itemData isCollected:$isCollected")
        immerseAudioFavoriteImg.updateCollectLottieShowFrame(isCollected)
        immerseAudioFavoriteCount.text =
            itemData.statistics?.favoriteCount?.toInt()?.let { MathExtKt.toFuzzyReadableCount(it) } ?: ""
        val accessibilityDesc = if (isCollected) {
            context.resources.getString(R.string.uishell_accessibility_cancel_favorite)
        } else {
            context.resources.getString(R.string.uishell_accessibility_favorite)
        }
        @Suppress("DEPRECATION")
        immerseAudioFavoriteImg.contentDescription = accessibilityDesc
    }

    /**
     * 更新歌词进度
     */
    private fun updateLyricViewProgress(lyricView: ILyricView, progress: Int) {
        // A view whose lyric id belongs to another song is not moved, so the selected song's
        // progress never scrolls another item's lyrics. An empty id means nothing is loaded, and
        // the update passes through.
        val lyricViewItemId = lyricView.currentLyricId
        if (lyricViewItemId.isEmpty() ||
            lyricViewItemId == vmAudioPlay.selectedMedia.value?.itemId) { // 歌词 id 为空或与当前选中的歌曲一致时才更新进度
            // 设置歌词文件当前时间(毫秒)
            lyricView.setCurrentTimeMillis(progress.toLong())
        }
    }

    /**
     * 更新高潮部分
     */
    private fun updateSeekbarAudition(item: FeedItemModel, force: Boolean) {
        // Without previewInfo the seekbar is left untouched. Markers are removed when force is set
        // and the user may play the whole song, or when prepared data for this item reports a
        // non-trial play.
        val previewInfo = item.previewInfo ?: return
        val mediaValue = vmAudioPlay.mediaDataPrepared.value
        if (force && hasRightPlayWholeSong ||
            (mediaValue != null && mediaValue.first == item && mediaValue.second == false)) { // 删除高潮部分
            seekBarViewData.startAuditionViewData = null
            seekBarViewData.endAuditionViewData = null
        } else {
            // item.duration is multiplied by 1000 to match the preview times, and the end marker
            // is capped at that value. For example, startTime 60000, duration 30000 and an 80 s
            // song give markers at 60000 and min(90000, 80000) = 80000.
            val start = previewInfo.startTime
            val end = previewInfo.startTime + previewInfo.duration
            val duration = item.duration * 1000
            // 更新高潮部分
            seekBarViewData.startAuditionViewData = ChorusViewData(
                false, null,
                immerseSeekBar.progressPaint, start.toLong()
            )
            seekBarViewData.endAuditionViewData = ChorusViewData(
                false, null,
                immerseSeekBar.progressPaint, min(end.toLong(), duration.toLong())
            )
            // 更新进度条结束位置
            seekBarViewData.duration = item.duration * 1000L
        }
        immerseSeekBar.updateSeekBar(seekBarViewData)
    }

    private fun updateTrialTagState() {
        // The empty placeholder item never shows a tag.
        if (itemData == FeedItemModel.EMPTY_MEDIA) return
        val mediaValue = vmAudioPlay.mediaDataPrepared.value
        // Prepared data for this item takes priority. Without it, the tag falls back to the local
        // VIP check in hasRightPlayWholeSong. In both cases, ifEmpty turns an empty tip text into
        // null.
        if (mediaValue != null && mediaValue.first == itemData) {
            if (mediaValue.second == true) { // 试听
                musicTrialListenTips.visibility = View.VISIBLE
                musicTrialListenTips.text =
                    itemData.previewInfo?.coverTips?.ifEmpty { null }
            } else {
                musicTrialListenTips.visibility = View.GONE
            }
        } else { // 没判断过是否可以试听
            if (hasRightPlayWholeSong) { // 有权限完整播放
                musicTrialListenTips.visibility = View.GONE
            } else {
                musicTrialListenTips.visibility = View.VISIBLE
                musicTrialListenTips.text = itemData.previewInfo?.coverTips?.ifEmpty { null }
            }
        }
    }

    /**
     * Open so subclasses can report shortcut-window placement. The result picks the loop-mode icon
     * variant and the login page name.
     */
    open fun isShortCutWindow(): Boolean = shortCutWindow

    /**==============================================BaseFeedHolder=========================================================================== */
    override fun onHolderSelected() {
        CubeLogger.d(TAG, "onHolderSelected itemData: $itemData")
        super.onHolderSelected()
        if (musicTrialListenTips.visibility == View.VISIBLE) {
            SodaDataReport.reportVipLabelShow(itemData, pageName)
        }
    }

    /**
     * Stops any running favorite animation and restores the drag-state group that
     * onSeekbarTrackStart may have hidden.
     */
    override fun onHolderUnselected() {
        super.onHolderUnselected()
        immerseAudioFavoriteImg.cancelAnimation()
        immerseSeekbarDragStateGroup?.visibility = View.VISIBLE
    }

    override fun onPlayListBtnClick() {
        // Opens the playlist dialog with arguments 0 and 3, passing an empty string when
        // vmAudioPlay.plid is null.
        PlayListDialogFragment.deepLinkTo(fragment.findNavController(), 0, 3, vmAudioPlay.plid ?: "")
    }

    /**
     * After the base seek, both lyric views jump to the released position with the flag true. The
     * group hidden during the drag is shown again.
     */
    override fun onSeekbarTrackEnd(progress: Int) {
        super.onSeekbarTrackEnd(progress)
        mediaLyricView?.setCurrentTimeMillis(progress.toLong(), true)
        singleLineLyricView?.setCurrentTimeMillis(progress.toLong(), true)
        immerseSeekbarDragStateGroup?.visibility = View.VISIBLE
    }

    /**
     * The drag-state group is hidden only while this item is playing. Otherwise it stays visible
     * through the drag.
     */
    override fun onSeekbarTrackStart() {
        super.onSeekbarTrackStart()
        if (!currentItemIsPlaying) return
        immerseSeekbarDragStateGroup?.visibility = View.INVISIBLE
    }

    /**
     * Lyrics load from the incoming parameter before super runs. fetchMediaInfo reads
     * this.itemData after super has run.
     */
    override fun onUpdateView(viewBinding: Binding, position: Int, itemData: FeedItemModel) {
        renderLyricsIfNeeded(itemData);
        super.onUpdateView(viewBinding, position, itemData)
        vmAudioData.fetchMediaInfo(this.itemData)
    }

    /**
     * Calls updateSeekbarAudition with force true, so a user entitled to the whole song starts
     * with no audition markers.
     */
    override fun rendered(itemData: FeedItemModel) {
        super.rendered(itemData)
        immerseAudioTitleBar.setTitle(itemData.title)
        immerseAudioTitleBar.setVip(itemData.isVipSong())
        updateTrialTagState()
        immerseAudioFavoriteCount.text =
            this.itemData.statistics?.favoriteCount?.toInt()?.let { MathExtKt.toFuzzyReadableCount(it) } ?: ""
        updateFavoriteState(
            isCollected = itemData.isFavorite ?: false
        )
        val background = musicTrialListenTips.background
        // Only a GradientDrawable background can be recolored with setColor. The tint is
        // baseColors[2] with an alpha read as a float from a dimen resource. Without that color,
        // it falls back to color_fill_10.
        if (itemData.isSodaMedia() && background is GradientDrawable &&
            itemData.musicColors?.baseColors != null) {
            val colors = itemData.musicColors ?: return
            val colorList = colors.baseColors ?: return
            val typedValue = TypedValue()
            fragment.resources.getValue(
                R.dimen.uishell_soda_music_vip_tag_alpha,
                typedValue,
                true
            )
            val uiShellMusicVipTagAlpha = typedValue.float
            // 重置背景色
            background.setColor(
                colorList.getOrNull(2)?.getColorWithAlpha(uiShellMusicVipTagAlpha)
                    ?: fragment.resources.getColor(R.color.color_fill_10)
            )
        }
        updateSeekbarAudition(this.itemData, true)
    }

    /**
     * Passes true to clear both lyric views along with the base progress UI.
     */
    override fun resetProgressUI() {
        super.resetProgressUI()
        mediaLyricView?.reset(true)
        singleLineLyricView?.reset(true)
    }

    /**
     * The cover play-control overlay is shown while paused and hidden while playing.
     */
    override fun updatePlayCtrlIcon(isPlay: Boolean) {
        super.updatePlayCtrlIcon(isPlay)
        immerseImgMusicCoverPlayCtl?.visibility = if (!isPlay) View.VISIBLE else View.GONE
    }

    /**
     * Each lyric view goes through updateLyricViewProgress, which drops progress that belongs to a
     * different selected song.
     */
    override fun updateProgress(progress: Int) {
        super.updateProgress(progress)
        mediaLyricView?.let { updateLyricViewProgress(it, progress) }
        singleLineLyricView?.let { updateLyricViewProgress(it, progress) }
    }

    /**==============================================BaseFeedHolder=========================================================================== */
}
