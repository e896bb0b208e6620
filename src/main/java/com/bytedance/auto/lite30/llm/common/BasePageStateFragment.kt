/*
 * Hosts a page that shows empty, loading or error views for a status supplied by a subclass. The
 * binding is created in onCreateView, wired in onViewCreated and dropped in onDestroyView. Each
 * status change, observed with the view's lifecycle owner, is wrapped in a PageUiState for the
 * layout, and the retry button calls the subclass's onRetry.
 */
package com.bytedance.auto.lite30.llm.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.bytedance.auto.lite.base.core.state.PageStatus
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.databinding.CommonFragmentPageStateBinding

abstract class BasePageStateFragment : BaseFragment() {

    protected open val name = ""
    /**
     * With the default empty name the tag is just "PageStateFragment_".
     */
    protected val logTag get() = "PageStateFragment_$name"

    protected abstract val pageStatus: LiveData<PageStatus>
    protected abstract val onRetry: Function0<Unit>

    private var _binding: CommonFragmentPageStateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CommonFragmentPageStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CubeLogger.d(logTag, "onDestroyView()")
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        CubeLogger.d(logTag, "onViewCreated()")
        binding.btnErrorRetry.setDebounceOnClickListener { onRetry.invoke() }
        pageStatus.observe(viewLifecycleOwner) {
            binding.uiState = PageUiState(it)
        }
    }
}
