/*
 * Shows the immersive audio playback page: it picks a wide or standard layout, checks the
 * deep-link arguments once, and then either restores the current playback or starts playback from
 * the launch schema. Playback data comes from a media-list view model scoped to the navigation
 * graph, page load state comes from this fragment's own view model, and favorite state comes from
 * an activity-scoped view model. All of these are observed as LiveData and drive the seek bar,
 * play button, buffering animation and blurred background. One main-thread handler holds a delayed
 * runnable that shows the buffering animation; it is cancelled when playback starts or when the
 * view is destroyed. Voice actions are registered while the page is resumed, and a stop flag makes
 * the page reload when it comes back to the foreground.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.DecodeFormat
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite.base.event.AccountEvent
import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.base.ui.widget.IStatusView
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.bitmap.GlideBlurTransformation
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.music.toCollectStateImage
import com.bytedance.auto.lite.player.ui.music.toPlayStateImage
import com.bytedance.auto.lite.player.ui.state.ILoadState
import com.bytedance.auto.lite.player.ui.util.expandTouchRegion
import com.bytedance.auto.lite.player.ui.vm.PlayerAudioFragViewModel
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentBinding
import com.bytedance.auto.lite20.immerse.databinding.ImmerseAudioFragmentWideBinding
import com.bytedance.auto.lite20.immerse.ui.abs.IAudioImmerseUI
import com.bytedance.auto.lite20.immerse.ui.abs.ImmerseAudioUIStd
import com.bytedance.auto.lite20.immerse.ui.abs.ImmerseAudioUIWide
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.player.toStandard
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.play.repository.DisplayStatus
import com.bytedance.auto.lite20.uishell.ui.PlayListDialogFragment
import com.bytedance.auto.lite20.uishell.ui.widget.BackView
import com.bytedance.auto.lite20.uishell.util.PlayStartTimeTrace
import com.bytedance.auto.lite20.uishell.vm.AudioFavoriteStateViewModel

/**
 * Open base class; subclasses can override argument checking, data setup, player observation,
 * rendering and voice registration.
 */
open class BaseAudioImmerseFragment : BasePlayerImmerseFragment() {

    companion object {
        /**
         * Passed to Glide's override, so the blurred background is decoded at 200 pixels instead
         * of full cover size, which keeps the blur cheap.
         */
        const val COVER_WIDTH = 200
        const val BLUR_RADIUS = 8f
        /**
         * Delay in milliseconds before the buffering animation appears after the playing media
         * changes; if playback starts within 800 ms, the pending runnable is removed and the
         * animation never shows.
         */
        const val BUFFER_DELAY = 800L
    }

    // VIEW BINDING
    protected var _binding: IAudioImmerseUI? = null
    /**
     * Valid only after onCreateView has assigned _binding; any earlier access throws through the
     * !!.
     */
    protected val binding get() = _binding!!

    // 本页面专用VM
    protected val vmAudioFragment: PlayerAudioFragViewModel by viewModels()
    // 收藏数据相关的VM
    private val vmAudioData: AudioFavoriteStateViewModel by activityViewModels()
    // VMS用来传递业务数据
    protected val vmAudioPlay: MediaListBrowserViewModel by safeNavGraphViewModels(R.id.navigation_immerse_flow)
    /**
     * Lazy, so playWrapper is read from the navigation-graph view model on first use rather than
     * when the fragment is constructed.
     */
    protected val audioPlay: IPlayWrapper by lazy { vmAudioPlay.playWrapper }

    /**
     * Bound to the main looper and shared by the delayed buffering runnable and the seek-bar post;
     * onDestroyView clears every callback it holds.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val playStartTimeTrace: PlayStartTimeTrace by lazy {
        PlayStartTimeTrace(pageName)
    }

    /**
     * Kept as a single instance so that removeCallbacks can cancel exactly the runnable posted in
     * the playingMedia observer.
     */
    private val loadingRunnable = Runnable {
        setBufferProgressVisible(true)
    }

