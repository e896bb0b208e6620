/*
 * Shows an immersive video page without tabs. Its layout is inflated through data binding, and its
 * back button, loading view and finish and error stubs are handed to the base fragment through
 * overridden properties. When the view is created, it reads the deep-link Intent that the
 * Navigation library stores in the arguments and asks vmPlayer to play that URI once. If playback
 * is rejected, it shows an error toast and pops back. The binding exists only between onCreateView
 * and onDestroyView, so the overridden view properties may only be read in that window.
 */
package com.bytedance.auto.lite20.immerse.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.immerse.R
import com.bytedance.auto.lite20.immerse.databinding.ImmerseNoTabVideoFragmentBinding
import com.bytedance.auto.lite20.uishell.ui.widget.BackView

class ImmerseNoTabFragment : BaseVideoImmerseFragment() {
    private var _binding: ImmerseNoTabVideoFragmentBinding? = null
    /**
     * Force-unwraps _binding, so reading it before onCreateView or after onDestroyView throws.
     */
    val binding get() = _binding!!

    private fun initPlayData() {
        CubeLogger.d("immerse_module", "initPlayData onViewCreated")
        // The flag is checked and set before any playback, so later calls on the same vm return
        // without replaying the deep link.
        if (vm.hasInitArgs) {
            return
        }
        vm.hasInitArgs = true
        // The Navigation library keeps the launching deep-link Intent under this key. A value that
        // is not an Intent, or an Intent with no data URI, is skipped silently.
        arguments?.get("android-support-nav:controller:deepLinkIntent")?.let {
            (it as? Intent)?.data?.let { uri ->
                val schema = uri.toString()
                vmPlayer.markNextPlayNotAuto()
                // A false return means the schema was rejected, so the page shows the parameter
                // error and leaves.
                if (!vmPlayer.playBySchema(schema)) {
                    ToastUtils.show(R.string.immerse_param_error, context)
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base view returned by super is discarded, and this fragment's bound root is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DataBindingUtil.inflate<ImmerseNoTabVideoFragmentBinding>(
            inflater, R.layout.immerse_no_tab_video_fragment, container, false
        )?.apply {
            // Binding to the view lifecycle stops bound observers once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override val immerseBackView: BackView
        get() = binding.immerseBtnBack

    override val immerseLoading: LoadingStatusView
        get() = binding.immerseLoading

    override val playFinishView: ViewStubProxy
        get() = binding.immerseFinishLayoutStub

    override val immerseErrorView: ViewStubProxy
        get() = binding.immerseErrorLayoutStub

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; the binding getter throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the base setup is done before playback may start or
        // navigate up.
        initPlayData()
    }
}
