/*
 * Shows a slide-in dialog where the user picks either a playback speed or a video resolution for
 * the media playing in the immerse flow. The settingType navigation argument decides which grid
 * adapter backs the RecyclerView and which title is shown. The immerse view model decides between
 * audio and video. Audio uses a fragment-scoped AudioViewModel's play wrapper, and video uses the
 * FeedVideoModel shared across the navigation graph. LiveData observers set up in onViewCreated
 * fill the lists. A click logs an event, applies the choice to the matching player and closes the
 * dialog with navigateUp.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.auto.lite.adaption.framework.PlatformLoader
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.player.ui.PlaybackSpeed
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.adapter.SimpleData
import com.bytedance.auto.lite20.immerse.adapter.SimpleDataClickEvent
import com.bytedance.auto.lite20.immerse.adapter.SimpleListAdapter
import com.bytedance.auto.lite20.immerse.databinding.ImmerseSettingLayoutBinding
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.AudioViewModel
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.BaseSlideDialogFragment
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoRef

class SettingDialogFragment : BaseSlideDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws with a
     * null-pointer error outside that window.
     */
    private var _binding: ImmerseSettingLayoutBinding? = null

    private val vmAudioPlayer: AudioViewModel by viewModels()
    internal val audioPlay: IPlayWrapper by lazy { vmAudioPlayer.playWrapper }

    private val vmVideoPlayer: FeedVideoModel by navGraphViewModels(R.id.navigation_immerse_flow)
    private val vmImmerse: ImmerseViewModel by navGraphViewModels(R.id.navigation_immerse_flow)

    /**
     * Computed once. In portrait, a negative height-percent resource means wrap content; otherwise
     * the screen height is scaled, for example 2000 px times 0.6 gives 1200 px. Landscape keeps
     * the base class height.
     */
    override val windowHeight: Int by lazy {
        if (mPortrait) {
            if (getHeightPercent() < 0) ViewGroup.LayoutParams.WRAP_CONTENT
            else (Utils.getScreenHeight(requireContext()) * getHeightPercent()).toInt()
        } else super.windowHeight
    }
    private val args: SettingDialogFragmentArgs by navArgs()

    private val settingType: Int by lazy { args.settingType }
    private val mediaType: String by lazy { args.mediaType }

    private val binding get() = _binding!!

    /**
     * The click position indexes PlaybackSpeed.values(), the same order updatePlaySpeedContent
     * uses to build the rows, so position 2 always means the third speed. The event is reported
     * before the speed is applied, so the logged data comes from the currently selected media.
     */
    private val speedAdapter: SimpleListAdapter by lazy {
        SimpleListAdapter(object : SimpleDataClickEvent {
            override fun onClick(pos: Int, id: Int, data: SimpleData) {
                val speed = PlaybackSpeed.values()[pos]
                CubeAppLogger.report2("play_speed_switch") {
                    if (vmImmerse.isAudioMedia()) {
                        audioPlay.selectedMedia.let {
                            put("audio_id", it.itemId)
                            put("media_type", it.mediaType)
                            put("speed_mode", speed.value)
                            // Reports the media duration multiplied by 1000.
                            put("original_duration", it.duration * 1000)
                        }
                    } else {
                        vmVideoPlayer.playWrapper.selectedMedia.let {
                            put("group_id", it.itemId)
                            put("media_type", it.mediaType)
                            put("speed_mode", speed.value)
                            put("original_duration", it.duration * 1000)
                        }
                    }
                }
                if (vmImmerse.isAudioMedia()) {
                    audioPlay.setSpeed(speed.value)
                } else {
                    vmVideoPlayer.playWrapper.setSpeed(speed.value)
                }
                findNavController().navigateUp()
            }
        })
    }

    private val resolutionAdapter: SimpleListAdapter by lazy {
        SimpleListAdapter(object : SimpleDataClickEvent {
            override fun onClick(pos: Int, id: Int, data: SimpleData) {
                // If the resolution list is null or the position is past its end, nothing is
                // logged or applied and the dialog stays open.
                vmVideoPlayer.playWrapper.supportResolutions?.getOrNull(pos)?.let {
                    CubeAppLogger.report2("resolution_switch") {
                        put("group_id", vmVideoPlayer.playWrapper.selectedMedia.itemId)
                        put("resolution", it)
                    }
                    vmVideoPlayer.playWrapper.apply {
                        // Assigns the resolution on the shared video wrapper. The toast fills the
                        // string resource with the resolution's video label.
                        resolution = it
                        ToastUtils.show(
                            String.format(
                                resources.getString(
                                    R.string.uishell_switching_resolution
                                ), it.toString(VideoRef.TYPE_VIDEO)
                            ),
                            context
                        )
                    }
                    findNavController().navigateUp()
                }
            }
        })
    }

    /**
     * Portrait fills the width; landscape uses the fixed playlist width dimension.
     */
    override val windowWidth: Int
        get() = if (mPortrait) ViewGroup.LayoutParams.MATCH_PARENT else getResources().getDimensionPixelOffset(com.bytedance.auto.lite20.uishell.R.dimen.uishell_playlist_width)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ImmerseSettingLayoutBinding.inflate(inflater, container, false)
        // Any settingType other than SETTING_TYPE_SPEED, including SETTING_TYPE_DEFINITION, gets
        // the resolution title.
        binding.title =
            getString(if (settingType == SETTING_TYPE_SPEED) R.string.base_play_speed else R.string.base_play_resolution)
        binding.lifecycleOwner = viewLifecycleOwner
        // Must run after inflation because it sets padding on a view in the binding.
        setPaddingTopIfNeeded()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
    }

    private fun initObserve() {
        // Audio registers only the speed observer, so the resolution adapter never receives rows
        // for audio. Video observes both speed and resolution. The lists are filled only when
        // these LiveData emit.
        if (vmImmerse.isAudioMedia()) {
            vmAudioPlayer.speed.observe(viewLifecycleOwner) { updatePlaySpeedContent() }
        } else {
            vmVideoPlayer.speed.observe(viewLifecycleOwner) { updatePlaySpeedContent() }
            vmVideoPlayer.resolution.observe(viewLifecycleOwner) {
                // A null resolution list leaves the current rows unchanged.
                vmVideoPlayer.playWrapper.supportResolutions?.run {
                    updateResolutionList(this)
                }
            }
        }
    }

    private fun initView() {
        // The grid column count comes from an integer resource, so it can vary with the resource
        // configuration.
        val span =
            requireContext().resources.getInteger(R.integer.immerse_speed_item_count)

        binding.immerseSettingRv.apply {
            addItemDecoration(
                GridItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.immerse_setting_grid_vertical_gap),
                    resources.getDimensionPixelSize(R.dimen.immerse_setting_grid_horizontal_gap)
                )
            )
            layoutManager = GridLayoutManager(requireContext(), span)
            // Chosen by the same settingType test as the title, so the title and the list always
            // match.
            adapter = if (settingType == SETTING_TYPE_SPEED) speedAdapter else resolutionAdapter
        }
        binding.immerseBtnSettingClose.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setPaddingTopIfNeeded() {
        // Only the "audio" media type argument shifts the top bar below the status bar, by the
        // platform-reported status bar height.
        if (mediaType == "audio") {
            val statusBarHeight =
                PlatformLoader.getPlatform().systemUiSettings.getStatusBarHeight(requireContext())
            binding.clTop.setPadding(0, statusBarHeight, 0, 0)
        }
    }

    /**
     * Reads from the same player that the click handler writes to, so the highlighted row follows
     * the applied speed.
     */
    private fun getPlaySpeed(): Float {
        return if (vmImmerse.isAudioMedia()) audioPlay.speed else vmVideoPlayer.playWrapper.speed
    }

    private fun updatePlaySpeedContent() {
        // Rebuilds every speed row on each emission. Exactly one row is marked selected only when
        // the player speed equals one enum value exactly, since the comparison is strict float
        // equality.
        speedAdapter.submitList(PlaybackSpeed.values().mapIndexed { index, speed ->
            SimpleData(
                tips = speed.toString(),
                contentDescription = resources.getString(speed.contentDescriptionStringId),
                index = index,
                selected = speed.value == getPlaySpeed()
            )
        })
    }

    private fun updateResolutionList(resolutions: Array<Resolution>) {
        // Guards against filling the resolution list for audio media.
        if (vmImmerse.isAudioMedia()) {
            return
        }
        resolutionAdapter.submitList(resolutions.mapIndexed { index, resolution ->
            val res = resolution.toString(VideoRef.TYPE_VIDEO)
            SimpleData(
                tips = res,
                contentDescription = res,
                index = index,
                selected = resolution == vmVideoPlayer.playWrapper.resolution
            )
        })
    }

    /**
     * Reads the dimension resource as a raw float through TypedValue rather than as pixels; the
     * true flag resolves resource references first.
     */
    private fun getHeightPercent(): Float {
        val value = TypedValue()
        requireContext().resources.getValue(
            R.dimen.immerse_slide_height_percent,
            value,
            true
        )
        return value.float
    }

    companion object {
        const val SETTING_TYPE_SPEED = 1
        /**
         * 1 shifted left by 4 gives 16.
         */
        const val SETTING_TYPE_DEFINITION = 1.shl(4)
    }
}