    // 初始化业务数据
    private fun initBusinessData() {
        // The pair holds the media and a nullable collected flag; a null flag counts as not
        // collected, and results for any media other than the selected one are ignored, so a late
        // reply cannot overwrite the current icon.
        vmAudioData.collectionState.observe(viewLifecycleOwner) {
            CubeLogger.d("immerse_module", "collectionState: $it ")
            if (it.first == vmAudioPlay.selectedMedia.value) {
                binding.immerseAudioFavoriteImg?.toCollectStateImage(
                    it.second ?: false,
                    it.first.isMusicType(),
                )
            }
        }

        // Acts only when the pair's second value is true; a login or logout makes cached favorite
        // states stale, so they are dropped and refetched for the media on screen.
        GlobalData.accountEventUnSticky.observe(viewLifecycleOwner) {
            if (it.second) {
                CubeLogger.d("immerse_module", "accountEventUnSticky it ${it.first}")
                if (it.first == AccountEvent.LOGIN || it.first == AccountEvent.LOGOUT) {
                    // 清空缓存，重新请求数据
                    vmAudioData.removeAllCached()
                    vmAudioPlay.selectedMedia.value?.run {
                        vmAudioData.fetchMediaInfo(this)
                    }
                }
            }
        }

    }

    private fun initListener() {
        binding.run {
            immerseImgAudioPlaylist.contentDescription =
                resources.getText(R.string.uishell_accessibility_playlist)
            // The playlist button uses the default debounce interval, while the transport buttons
            // use 300 ms.
            immerseImgAudioPlaylist.setDebounceOnClickListener { onPlaylistClick(it) }
            immerseImgAudioPlayCtl.setDebounceOnClickListener(300) { vmAudioPlay.togglePlayPause() }
            immerseImgAudioNext.contentDescription =
                resources.getText(R.string.uishell_accessibility_next_one)
            // When the page is not playing a media list, startPlay is called before
            // GlobalAudio.next; the previous button follows the same order.
            immerseImgAudioNext.setDebounceOnClickListener(300) {
                // 非播放列表，播放下一个无效
                if (!vmAudioPlay.isMediaListPlay()) {
                    vmAudioPlay.startPlay()
                }
                GlobalAudio.next()
            }
            immerseImgAudioPrevious.contentDescription =
                resources.getText(R.string.uishell_accessibility_previous_one)
            immerseImgAudioPrevious.setDebounceOnClickListener(300) {
                // 非播放列表，播放上一个无效
                if (!vmAudioPlay.isMediaListPlay()) {
                    vmAudioPlay.startPlay()
                }
                GlobalAudio.prev()
            }
            binding.immerseAudioFavoriteImg?.apply {
                setDebounceOnClickListener {
                    doCollectAction()
                }
            }

            // Replay hides the finish layout and restarts from index 0 of the selected list.
            binding.immerseFinishLayout.onReplayClick = {
                binding.immerseFinishLayout.visibility = View.GONE
                // 点击重试时从第一个开始播放
                audioPlay.selectMediaAtIndex(0)
            }
            binding.immerseAudioLoading.setOnErrorRetryListener {
                // 目前重试只支持刷新列表
                vmAudioPlay.reloadPlayList()
            }
        }
    }

