/*
 * Shows the agreement text in a scroll view, turns each occurrence of the two link strings into a
 * colored, clickable span that opens a web page, and wires up the agree and disagree buttons.
 * Agreeing is accepted only when the text fits inside the scroll view or the scroll listener has
 * set the view model's scrolled-to-end flag. After that it permits the policy, sends a page-resume
 * log for the resumed activity and calls doOnAgreementResult(true) one second later. Disagreeing
 * or pressing back finishes the activity, and the shared audio bar is hidden while this view is
 * resumed.
 */
package com.bytedance.auto.lite20.main.agreement

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bytedance.auto.lite.base.core.ui.BaseFragment
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.api.CubeUserPrivacy
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite20.main.R
import com.bytedance.auto.lite20.main.databinding.HomeAgreementFragmentBinding
import com.bytedance.auto.lite20.uishell.audiobar.AudioBarViewModel
import com.bytedance.auto.lite20.uishell.ui.WebFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
open class AgreementFragment : BaseFragment() {

    private var _binding: HomeAgreementFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! operator.
     */
    private val binding get() = _binding!!

    private val vm: AgreementViewModel by viewModels()
    /**
     * Scoped to the activity, so the audio bar visibility set here is shared with other screens of
     * the same activity.
     */
    private val vmAudioBar: AudioBarViewModel by activityViewModels()

    /**
     * Registered on the view lifecycle, so the audio bar is hidden while this view is resumed and
     * shown again as soon as it pauses.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> vmAudioBar.toggleAudioBarVisibility(false)
            Lifecycle.Event.ON_PAUSE -> vmAudioBar.toggleAudioBarVisibility(true)
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = HomeAgreementFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Bound to this fragment's lifecycle, so back finishes the whole activity instead of
        // popping the fragment, and only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.finish() // 返回键关闭页面
        }

        initUserAgreementContent() // 初始化隐私文本内容
        initButtonClick() // 初始化按钮点击
    }

    /**
     * 初始化按钮点击事件
     */
    private fun initButtonClick() {
        binding.btAgreeClick()
        binding.btnAgreementUnused.also {
            it.isSelected = true //选中不同意按钮
            it.setOnClickListener {
                doOnAgreementResult(false)
            }
        }
    }

    /**
     * 同意协议
     */
    fun HomeAgreementFragmentBinding.btAgreeClick() {
        //同意协议
        btnAgreementAgree.setOnClickListener {
            // For example, a 400 px scroll view holding 900 px of text shows the toast until the
            // bottom is reached, while 300 px of text is accepted at once. Before layout both
            // heights are 0, so the check passes.
            if (svAgreementContent.measuredHeight < tvAgreementContent.measuredHeight && !vm.hasScrolledToEnd) {//内容超出屏幕且未滑到底
                ToastUtils.show(R.string.user_scroll_toast, context)
            } else {
                CubeUserPrivacy.permitPolicy()
                // 为当前处于前台的 Activity 上报 pageResume
                LifecycleMgr.getResumedActivity()?.let {
                    CubeAppLogger.pageResume(it)
                }
                // 延迟 1s 后再处理同意结果
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    // Runs in the view lifecycle scope, so if the view is destroyed within that
                    // second the result is never delivered.
                    delay(1000)
                    doOnAgreementResult(true)
                }

            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initUserAgreementContent() {
        val spannable = SpannableString(getString(R.string.user_agree_content))
        val tvAgreementContent = binding.tvAgreementContent//隐私政策文本内容
        val svAgreementContent = binding.svAgreementContent//隐私政策滚动视图

        // Index 0 marks the agreement link and 1 the privacy link; it is passed through LinkSpan
        // to WebFragment.deepLinkTo.
        setSpanForSubstring(spannable, getString(R.string.user_agreement_link), 0)
        setSpanForSubstring(spannable, getString(R.string.user_privacy_link), 1)
        tvAgreementContent.text = SpannableStringBuilder(spannable)//设置文本内容
        //设置文本颜色
        tvAgreementContent.setTextColor(
            tvAgreementContent.resources.getColor(
                R.color.color_text_1,
                null
            )
        )
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the tap background.
        tvAgreementContent.movementMethod = LinkMovementMethod.getInstance()
        tvAgreementContent.highlightColor = Color.TRANSPARENT
        // 直接在滑动过程中进行检查
        val scrollChangeListener =
            View.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                // tv 距离底部小于等于 0 时说明拉到底了
                if (tvAgreementContent.bottom - (scrollView.height + scrollY) <= 0) {
                    vm.hasScrolledToEnd = true
                }
            }
        svAgreementContent.setOnScrollChangeListener(scrollChangeListener)
    }

    private fun setSpanForSubstring(spannable: SpannableString, link: String, content: Int) {
        // Each later search starts after the end of the previous match, so every non-overlapping
        // occurrence gets its own spans.
        var start = spannable.indexOf(link)
        while (start != -1) {
            // Clamps the end so the span cannot pass the end of the text.
            val end = min(start + link.length, spannable.length)
            val context = getContext()
            // If the fragment is detached, this occurrence gets no spans but the search still
            // moves on.
            if (context != null) {
                LinkSpan(findNavController(), content).also {
                    spannable.setSpan(
                        it,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_link_1
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            start = spannable.indexOf(link, start + link.length)
        }
    }

    class LinkSpan(private val navController: NavController, private val content: Int) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            WebFragment.deepLinkTo(navController, content)
        }

        // 取消下划线
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    protected open fun doOnAgreementResult(isAccept: Boolean) {
        if (isAccept) {
            // The current page is popped first, then the main screen is opened by deep link.
            val navController = findNavController()

            // 先出栈当前页面，再通过 deeplink 跳转到主界面
            navController.popBackStack()
            navController.deepLinkNavigateTo(
                DeepLinkDestination.Path(Uri.parse("byted://link/main")),
                true
            )
        } else {
            activity?.finish()
        }
    }
}
