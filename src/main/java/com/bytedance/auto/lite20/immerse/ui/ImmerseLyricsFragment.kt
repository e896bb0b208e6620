/*
 * Shows lyrics for the playing feed item inside the immersive flow. It observes the selected media
 * and playback position from a view model tied to the navigation graph, downloads the item's first
 * lyric URL on an IO coroutine and passes the file and time to the lyric view. Tapping the lyric
 * view seeks playback or goes back to the cover fragment. Tapping a truncated title shows a popup
 * with the full title, which closes after five seconds. The binding exists only between
 * onCreateView and onDestroyView, and the popup, its dismiss timer and the download job are shared
 * state.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.createNavViewModelLazy
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.lancet.LogLancet
import com.bytedance.auto.lite.player.ui.databinding.LongTextAudioFullTitleLayoutBinding
import com.bytedance.auto.lite.player.ui.vm.PlayerAudioFragViewModel
import com.bytedance.auto.lite.serviceapi.config.log.Level
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseMusicLyricsFragmentBinding
import com.bytedance.auto.lite20.immerse.ui.abs.ILyricsImmerseUI
import com.bytedance.auto.lite20.immerse.ui.abs.ImmerseLyricsUIStd
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.isMusicType
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView
import com.bytedance.auto.lite20.uishell.util.LyricDownloadManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full Screen feed audio 歌词界面
 */

class ImmerseLyricsFragment : BaseFragment() {


    companion object {
        const val TAG = "ImmerseLyricsFragment"
    }

