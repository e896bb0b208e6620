/*
 * Shows a mini audio bar bound to an activity-scoped AudioBarViewModel: taps either open the audio
 * detail page or are forwarded to the view model, and a view spins while audio plays. onCreateView
 * inflates and binds the layout, onViewCreated calls init to wire clicks and observers, and
 * onDestroyView cancels the animator and drops the binding. The rotation animator is created on
 * first play, paused on stop and resumed afterwards, and only when platform animation is enabled.
 */
package com.bytedance.auto.lite20.uishell.audiobar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.adaption.gateway.north.PlatformConfigManager
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.databinding.FragmentAudioBarBinding

class AudioBarFragment : BaseFragment() {
    companion object {
        const val TAG = "AudioBarFragment"
    }

    private var _binding: FragmentAudioBarBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, the only window in which _binding
     * is set.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so every fragment in the same activity shares this view model's
     * state.
     */
    private val vm by activityViewModels<AudioBarViewModel>()

    private val enableAnim by lazy {
        PlatformConfigManager.enableAnimation()
    }

    private val enableFunction by lazy {
        PlatformConfigManager.enableAudioBarFunction()
    }

    // Builds an endless linear rotation animator for the given view
    private val animatorCreator: (View) -> ObjectAnimator by lazy {
        { view: View ->
            ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                // One full turn per 4000 ms, i.e. 90 degrees per second.
                duration = 4000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }
    }

    private fun enterAudioDetail() {
        val schema = vm.schemaDetailPage
        CubeLogger.d(TAG, "enterAudioDetail, schema: $schema")
        startActivity(schema)
        CubeAppLogger.report2("minibar_action") {
            it.put("action_type", "enter_detail")
        }
    }

    private fun init() {
        binding.flDisk.setDebounceOnClickListener {
            enterAudioDetail()
        }
        binding.cvCover.setDebounceOnClickListener {
            enterAudioDetail()
        }
        binding.btnNext.setDebounceOnClickListener {
            vm.next()
        }
        binding.btnPlayPause.setDebounceOnClickListener {
            vm.togglePlayPause()
        }

        // Only VISIBLE and GONE are applied; any other value, such as INVISIBLE, leaves the root
        // unchanged.
        vm.visibilityAudioBarDraggable.observe(viewLifecycleOwner) {
            when (it) {
                View.VISIBLE -> binding.clAudioBarRoot.visibility = View.VISIBLE
                View.GONE -> binding.clAudioBarRoot.visibility = View.GONE
                else -> {}
            }
        }


        // The chosen setting is read back through vm.enableFuncBtns by rotateView when the
        // animator is first built.
        vm.setEnableFuncBtns(enableFunction)

        if (enableAnim) {
            vm.isPlaying.observe(viewLifecycleOwner) { playing ->
                var anim = this.anim
                if (playing) {
                    if (anim == null) {
                        // The target view is picked only here; later plays reuse the same animator
                        // even if enableFuncBtns changes.
                        anim = animatorCreator(rotateView)
                    }
                    // isStarted stays true while paused, so a paused animator resumes from its
                    // current angle instead of restarting at 0 degrees.
                    if (!anim.isStarted) {
                        anim.start()
                    } else {
                        anim.resume()
                    }
                    this.anim = anim
                } else {
                    // anim is null if playback never started, so there is nothing to pause.
                    anim?.pause()
                }
            }
        }
    }

    // The cover rotates when the function buttons are shown, otherwise the disk
    private val rotateView: View
        get() = if (vm.enableFuncBtns.value == true) {
            binding.cvCover
        } else binding.flDisk

    private var anim: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAudioBarBinding.inflate(inflater, container, false)
        // Lets binding expressions observe the view model's LiveData for the view's lifetime.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVm(vm)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the endless animator and clears it, so the next view builds a fresh one targeting
        // its own views.
        anim?.cancel()
        anim = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
