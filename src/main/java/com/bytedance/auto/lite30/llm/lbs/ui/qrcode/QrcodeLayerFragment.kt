/*
 * Shows a QR-code overlay for the currently selected POI, driven by two view models that are
 * shared at activity scope. The POI name comes from LbsViewModel. Layer, loading, error and image
 * visibility come from QrcodeViewModel LiveData. Each emitted URL is loaded through Glide inside a
 * coroutine that suspends until the load listener resumes it, and the success flag goes back to
 * applyQrcodeShowResult. Shade, close and refresh clicks are forwarded to the view model, and
 * selecting a new POI hides the layer.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite30.llm.R
import com.bytedance.auto.lite30.llm.databinding.LbsFragmentQrcodeLayerBinding
import com.bytedance.auto.lite30.llm.lbs.ui.vm.LbsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class QrcodeLayerFragment : BaseFragment() {

    /**
     * Backing field set in onCreateView; the non-null binding accessor below depends on it.
     */
    private var _binding: LbsFragmentQrcodeLayerBinding? = null

    private val vm: LbsViewModel by activityViewModels()

    private val vmQrcode: QrcodeViewModel by activityViewModels()

    /**
     * Keeps the latest load so a newer URL can cancel it before its result is reported.
     */
    private var qrcodeLoadJob: Job? = null

    /**
     * Throws if read before onCreateView, so every caller must run after the view is inflated.
     */
    private val binding: LbsFragmentQrcodeLayerBinding
        get() = _binding!!
    private val loadingAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.lbs_anim_loading) }

    companion object {
        private const val TAG = "QrcodeLayerFragment"
    }

    private fun initObserve() {
        // Choosing a different POI updates the title and closes any open QR layer.
        vm.selectedPoiLiveData.observe(viewLifecycleOwner) {
            binding.tvPoiName.text = it.name
            vmQrcode.toggleQrcodeLayerVisibility(false)
        }
        vmQrcode.visibilityWholeLayer.observe(viewLifecycleOwner) {
            binding.clQrcodeLayer.visibility = it
        }
        vmQrcode.qrcodeUrl.observe(viewLifecycleOwner) {
            // Each URL emission starts its own load, replacing any pending one, and its outcome
            // is reported to vmQrcode.
            qrcodeLoadJob?.cancel()
            qrcodeLoadJob = lifecycleScope.launch {
                val loadSuccess = loadImgByGlide(it)
                vmQrcode.applyQrcodeShowResult(loadSuccess)
            }
        }
        // The spinner animates only in the LOADING state; any other state stops it.
        vmQrcode.loadState.observe(viewLifecycleOwner) { loadState ->
            if (loadState is PageStatus.LOADING) {
                binding.vQrcodeLoading.startAnimation(loadingAnim)
            } else {
                binding.vQrcodeLoading.clearAnimation()
            }
        }

        // The emitted Int is passed straight to setVisibility, so these LiveData values must be
        // View visibility constants.
        vmQrcode.visibilityLoading.observe(viewLifecycleOwner, binding.vQrcodeLoading::setVisibility)
        vmQrcode.visibilityError.observe(viewLifecycleOwner, binding.gQrcodeRefresh::setVisibility)
        vmQrcode.visibilityQrcode.observe(viewLifecycleOwner, binding.ivQrcode::setVisibility)
    }

    private fun initView() {
        binding.vQrcodeShadeBg.setDebounceOnClickListener {
            vmQrcode.toggleQrcodeLayerVisibility(false)
        }
        binding.btnQrcodeClose.setDebounceOnClickListener {
            vmQrcode.toggleQrcodeLayerVisibility(false)
        }
        // Swallows clicks so they don't reach the shade behind the window
        binding.vQrcodeWindowBg.setDebounceOnClickListener {
        }
        // Refresh only asks the view model to refetch; a new URL emission then triggers the image
        // load.
        binding.btnQrcodeRefresh.setDebounceOnClickListener {
            vmQrcode.retryFetchQrcode()
        }
    }

    private suspend fun loadImgByGlide(url: String): Boolean {
        // Suspends until GlideLoadCoroutineListener resumes cont with a Boolean, and cancelling
        // qrcodeLoadJob cancels this wait.
        return suspendCancellableCoroutine { cont ->
            val requestOptions: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
            // Draws into ivQrcode with 10-pixel rounded corners.
            Glide.with(requireContext())
                .load(url)
                .apply(requestOptions)
                .addListener(GlideLoadCoroutineListener(cont))
                .into(binding.ivQrcode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LbsFragmentQrcodeLayerBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Click handlers and observers need the binding, which only exists once onCreateView has
        // run.
        initView()
        initObserve()
    }

}