    /**
     * Resolved lazily with audioFragment as owner, so it must first be read once this fragment is
     * attached under that grandparent.
     */
    internal val vmAudioPlay: MediaListBrowserViewModel by createNavViewModelLazy(
            R.id.navigation_immerse_flow,
            { audioFragment },
            MediaListBrowserViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory }
    )
    private val audioPlay: IPlayWrapper by lazy {
        vmAudioPlay.playWrapper
    }

    /**
     * Owned by the grandparent fragment, so lyric state set here is seen by every other observer
     * using that same owner.
     */
    private val vmAudioFragment by viewModels<PlayerAudioFragViewModel>(
            ownerProducer = { audioFragment }
    )
    /**
     * The double-bang throws if this fragment is not nested two levels below another fragment.
     */
    private val audioFragment: Fragment by lazy { parentFragment?.parentFragment!! }
    private var popWndFullText: PopupWindow? = null
    private var popWndDismissJob: Job? = null
    private var lyricDownloadJob: Job? = null

    private var _binding: ILyricsImmerseUI? = null

    private val lyricViewClickListener = object : ILyricView.OnPlayerCallback {
        // Starts playback before seeking. Converting from Long to Int truncates positions beyond
        // Int range.
        override fun onPlayerClicked(progress: Long) {
            CubeLogger.d(TAG, "lyricViewClickListener progress:${progress}")
            audioPlay.play()
            audioPlay.seekTo(progress.toInt())
        }

        override fun retrievePlayerProgress(): Long {
            // Falls back to 0 when the position LiveData holds no value yet.
            return vmAudioPlay.position.value?.toLong() ?: 0
        }
    }

    /**
     * Does nothing when no popup or timer exists, so it can be called on every media change and on
     * view teardown.
     */
    private fun dismissPopWndIfNeed() {
        popWndFullText?.dismiss()
        popWndDismissJob?.cancel()
    }

    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    internal val binding get() = _binding!!

    private fun initListener() {
        binding.customLyricView.setOnPlayerClickListener(lyricViewClickListener)
        binding.immerseAudioLyricMusicName.setOnClickListener {
            // 标题被截断时弹出完整标题
            if (binding.immerseAudioLyricMusicName.layout.text.toString()
                    != binding.immerseAudioLyricMusicName.text.toString()
            ) {
                // Mode 0 gives a negative vertical offset of the title's height, so the popup
                // covers the title instead of dropping below it.
                showPopTitle(requireContext(), binding.immerseAudioLyricMusicName.text.toString(),
                        binding.immerseAudioLyricMusicName, 0)
            }
        }
    }

    /**
     * 根据屏幕布局设置歌词的高度占比和行距
     */
    @SuppressLint("NewApi")
    private fun initLyricView() {
        val layoutParams = binding.customLyricView.layoutParams as ConstraintLayout.LayoutParams
        // Only when screenLayout is 3 are both the height percentage and the line spacing taken
        // from the _8_3 resources. Otherwise only the height changes and the line spacing stays as
        // it is.
        if (UiManager.screenLayout == 3) {
            layoutParams.matchConstraintPercentHeight = resources.getFloat(R.dimen.immerse_music_lyric_height_percent_8_3)
            binding.customLyricView.setLineSpace(resources.getDimension(R.dimen.immerse_music_lyric_line_space_8_3))
        } else {
            layoutParams.matchConstraintPercentHeight = resources.getFloat(R.dimen.immerse_music_lyric_height_percent)
        }
        // Assigning the params back makes the view lay out again with the new percentage.
        binding.customLyricView.layoutParams = layoutParams
    }

    private fun initObserver() {
        vmAudioPlay.selectedMedia.observe(viewLifecycleOwner) { media ->
            CubeLogger.d(TAG, "mediaLiveData $media")
            // The popup is closed first because the title it shows belongs to the previous item.
            dismissPopWndIfNeed()
            renderLyricsIfNeeded(media)
            rendered(media)
        }
        vmAudioPlay.position.observe(viewLifecycleOwner) { progress ->
            if (binding.customLyricView.currentLyricId.isEmpty()
                    || binding.customLyricView.currentLyricId == audioPlay.playingMedia.itemId) {
                binding.customLyricView.setCurrentTimeMillis(progress.toLong())
            }
        }
        val onSeekbarTrackEnd = vmAudioPlay.onSeekbarTrackEnd
        val owner = viewLifecycleOwner
        if (owner != null) {
            // Applied only when the pair's flag is true. For example, (30000, true) moves the
            // lyric to 30000 ms with the extra true argument.
            onSeekbarTrackEnd.observe(owner) { pair ->
                if (pair.second) {
                    binding.customLyricView.setCurrentTimeMillis(pair.first.toLong(), true)
                }
            }
        } else {
            onSeekbarTrackEnd.observeForever { pair ->
                if (pair.second) {
                    binding.customLyricView.setCurrentTimeMillis(pair.first.toLong(), true)
                }
            }
        }
        vmAudioFragment.isLyricShowing.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "isLyricShowing $it")
            // False pops back to the cover fragment, which stays on the stack.
            if (!it) {
                findNavController().popBackStack(R.id.immerseAudioCoverFragment, false)
            }
        }
    }

    /**
     * 1. 播放的是音乐
     * 2. 当前歌词已经渲染的歌曲和播放的一致
     * 3. 本地存在原歌词文件
     * 4. 渲染本地文件
     */
    private fun renderLyricsIfNeeded(media: FeedItemModel) {
        // Cancelling the earlier download keeps a slow result for the previous item from landing
        // after this one.
        lyricDownloadJob?.cancel()
        if (!media.isMusicType()) {
            binding.customLyricView.reset()
            // Marking the lyric hidden makes the isLyricShowing observer pop back to the cover
            // page.
            vmAudioFragment.changLyricState(false)
            return
        }
        val lyricUrls = media.lyricInfo?.lyricUrls
        // A null list clears the view, but an empty list returns early and leaves the current
        // lyric untouched.
        if (lyricUrls == null) {
            binding.customLyricView.reset()
            return
        }
        if (lyricUrls.isEmpty()) {
            return
        }
        // 下载歌词文件
        lyricDownloadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Only the first URL is used, with the item id passed along the URL.
            val lyricPath = LyricDownloadManager.download(lyricUrls[0], media.itemId)
            withContext(Dispatchers.Main) {
                // An empty path is treated as having no lyric, and the view is reset.
                if (lyricPath.isNotEmpty()) {
                    // Loads the file only if the view holds no lyric or holds another item's
                    // lyric. After loading it jumps to the current position so the highlighted
                    // line matches playback.
                    if (!binding.customLyricView.hasLyric()
                            || binding.customLyricView.currentLyricId != media.itemId) {
                        binding.customLyricView.setLyricFile(media.itemId, File(lyricPath))
                        vmAudioPlay.position.value?.let {
                            binding.customLyricView.setCurrentTimeMillis(it.toLong()) // 调整进度
                        }
                    }
                } else {
                    binding.customLyricView.reset()
                }
            }
            CubeLogger.d(TAG, "download finish path: $lyricPath")
        }
    }

    private fun rendered(media: FeedItemModel) {
        binding.immerseAudioLyricMusicName.text = media.title
        // Uses the default author string when author info or its name is missing.
        binding.immerseAudioLyricMusicSinger.text = media.authorInfo?.name ?: resources.getText(R.string.uishell_author_default)
        // Jump to cover page
        binding.customLyricView.setOnClickListener {
            CubeAppLogger.report2("show_lyrics") {
                it.put("audio_id", audioPlay.selectedMedia.itemId)
                it.put("action", "cover")
                it.put("is_auto_switch", 0)
            }
            vmAudioFragment.changLyricState(false)
            findNavController().popBackStack(R.id.immerseAudioCoverFragment, false)
        }
    }

    private fun showPopTitle(context: Context, title: String, anchor: View, mode: Int) {
        val popViewBinding = LongTextAudioFullTitleLayoutBinding.inflate(LayoutInflater.from(context), null, false)
        popViewBinding.title = title
        val popWndWidth = resources.getDimensionPixelSize(R.dimen.player_ui_audio_full_title_max_width)
        val popWd = PopupWindow(context)
        popWd.contentView = popViewBinding.root
        popWd.isFocusable = true
        popWd.isOutsideTouchable = true
        popWd.width = popWndWidth
        popWd.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Centres the popup on the anchor. With a 400 px popup and a 300 px anchor, xOff is 50,
        // and showing at -50 extends the popup 50 px past each side.
        val xOff = (popWndWidth - anchor.measuredWidth) / 2
        // Mode 1 drops the popup below the anchor by spacing_6.
        val yOff = if (mode == 1) {
            resources.getDimensionPixelSize(R.dimen.spacing_6)
        } else {
            -anchor.measuredHeight
        }
        if (!popWd.isShowing) {
            popWndDismissJob?.cancel()
            popWd.setBackgroundDrawable(null)
            popWd.showAsDropDown(anchor, -xOff, yOff)
        }
        // Kept so dismissPopWndIfNeed can close it later.
        popWndFullText = popWd
        // Launched in the view lifecycle scope, so destroying the view cancels this 5000 ms
        // auto-dismiss.
        popWndDismissJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(5000)
            dismissPopWndIfNeed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ImmerseLyricsUIStd(
                ImmerseMusicLyricsFragmentBinding.inflate(inflater, container, false)
                        .also {
                            // Lets the data binding observe LiveData with the view's lifecycle.
                            it.lifecycleOwner = viewLifecycleOwner
                        })
        initLyricView()
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogLancet.printLog(Level.D, TAG, "parentFragment: $parentFragment parent: ${parentFragment?.parentFragment}")
        val rootView = binding.rootView as ViewGroup
        val rootViewParent = rootView.parent as ViewGroup
        // Lets the lyric layout draw outside the parent container's bounds.
        rootViewParent.clipChildren = false
        initLyricView()
        initListener()
        // Observers come last because LiveData can deliver its current value at once, and the
        // lyric view and listeners must be ready by then.
        initObserver()
    }

    override fun onDestroyView() {
        // The popup is closed while the binding still exists. Afterwards binding is nulled, so
        // observers must not outlive the view.
        dismissPopWndIfNeed()
        super.onDestroyView()
        _binding = null
    }

}