    // 点击进入列表页
    private fun onPlaylistClick(view: View) {
        // Returns early when the playlist dialog is already the current back-stack destination, so
        // a second dialog is not stacked on top of it.
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.video_play_list_dialog_fragment) {
            return
        }
        // Passes the literal 1, the view model's playlist type, and the playlist id, or an empty
        // string when plid is null.
        PlayListDialogFragment.deepLinkTo(
            findNavController(),
            1,
            vm.getPlayListType(),
            vmAudioPlay.plid ?: ""
        )
    }

    /**
     * Only the first call checks anything, because it sets hasInitArgs and later calls return
     * true. On that first call, a redirect launch passes; otherwise the deep-link intent's data
     * must pass isLegalSchema. For example, a first call with no deep-link intent and extras not
     * equal to "redirect" returns false, so onCreateView shows a toast and pops the page.
     */
    open fun checkPlayData(): Boolean {
        if (vm.hasInitArgs) {
            // 只在启动时检查一次参数
            return true
        } else {
            vm.hasInitArgs = true
            // 只有scheme启动需要校验playdata，关闭沉浸态回来不需要再次检查playdata
            if (args.extras == "redirect") {
                return true
            } else {
                val intent =
                    (arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)
                intent?.data?.toString()?.let {
                    return GlobalAudio.isLegalSchema(it)
                }
            }
            return false
        }
    }

    /**
     * A redirect launch restores the existing playback state; any other launch plays from the
     * deep-link schema.
     */
    open fun initPlayData() {
        if (args.extras == "redirect") {
            vmAudioPlay.restore()
            // 兜底逻辑：有选中的播放列表但列表数据为空时，重新加载播放列表
            if (audioPlay.selectedMediaList != EmptyMediaList && vmAudioPlay.isPlayListEmpty) {
                CubeLogger.d("immerse_module", "redirect reloadPlayList")
                vmAudioPlay.reloadPlayList()
            }
        } else {
            playByOriginSchema()
        }
    }

    /**
     * With an illegal schema, or with no deep-link intent or data, this only logs and starts
     * nothing.
     */
    protected fun playByOriginSchema() {
        val intent = (arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)
        intent?.data?.toString()?.let {
            val isAutoPlay = args.playMode == "auto_play"
            val uri = Uri.parse(it)
            if (GlobalAudio.isLegalSchema(it)) {
                // With auto_play, playBySchema receives the schema parsed into a Uri and rebuilt;
                // in any other play mode the schema is stored and the list is reloaded instead.
                if (isAutoPlay) {
                    // 优先播放scheme指定的歌曲
                    vmAudioPlay.playBySchema(uri.buildUpon().build().toString())
                } else {
                    vmAudioPlay.schema = it
                    vmAudioPlay.reloadPlayList()
                }
            } else {
                CubeLogger.i("immerse_module", "invalid schema: $it")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val isWideScreen = UiManager.isWideScreen()
        CubeLogger.d("immerse_module", "onCreateView isWideScreen: $isWideScreen")
        // These checks run before inflation, and the layout is still inflated and returned even
        // after popBackStack has been requested.
        if (!checkPlayData()) {
            // 参数错误时提示并结束页面
            ToastUtils.show(R.string.immerse_param_error, context)
            findNavController().popBackStack()
        } else {
            // 初始化播放数据
            initPlayData()
        }
        // Both layouts are wrapped behind IAudioImmerseUI, so the rest of the fragment uses the
        // same properties; the favorite image is nullable there, which is why it is reached with a
        // safe call.
        if (isWideScreen) {
            val immerseFragmentBinding =
                ImmerseAudioFragmentWideBinding.inflate(inflater, container, false)
            // Lets data-binding expressions in the layout follow the view lifecycle rather than
            // the fragment lifecycle.
            immerseFragmentBinding.lifecycleOwner = viewLifecycleOwner
            _binding = ImmerseAudioUIWide(immerseFragmentBinding)
        } else {
            val immerseFragmentBinding =
                ImmerseAudioFragmentBinding.inflate(inflater, container, false)
            immerseFragmentBinding.lifecycleOwner = viewLifecycleOwner
            _binding = ImmerseAudioUIStd(immerseFragmentBinding)
        }
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending buffering runnable and the seek-bar post so they cannot touch the
        // binding after the view is gone, then closes the start-time trace.
        handler.removeCallbacksAndMessages(null)
        playStartTimeTrace.finishTrace()
    }

    // 页面不在前台时注销语音能力
    override fun onPause() {
        super.onPause()
        unregisterSemantic()
    }

    override fun onResume() {
        super.onResume()
        registerSemantic()
    }

    override fun onStart() {
        super.onStart()
        // hasStop is set only by a real stop, not by a configuration change. Returning after such
        // a stop navigates to immerse_reload unless a media list is playing. The flag is cleared
        // in both cases.
        if (vm.hasStop && !vmAudioPlay.isMediaListPlay()) {
            // 离开页面后重新开始且不是列表播放时，重新加载页面
            CubeLogger.d("immerse_module", "onStart redirect")
            findNavController().navigate(R.id.immerse_reload)
        }
        vm.hasStop = false
    }


    override fun onStop() {
        super.onStop()
        if (!requireActivity().isChangingConfigurations) {
            vm.hasStop = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four setup steps read binding, so they must run after onCreateView; the seek bar is
        // configured before the listeners are attached.
        observePlayerState()
        initSeekbar()
        initBusinessData()
        initListener()
    }

    // Seekbar相关
    private fun initSeekbar() {
        vmAudioPlay.progress.observe(viewLifecycleOwner) {
            binding.immerseSeekBar.progress = it
        }
        vmAudioPlay.bufferedProgress.observe(viewLifecycleOwner) {
            binding.immerseSeekBar.secondaryProgress = it
        }

        vmAudioPlay.positionStr.observe(viewLifecycleOwner) {
            binding.immerseTvPosition.text = it
        }
        vmAudioPlay.durationStr.observe(viewLifecycleOwner) {
            binding.immerseTvDuration.text = it
        }
        // Posted so that it runs after layout, when measuredHeight is known; for example, a 20 px
        // tall bar gets its touch region expanded by 40 px.
        handler.post {
            binding.immerseSeekBar.expandTouchRegion(binding.immerseSeekBar.measuredHeight * 2)
        }
    }

    open fun observePlayerState() {

        // Attaching the observer to the view lifecycle ties the view model's lifecycle callbacks
        // to this page's view.
        viewLifecycleOwner.lifecycle.addObserver(vmAudioPlay.lifecycleObserver)

        // 当前播放的媒资
        vmAudioPlay.selectedMedia.observe(viewLifecycleOwner) { media ->
            CubeLogger.d("immerse_module", "mediaLiveData $media")
            // EMPTY_MEDIA skips both rendering and the favorite fetch.
            if (media == FeedItemModel.EMPTY_MEDIA) {
                // 处于加载中，不需要恢复数据
                return@observe
            }
            // 渲染页面
            rendered(media)
            // 拉取媒资信息
            vmAudioData.fetchMediaInfo(media)

        }

        // 当前的播放状态
        vmAudioPlay.playingMedia.observe(viewLifecycleOwner) { media ->
            // 用于延迟显示播放缓冲条
            handler.postDelayed(loadingRunnable, BUFFER_DELAY)
            // Every playingMedia change posts the delayed buffering runnable. Seeking is enabled
            // and the view model's listener attached only for media-list playback; otherwise the
            // bar is disabled and its listener cleared.
            binding.immerseSeekBar.isEnabled = vmAudioPlay.isMediaListPlay()
            binding.immerseSeekBar.setOnSeekBarChangeListener(
                if (vmAudioPlay.isMediaListPlay()) vmAudioPlay.seekBarPlugin.onSeekBarChangeListener else null
            )
        }

        // 页面展示状态
        vmAudioFragment.displayStatusLiveData.observe(viewLifecycleOwner) {
            CubeLogger.d("immerse_module", "displayStatusLiveData $it")
            // Maps each load state onto the base class's loading view; any other state is ignored.
            when (it) {
                ILoadState.LOADING -> startLoading()
                ILoadState.CONTENT -> stopLoading()
                ILoadState.EMPTY -> showEmpty()
                is ILoadState.ERROR -> showError(DisplayStatus.ERROR(it.errNo, it.msg))
                else -> {}
            }
        }

        // -------------播放列表相关------------

        // 列表加载失败
        vmAudioPlay.listLoadError.observe(viewLifecycleOwner) {
            // Like the other list events, this acts only when the pair's second value is true, and
            // it forwards the error code into the page load state.
            if (it.second) {
                vmAudioFragment.changeDisplayStatus(ILoadState.ERROR(it.first))
            }
        }
        // 列表加载开始
        vmAudioPlay.listLoadingStart.observe(viewLifecycleOwner) {
            if (it.second) {
                vmAudioFragment.changeDisplayStatus(ILoadState.LOADING)
            }
        }
        // 列表加载成功
        vmAudioPlay.listLoadComplete.observe(viewLifecycleOwner) {
            if (it.second) {
                // A null playList makes the comparison false, so it shows CONTENT rather than
                // EMPTY.
                if (vmAudioPlay.playList.value?.isEmpty() == true) {
                    vmAudioFragment.changeDisplayStatus(ILoadState.EMPTY)
                } else {
                    vmAudioFragment.changeDisplayStatus(ILoadState.CONTENT)
                }
            }
        }

        // 播放状态 暂停 开始
        vmAudioPlay.isPlaying().observe(viewLifecycleOwner) {
            // Playing hides the buffering animation and cancels the pending runnable. When not
            // playing, the runnable is cancelled unless the standardised player state is 6, in
            // which case the delayed buffering display still fires.
            val status = if (it) {
                CubeLogger.d("immerse_module", "immerse isPlaying")
                setBufferProgressVisible(false)
                PlaybackStatus.PLAYING
            } else {
                if (vmAudioPlay.playState.value?.toStandard() != 6) {
                    handler.removeCallbacks(loadingRunnable)
                }
                PlaybackStatus.PAUSED
            }
            binding.immerseImgAudioPlayCtl.toPlayStateImage(status)
        }

        // 加载开始
        vmAudioPlay.loading.observe(viewLifecycleOwner) {
            if (it.second) {
                setBufferProgressVisible(true)
            }
        }


        // 加载结束
        vmAudioPlay.loadingDone.observe(viewLifecycleOwner) {
            if (it.second) {
                CubeLogger.d("immerse_module", "immerse loadingDone")
                setBufferProgressVisible(false)
                // Only the playing icon is set here; the paused icon comes from the isPlaying
                // observer.
                if (audioPlay.isPlaying()) {
                    binding.immerseImgAudioPlayCtl.toPlayStateImage(PlaybackStatus.PLAYING)
                }
            }
        }

        // 播放异常
        vmAudioPlay.playError.observe(viewLifecycleOwner) {
            if (it.second) {
                CubeLogger.d(
                    "immerse_module", "immerse error: ${
                        it.first
                    } media: ${audioPlay.selectedMedia}"
                )
                // 隐藏Loading动画
                setBufferProgressVisible(false)
            }
        }

        // 渲染了首帧
        vmAudioPlay.render.observe(viewLifecycleOwner) {
            // The start-time trace ends at first render, keyed by the selected index, or -1 when
            // there is none, and by the media type.
            if (it.second) {
                vmAudioPlay.selectedMedia.value?.let { media ->
                    // 首帧渲染成功时，结束起播耗时统计
                    val index = vmAudioPlay.selectedIndex.value ?: -1
                    playStartTimeTrace.indexTraceEnd(index, media.mediaType)
                }
            }
        }
        // 播放器状态变化
        vmAudioPlay.playState.observe(viewLifecycleOwner) {
            // Standardised state 6 starts the trace using the same index and media-type key that
            // the render observer uses to end it.
            if (it.toStandard() == 6) {
                vmAudioPlay.playingMedia.value?.let { media ->
                    val index = vmAudioPlay.selectedIndex.value ?: -1
                    // 开始起播耗时统计
                    playStartTimeTrace.indexTraceStart(index, media.mediaType)
                }
            }
        }
    }

    private fun renderBgBlur(data: FeedItemModel) {
        // When the platform config disables Gaussian blur, the background view is left as it is.
        if (PlatformConfigManager.enableGaussBlur()) {
            KGlide.with(this)
                .load(data.coverUrl)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .transform(GlideBlurTransformation(requireContext(), BLUR_RADIUS))
                .override(COVER_WIDTH)
                .into(binding.immerseAudioBg)

        }
    }

    /**
     * The base implementation only renders the blurred background; subclasses can extend it per
     * media.
     */
    open fun rendered(data: FeedItemModel) {
        renderBgBlur(data)
    }

    /**
     * A click passes null, and the voice actions pass true or false; nothing happens when there is
     * no selected media.
     */
    protected fun doCollectAction(doCollect: Boolean? = null) {
        vmAudioPlay.selectedMedia.value?.run {
            vmAudioData.doCollectAction(
                doCollect, this, vm.pageName
            )
        }
    }

    /**
     * These properties give the base fragment the loading and back views from whichever layout was
     * inflated.
     */
    override val immerseLoading: IStatusView
        get() = binding.immerseAudioLoading
    override val immerseBackView: BackView
        get() = binding.immerseBtnBack

    // 开启语音能力
    open fun registerSemantic() {
        // Both commands call doCollectAction, and the callback's arguments are ignored.
        VoiceManager.run {
            registerVoiceActionWithCallback("COLLECT") { _, _ -> // 收藏
                doCollectAction(true)
            }
            registerVoiceActionWithCallback("CANCEL_COLLECT") { _, _ -> // 取消收藏
                doCollectAction(false)
            }
        }
    }

    // 关闭语音能力
    open fun unregisterSemantic() {
        // Removes the same two action names that registerSemantic added, so voice commands work
        // only while the page is resumed.
        VoiceManager.run {
            unregisterVoiceAction("COLLECT")
            unregisterVoiceAction("CANCEL_COLLECT")
        }
    }


    // 缓冲动画
    private fun setBufferProgressVisible(isVisible: Boolean) {
        CubeLogger.d(
            "immerse_module",
            "setBufferProgressVisible isVisible:" + isVisible
        )
        // Hiding also cancels the pending delayed runnable, so the animation cannot reappear
        // later.
        if (!isVisible) {
            handler.removeCallbacks(loadingRunnable)

        }
        binding.bufferAnimImageView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // INVISIBLE keeps the seek bar's layout space while the animation takes its place, so the
        // surrounding views do not move.
        if (isVisible) {
            // 显示缓冲动画时隐藏进度条
            binding.immerseSeekBar.visibility = View.INVISIBLE
        } else {
            binding.immerseSeekBar.visibility = View.VISIBLE
        }
    }
}
