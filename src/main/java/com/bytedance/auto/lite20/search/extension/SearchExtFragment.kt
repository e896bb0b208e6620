/*
 * Shows the search-extension page, bound to a SearchExtViewModel shared with the host activity,
 * and turns that model's tip and event streams into toasts and navigation. onCreateView inflates
 * the data-binding layout and gives it the view model and the view lifecycle owner. onViewCreated
 * then wires the retry and close buttons and registers the observers, in that order. The binding
 * is held only from onCreateView until onDestroyView. Retry sends the host activity's intent data
 * back through the view model.
 */
package com.bytedance.auto.lite20.search.extension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.search.databinding.SearchFragmentExtBinding

class SearchExtFragment : BaseFragment() {

    /**
     * activityViewModels gives the same instance to the host activity and its other fragments, so
     * the state outlives this fragment's view.
     */
    private val vm: SearchExtViewModel by activityViewModels()

    private var _binding: SearchFragmentExtBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private fun initObserve() {
        // Without a view lifecycle owner the observers stay registered for good
        val tip = vm.tip
        viewLifecycleOwner?.let { owner ->
            tip.observe(owner) {
                // The Boolean half of the pair gates the toast, so a value with false is received
                // but shows nothing. The application context keeps the toast from holding a
                // reference to the activity.
                if (it.second) {
                    ToastUtils.show(it.first, requireContext().applicationContext)
                }
            }
        } ?: tip.observeForever {
            if (it.second) {
                ToastUtils.show(it.first, requireContext().applicationContext)
            }
        }

        val event = vm.event
        viewLifecycleOwner?.let { owner ->
            event.observe(owner) {
                if (it.second) {
                    // The host activity is looked up before navigating, and it is finished only
                    // after the event's schema has been started.
                    val activity = requireActivity()
                    startActivity(it.first.schema)
                    activity.finish()
                }
            }
        } ?: event.observeForever {
            if (it.second) {
                val activity = requireActivity()
                startActivity(it.first.schema)
                activity.finish()
            }
        }
    }

    private fun initView() {
        binding.btnSearchExtRetry.setDebounceOnClickListener {
            CubeLogger.d(TAG, "click retry")
            // Retry parses the activity's current intent (the latest link) again; it does nothing
            // when the intent has no data string.
            val dataString = requireActivity().intent?.dataString
            if (dataString != null) {
                vm.parseSearchParams(dataString, true)
            }
        }

        // Unlike retry, this listener is not debounced, so repeated taps each call finish.
        binding.btnClose.setOnClickListener {
            CubeLogger.d(TAG, "click close")
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SearchFragmentExtBinding = SearchFragmentExtBinding.inflate(inflater)
        binding.vm = vm
        // Layout expressions that read vm LiveData then follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be collected while the fragment instance
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(TAG, "onViewCreated()")
        initView()
        initObserve()
    }

    companion object {
        private const val TAG = "SearchExtFragment"
    }
}
