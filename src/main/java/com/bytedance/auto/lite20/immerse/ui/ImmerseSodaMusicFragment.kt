/*
 * Shows an immersive music page whose audio runs through a fragment-scoped
 * MediaListBrowserViewModel. onCreateView first validates the launch with checkPlayData. If
 * validation fails, it shows a toast and navigates up; otherwise initPlayData either restores the
 * existing playlist, after a redirect or configuration change, or plays or loads the deep-link
 * schema. onStop records whether the activity is changing configurations, and initPlayData
 * consumes that flag on the next creation. Once the view exists, the playlist is observed so the
 * playlist dialog opens at most once when showList is set.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseSodaMusicFragmentBinding
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite20.uishell.play.advance.medialist.EmptyMediaList
import com.bytedance.auto.lite20.uishell.play.advance.wrapper.IPlayWrapper
import com.bytedance.auto.lite20.uishell.ui.PlayListDialogFragment
import com.bytedance.auto.lite20.uishell.ui.widget.BackView

class ImmerseSodaMusicFragment : BasePlayerImmerseFragment() {

    companion object {
        const val TAG = "ImmerseSodaMusicFragment"
    }

    /**
     * viewModels() scopes this to the fragment, so it survives a configuration change, which the
     * isConfigurationChanging flag depends on.
     */
    private val vmAudioPlay: MediaListBrowserViewModel by viewModels()
    /**
     * lazy reads playWrapper on first use and keeps that instance afterwards.
     */
    private val currentAudioPlayWrapper: IPlayWrapper by lazy {
        vmAudioPlay.playWrapper
    }

    private var _binding: ImmerseSodaMusicFragmentBinding? = null
    private val binding get() = _binding!!

    override val pageName: String = "MusicImmerseFeeder"

    /**
     * Returns true when the page may proceed: already initialized, a redirect, or a deep-link
     * schema accepted by GlobalAudio.isLegalSchema. Returns false when there is no deep-link URI.
     */
    private fun checkPlayData(): Boolean {
        if (vm.hasInitArgs) {
            return true
        }
        // Set before the checks below, so every later call on the same vm returns true at once.
        vm.hasInitArgs = true
        if (args.extras == "redirect") {
            return true
        }
        arguments?.get("android-support-nav:controller:deepLinkIntent")?.let {
            (it as? Intent)?.data?.let { uri ->
                val schema = uri.toString()
                // This return leaves checkPlayData itself, because let is inline.
                return GlobalAudio.isLegalSchema(schema)

            }
        }
        return false
    }

    private fun initObserver() {
        vmAudioPlay.playList.observe(viewLifecycleOwner) {
            CubeLogger.d(TAG, "showList:${args.showList}")
            if (it.isNotEmpty() && args.showList) {
                // vm.hasShowList keeps later playlist emissions from opening the dialog again. A
                // null plid is passed as "".
                if (!vm.hasShowList) {
                    PlayListDialogFragment.deepLinkTo(findNavController(), 1, 3, vmAudioPlay.plid ?: "")
                    vm.hasShowList = true
                }
            }
        }
    }

    private fun initPlayData() {
        // For example, returning through immerseReload with the default extras "redirect" takes
        // the restore branch. A fresh deep link with other extras and no configuration change goes
        // to playByOriginSchema.
        if (args.extras == "redirect" || vmAudioPlay.isConfigurationChanging) {
            // Cleared at once, so the next creation is handled normally unless onStop sets the
            // flag again.
            vmAudioPlay.isConfigurationChanging = false
            vmAudioPlay.restore()
            // The playlist is reloaded only when the wrapper has a selected list other than
            // EmptyMediaList but the vm's playlist is empty.
            if (currentAudioPlayWrapper.selectedMediaList != EmptyMediaList) {
                if (vmAudioPlay.isPlayListEmpty) {
                    CubeLogger.d(TAG, "redirect reloadPlayList")
                    vmAudioPlay.reloadPlayList()
                }
            }
        } else {
            this.playByOriginSchema()
        }
    }

    private fun playByOriginSchema() {
        arguments?.get("android-support-nav:controller:deepLinkIntent")?.let {
            (it as? Intent)?.data?.let { uri ->
                val schema = uri.toString()
                // Any playMode other than exactly "auto_play", including null, takes the load-only
                // branch.
                val autoPlay = args.playMode == "auto_play"
                val uri = Uri.parse(schema)
                if (GlobalAudio.isLegalSchema(schema)) {
                    if (autoPlay) {
                        val newSchema = uri.buildUpon().build()

                        vmAudioPlay.playBySchema(newSchema.toString())
                    } else {
                        // Without autoplay, the schema is stored on the vm and the playlist is
                        // reloaded, with no call to playBySchema.
                        vmAudioPlay.schema = schema
                        vmAudioPlay.reloadPlayList()
                    }
                } else {
                    // A rejected schema is only logged, and the page stays open.
                    CubeLogger.i(TAG, "invalid schema: $schema")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Runs before inflation, so the toast and navigateUp happen before any view exists. The
        // method still goes on to inflate and return a root.
        if (!checkPlayData()) {
            ToastUtils.show(R.string.immerse_param_error, context)
            findNavController().navigateUp()
        } else {
            this.initPlayData()
        }
        _binding = ImmerseSodaMusicFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override val immerseBackView: BackView
        get() = binding.immerseBtnBack

    /**
     * This page has no loading view, so the property is typed Nothing? and always null.
     */
    override val immerseLoading: Nothing?
        get() = null

    override fun onStop() {
        super.onStop()
        // isChangingConfigurations is true only while the activity is being torn down for a
        // configuration change, such as a rotation. In that case the next initPlayData restores
        // the playlist instead of replaying the schema.
        vmAudioPlay.isConfigurationChanging = requireActivity().isChangingConfigurations
        CubeLogger.d(TAG, "onStop isChangingConfigurations:${vmAudioPlay.isConfigurationChanging}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered here because it needs viewLifecycleOwner, which is valid only
        // once the view exists.
        initObserver()
    }
}
