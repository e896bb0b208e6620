/*
 * Binds one audio feed item into a full-screen player card and keeps its controls in step with a
 * shared MediaListBrowserViewModel. Construction wires click listeners, accessibility labels and
 * LiveData observers once. After that, onUpdateView swaps the bound FeedItemModel, renders its
 * text, cover and background, and restores or resets progress. Most progress observers act only
 * while the bound item is the view model's selected media, so other holders stay quiet. One
 * SeekBarViewData is changed by the progress, buffer and reset paths before each push to the seek
 * bar. A delayed coroutine job decides when the buffering animation appears.
 */
package com.bytedance.auto.lite.player.ui.audio

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.DecodeFormat
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.base.KGlide
import com.bytedance.auto.lite.base.ui.feeder.FeedHolderLifecycle
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.base.ui.recycler.inflateBinding
import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite.base.util.bitmap.GlideBlurTransformation
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.player.ui.music.toPlayStateImage
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.data.MediaSource
import com.bytedance.auto.lite20.uishell.data.getColor
import com.bytedance.auto.lite20.uishell.data.getMediaSource
import com.bytedance.auto.lite20.uishell.data.isSodaMedia
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateError
import com.bytedance.auto.lite20.uishell.play.advance.player.PlayStateStop
import com.bytedance.auto.lite20.uishell.play.advance.player.toStandard
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.seek.SeekBarViewData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseFeedHolder<Binding : ViewDataBinding>(
    parent: ViewGroup,
    @LayoutRes resource: Int,
    private val fragmentFetcher: () -> Fragment
) : BaseSimpleHolder<FeedItemModel, Binding>(
    parent.inflateBinding(resource)
), IAudioLayoutInterface {

    companion object {
        const val TAG = "BaseAudioHolder"
    }

    /**
     * The fetcher is called again on every access, so each use sees whichever fragment it returns
     * at that moment.
     */
    protected val fragment: Fragment
        get() = fragmentFetcher()
    /**
     * Fragment.viewLifecycleOwner throws while the fragment has no view, so the holder must be
     * built while the fragment's view exists, because holderLifecycle reads it during
     * construction.
     */
    protected val viewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner
    protected val holderLifecycle = FeedHolderLifecycle(
        viewLifecycleOwner.lifecycle
    )
    /**
     * This is first touched from the init block, so the subclass's createMediaBrowserViewModels
     * runs while the base constructor is still running, before the subclass's own properties are
     * set.
     */
    protected val vmAudioPlay: MediaListBrowserViewModel by lazy {
        createMediaBrowserViewModels()
    }
    abstract fun createMediaBrowserViewModels(): MediaListBrowserViewModel
    /**
     * This is cached on first access. currentItemIsPlaying instead reads vmAudioPlay.playWrapper
     * fresh each time.
     */
    protected val currentAudioPlayWrapper: IPlayWrapper by lazy {
        vmAudioPlay.playWrapper
    }
    /**
     * Starts as EMPTY_MEDIA, which keeps observerCondition false until the first onUpdateView
     * binds real data.
     */
    protected var itemData = FeedItemModel.EMPTY_MEDIA
    protected val seekBarViewData = SeekBarViewData()
    open val supportSeekbarDrag = true
    /**
     * Holds the pending delayed show of the buffering animation so that hiding or pausing can
     * cancel it before it fires.
     */
    private var loadingBufferAnimDelayJob: Job? = null

    /**
     * Drops every emission while observerCondition is false. A value that arrives while this item
     * is not selected is not replayed later.
     */
    protected fun <T> LiveData<T>.observeFilter(
        owner: LifecycleOwner,
        observer: Observer<T>
    ) {
        observe(owner, {
            if (observerCondition) {
                observer.onChanged(it)
            }
        })
    }

    abstract val pageName: String

    /**
     * 播放列表按钮点击回调
     */
    abstract fun onPlayListBtnClick()

    /**
     * The Boolean in each pair marks a fresh event. Pairs with false are ignored, as are all
     * events while this item is not the selected media.
     */
    protected fun <T> LiveData<Pair<T, Boolean>>.observeFilterUnSticky(
        lifecycleOwner: LifecycleOwner,
        onChanged: (T) -> Unit
    ) {
        observe(lifecycleOwner) {
            if (it.second && observerCondition) {
                onChanged.invoke(it.first)
            }
        }
    }

    open fun onHolderSelected() {
        CubeLogger.d(TAG, "onHolderSelected itemData: $itemData")
        holderLifecycle.onHolderSelected()
    }

    /**
     * Hides the seek-time text and zeroes progress so that a card scrolled away does not keep
     * showing stale playback state.
     */
    open fun onHolderUnselected() {
        CubeLogger.d(TAG, "onHolderUnselected itemData: $itemData")
        musicSeekProgressTx.visibility = View.INVISIBLE
        resetProgressUI()
        holderLifecycle.onHolderUnselected()
    }

    /**
     * Rebinding an equal item returns early, so progress is not reset. Otherwise the item is
     * stored first, because observerCondition and rendering both read itemData.
     */
    override fun onUpdateView(b: Binding, position: Int, data: FeedItemModel) {
        super.onUpdateView(b, position, data)
        CubeLogger.d(TAG, "onUpdateView mediaLiveData ${data}")
        if (itemData == data) {
            return
        }
        CubeLogger.d(TAG, "onUpdateView exe")
        itemData = data
        if (observerCondition) {
            // A selected item with a position of 0 or none takes the reset path, the same as an
            // unselected one.
            if ((vmAudioPlay.position.value ?: 0) > 0) {
                updateProgress(vmAudioPlay.position.value ?: 0)
            } else {
                resetProgressUI()
            }
        } else {
            resetProgressUI()
        }
        updateSeekbarEnable()
        rendered(data)
        renderBgBlur(data)
    }

    /**
     * Media sources other than SODA, MCC and TOUTIAO leave the background view untouched. It may
     * still show an earlier item's background.
     */
    private fun renderBgBlur(mediaItem: FeedItemModel) {
        when (mediaItem.getMediaSource()) {
            MediaSource.SODA -> {
                // A missing color list leaves the previous background in place. Night mode reads
                // indices 4 and 6 and day mode reads 0 and 1, so the list needs at least 7 or 2
                // entries.
                val colors = mediaItem.musicColors?.baseColors ?: return
                val context = fragment.requireContext()
                val reverse = UiManager.isAppNightMode(context)
                val from = if (reverse) 4 else 0
                val to = if (reverse) 6 else 1

                val bg = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colors[from].getColor(), colors[to].getColor())
                )
                immerseAudioBg.alpha = 1f
                immerseAudioBg.background = bg
            }

            MediaSource.MCC, MediaSource.TOUTIAO -> {
                // Blurring happens only when the platform config enables it. Otherwise the
                // background keeps whatever it last showed.
                if (PlatformConfigManager.enableGaussBlur()) {
                    KGlide.with(fragment)
                        .load(mediaItem.coverUrl)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .transform(GlideBlurTransformation(fragment.requireContext(), 8f))
                        .override(200)
                        .into(immerseAudioBg)
                }
            }

            else -> {
            }
        }
    }

    open fun rendered(data: FeedItemModel) {
        // ifEmpty turns an empty author name into null, so both a missing name and "" fall back to
        // the default author string.
        immerseAudioTitle?.text = data.title
        immerseAudioAuthor.text = data.authorInfo?.name
            ?.ifEmpty { null }
            ?: fragment.resources.getText(R.string.uishell_author_default)
        // The listener is set again on every bind. Each new listener takes the place of the last
        // one, so a click still calls onPlayListBtnClick once.
        immerseImgAudioPlaylist?.setDebounceOnClickListener {
            onPlayListBtnClick()
        }
        // The same drawable serves as placeholder and error image, so a failed cover load still
        // shows the source-specific placeholder.
        val defaultPlaceHolder = ContextCompat.getDrawable(
            fragment.requireContext(),
            coverDefaultDrawable(data)
        )

        KGlide.with(fragment)
            .asBitmap()
            .load(data.coverUrl)
            .placeholder(defaultPlaceHolder)
            .error(defaultPlaceHolder)
            .into(immerseAudioCoverIv)

        // The play icon is shown only when list play is active and isPlaying holds exactly true. A
        // null LiveData value counts as paused.
        val isOnePlayOne = vmAudioPlay.isMediaListPlay()
                && vmAudioPlay.isPlaying().value == true
        updatePlayCtrlIcon(isOnePlayOne)
    }

    /**
     * Only the two progress fractions are cleared. The duration and canSeek from the last
     * updateProgress stay in seekBarViewData.
     */
    open fun resetProgressUI() {
        CubeLogger.d(TAG, "resetUI ${itemData} this ${this}")
        seekBarViewData.progressPercent = 0f
        seekBarViewData.secondaryProgressPercent = 0f
        immerseSeekBar.updateSeekBar(seekBarViewData)
    }

    /**
     * True only for a real item that equals the view model's selected media. It gates
     * observeFilter, observeFilterUnSticky and updateProgress.
     */
    private val observerCondition: Boolean
        get() = itemData != FeedItemModel.EMPTY_MEDIA
                && itemData == vmAudioPlay.selectedMedia.value

    /**
     * This checks only whether the wrapper's selected media is this item, whether or not playback
     * is actually running.
     */
    protected val currentItemIsPlaying: Boolean
        get() {
            return itemData == vmAudioPlay.playWrapper.selectedMedia
        }

    /**
     * Registers the view model's seek bar listener. It is called from initListener, onUpdateView
     * and the playingMedia observer.
     */
    private fun updateSeekbarEnable() {
        immerseSeekBar.addSeekBarListener(vmAudioPlay.seekBarPlugin.seekbarListener)
    }

    /**
     * INVISIBLE keeps the seek bar's layout space while the animation covers it. Hiding also
     * cancels any pending delayed show so it cannot pop up afterwards.
     */
    fun setBufferProgressVisible(visible: Boolean) {
        immerseAnimSeekbarBuffering.visibility = if (visible) View.VISIBLE else View.GONE
        immerseSeekBar.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        if (!visible) {
            loadingBufferAnimDelayJob?.cancel()
        }
    }

    open fun updatePlayCtrlIcon(isPlaying: Boolean) {
        CubeLogger.d(TAG, "updatePlayCtrlIcon isPlaying: $isPlaying itemData: $itemData")
        val status = if (isPlaying) {
            setBufferProgressVisible(false)
            PlaybackStatus.PLAYING
        } else {
            // When the standardized play state equals 6, a pending delayed buffering show is left
            // to run. In any other state it is cancelled.
            if (vmAudioPlay.playState.value?.toStandard() != 6) {
                loadingBufferAnimDelayJob?.cancel()
            }
            PlaybackStatus.PAUSED
        }
        immerseImgAudioPlayCtl.toPlayStateImage(status)
    }

    open fun updateProgress(progress: Int) {
        if (observerCondition.not()) {
            return
        }
        // Live wrapper duration is used when this item is the wrapper's media. Otherwise the
        // item's duration is scaled by 1000, e.g. 215 gives 215000. Progress 43000 then gives 0.2.
        // A zero duration gives a progress of 0.
        val duration =
            if (currentItemIsPlaying)
                currentAudioPlayWrapper.duration
            else
                itemData.duration * 1000
        // Example: duration 200000 and progress 50000 give a progressPercent of 0.25.
        seekBarViewData.duration = duration.toLong()
        seekBarViewData.progressPercent =
            if (seekBarViewData.duration > 0) progress.toFloat() / seekBarViewData.duration.toFloat() else 0f
        seekBarViewData.canSeek = supportSeekbarDrag
        immerseSeekBar.updateSeekBar(seekBarViewData)
    }

    /**
     * A prepared wrapper on this item seeks in place. Otherwise playback starts through the view
     * model with 0 and the chosen position.
     */
    open fun onSeekbarTrackEnd(progress: Int) {
        if (currentItemIsPlaying && currentAudioPlayWrapper.hasPrepared()) {
            currentAudioPlayWrapper.seekTo(progress)
        } else {
            vmAudioPlay.startPlay(
                0,
                progress
            )
        }
        musicSeekProgressTx.visibility = View.INVISIBLE
    }

    open fun onSeekbarTrackStart() {
        musicSeekProgressTx.visibility = View.VISIBLE
    }

    private fun initListener() {
        // Taps within the 300 ms debounce window are dropped, for play/pause and for next and
        // previous below.
        immerseImgAudioPlayCtl.setDebounceOnClickListener(300) {
            vmAudioPlay.togglePlayPause()
        }
        immerseNextBtn?.setDebounceOnClickListener(300) {
            // When isMediaListPlay() is false, playback is started through the view model before
            // GlobalAudio is asked to step.
            if (vmAudioPlay.isMediaListPlay().not()) {
                vmAudioPlay.startPlay()
            }
            GlobalAudio.next()
        }
        immersePreviousBtn?.setDebounceOnClickListener(300) {
            if (vmAudioPlay.isMediaListPlay().not()) {
                vmAudioPlay.startPlay()
            }
            GlobalAudio.prev()
        }
        updateSeekbarEnable()
    }

    private fun initAccessibility() {
        immerseImgAudioPlaylist?.contentDescription =
            fragment.resources.getText(R.string.uishell_accessibility_playlist)
        immerseNextBtn?.contentDescription =
            context.resources.getText(R.string.uishell_accessibility_next_one)
        immersePreviousBtn?.contentDescription =
            context.resources.getText(R.string.uishell_accessibility_previous_one)
    }

    private fun initObserve() {
        CubeLogger.d(TAG, "initObserve fragment: $fragment")
        // Ties the view model's own lifecycle observer to the fragment's view lifecycle, not to
        // the holder.
        viewLifecycleOwner.lifecycle.addObserver(vmAudioPlay.lifecycleObserver)
        CubeLogger.d(TAG, "initObserve itemData:${itemData} vmAudioPlay: $vmAudioPlay")

        vmAudioPlay.position.observeFilter(viewLifecycleOwner) {
            updateProgress(it)
        }

        // Unlike the filtered observer above, this one updates the time text on every position
        // change, whether or not this item is selected.
        vmAudioPlay.position.observe(viewLifecycleOwner) {
            val duration = if (currentItemIsPlaying) {
                currentAudioPlayWrapper.duration
            } else {
                itemData.duration * 1000
            }
            musicSeekProgressTx.text =
                fragment.resources.getString(
                    R.string.uishell_music_seek_progress_text,
                    TimeUtils.formatMS(it),
                    TimeUtils.formatMS(duration)
                )
        }

        vmAudioPlay.bufferedProgress.observeFilter(viewLifecycleOwner) {
            // The buffered value is read as parts per thousand: 250 gives 0.25 of the track.
            seekBarViewData.secondaryProgressPercent = 1.0f * (it) / 1000
            immerseSeekBar.updateSeekBar(seekBarViewData)
        }

        vmAudioPlay.onSeekbarTrackEnd.observeFilterUnSticky(viewLifecycleOwner, {
            onSeekbarTrackEnd(it)
        })

        vmAudioPlay.onSeekbarTrackStart.observeFilterUnSticky(viewLifecycleOwner, {
            onSeekbarTrackStart()
        })

        vmAudioPlay.playingMedia.observe(viewLifecycleOwner, {
            // For another item or an empty holder, the observer only syncs the icon and drops any
            // buffering UI, and only if this holder does not own the wrapper's media.
            if (itemData == FeedItemModel.EMPTY_MEDIA || itemData != it) {
                CubeLogger.d(TAG, "playingMedia itemData:${itemData.title}")
                updatePlayCtrlIcon(currentItemIsPlaying && currentAudioPlayWrapper.isPlaying())
                if (currentItemIsPlaying.not()) {
                    setBufferProgressVisible(false)
                }
                return@observe
            }
            // Buffering UI appears only after 800 ms. setBufferProgressVisible(false) cancels it,
            // including when playback starts first via updatePlayCtrlIcon(true). The previous job
            // is cancelled before a new one is assigned.
            loadingBufferAnimDelayJob?.cancel()
            // The job runs in the fragment's lifecycleScope, not the view's, so it is cancelled
            // only by the calls here or when the fragment is destroyed.
            loadingBufferAnimDelayJob =
                fragment.lifecycleScope.launch {
                    //延迟展示 控制ui
                    delay(800)
                    setBufferProgressVisible(true)
                }
            updateSeekbarEnable()
        })

        vmAudioPlay.isPlaying().observe(viewLifecycleOwner) {
            updatePlayCtrlIcon(it)
        }

        vmAudioPlay.loading.observe(viewLifecycleOwner) {
            // Each loading flag acts only for fresh pairs and only on the holder whose item is the
            // wrapper's media.
            if (it.second && currentItemIsPlaying) {
                setBufferProgressVisible(true)
            }
        }
        vmAudioPlay.loadingDone.observe(viewLifecycleOwner) {
            if (it.second && currentItemIsPlaying) {
                setBufferProgressVisible(false)
                if (currentAudioPlayWrapper.isPlaying()) {
                    immerseImgAudioPlayCtl.toPlayStateImage(PlaybackStatus.PLAYING)
                }
            }
        }
        vmAudioPlay.playError.observe(viewLifecycleOwner) {
            if (it.second) {
                // The first value of a fresh playError pair must be a PlayStateError, or this cast
                // throws.
                val data = it.first as PlayStateError
                if (currentItemIsPlaying) {
                    CubeLogger.d(
                        TAG,
                        "immerse error: $data media: ${currentAudioPlayWrapper.selectedMedia}"
                    )
                    setBufferProgressVisible(false)
                }
            }
        }
        vmAudioPlay.playState.observeFilter(viewLifecycleOwner) {
            // A stop shows the paused icon and hides buffering. Other states are ignored here.
            if (it is PlayStateStop) {
                setBufferProgressVisible(false)
                updatePlayCtrlIcon(false)
            }
        }
    }

    @DrawableRes
    protected open fun coverDefaultDrawable(data: FeedItemModel) = if (data.isSodaMedia()) {
        R.drawable.ic_placeholder_large_soda_music
    } else {
        R.drawable.ic_placeholder_large_music
    }

    /**
     * This block sits after every property, so all fields are set before listeners and observers
     * that read them are wired.
     */
    init {
        initListener()
        initAccessibility()
        initObserve()
    }
}
