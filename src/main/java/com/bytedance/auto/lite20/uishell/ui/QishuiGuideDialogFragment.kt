package com.bytedance.auto.lite20.uishell.ui

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite.base.navigation.deepLinkNavigateTo
import com.bytedance.auto.lite.base.navigation.safeNavGraphViewModels
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.base.util.setDebounceOnClickListener
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.databinding.UishellQishuiGuideDialogFragmentBinding
import com.bytedance.auto.lite20.uishell.report.QishuiGuideReporter
import com.bytedance.auto.lite20.uishell.sodavip.SodaVipManager
import com.bytedance.auto.lite20.uishell.vm.QishuiGuideViewModel

/**
 * 起水--音源购买引导--弹框页
 */
class QishuiGuideDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "QishuiGuideDialogFragment"

        const val TYPE_VIP = 1
        const val TYPE_COPYRIGHT = 2

        fun deepLinkTo(
            navController: NavController,
            type: Int = TYPE_COPYRIGHT,
            groupId: String,
            mediaType: String = "",
            source: String = ""
        ) {
            // Skips navigation when this dialog is already on top, so repeated calls do not stack
            // a second copy.
            if (navController.currentBackStackEntry?.destination?.id != R.id.guide_dialog_fragment) {
                // Values are inserted into the query as given, so the empty defaults produce
                // "mediaType=&source=".
                val uri = Uri.parse(
                    "byted://link/qishui_guide_dialog?type=$type&groupId=$groupId&mediaType=$mediaType&source=$source"
                )
                navController.deepLinkNavigateTo(DeepLinkDestination.Path(uri))
            }
        }
    }

    private var _binding: UishellQishuiGuideDialogFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding: UishellQishuiGuideDialogFragmentBinding
        get() = _binding!!

    /**
     * Scoped by the navigation_guide_dialog_flow graph id rather than by this fragment alone.
     */
    private val vm: QishuiGuideViewModel by safeNavGraphViewModels(
        R.id.navigation_guide_dialog_flow
    )

    private val args: QishuiGuideDialogFragmentArgs by navArgs()

    /**
     * These lazy values are resolved on first access and then kept for the life of this fragment
     * instance.
     */
    private val is83Layout by lazy {
        UiManager.isWideScreen()
    }

    private val dialogWidth by lazy {
        return@lazy resources.getDimensionPixelOffset(R.dimen.uishell_qishui_guide_dialog_width)
    }

    private val isVipDialog by lazy {
        return@lazy args.type == TYPE_VIP
    }

    private val dialogHeight by lazy {
        return@lazy if (args.type == TYPE_VIP) {
            resources.getDimensionPixelOffset(
                if (is83Layout) R.dimen.uishell_qishui_guide_dialog_83_height else R.dimen.uishell_qishui_guide_dialog_height
            )
        } else {
            resources.getDimensionPixelOffset(
                if (is83Layout) R.dimen.uishell_qishui_guide_copyright_dialog_83_height else R.dimen.uishell_qishui_guide_copyright_dialog_height
            )
        }
    }

    /**
     * First built by reporter.show() in onCreate, and it carries the navigation arguments into
     * every report.
     */
    private val reporter: QishuiGuideReporter by lazy {
        QishuiGuideReporter(
            type = args.type,
            groupId = args.groupId,
            mediaType = args.mediaType,
            source = args.source
        )
    }

    /** 初始化数据 */
    private fun initData() {
        vm.loadQrcode(args.type, args.groupId)
    }

    /** 监听数据 */
    private fun initObserve() {
        // Each LiveData here emits a Pair: first holds the value and second marks whether the
        // emission should be acted on.
        val vipLiveData = vm.isVip
        // Without a view lifecycle owner, fall back to observing forever
        viewLifecycleOwner?.let { owner ->
            vipLiveData.observe(owner, Observer {
                if (it.second) {
                    val isVIP = it.first
                    // Re-enables the button that the click handler disabled, so the user can check
                    // again.
                    binding.guideIsVipBtn.isEnabled = true
                    ToastUtils.show(
                        if (isVIP) {
                            R.string.uishell_qishui_open_vip_success
                        } else {
                            R.string.uishell_qishui_open_vip_failed
                        },
                        context
                    )
                    // Reports 1 when VIP is confirmed and 0 otherwise.
                    reporter.click(if (isVIP) 1 else 0)
                    if (isVIP) {
                        // 关闭弹窗页
                        findNavController().navigateUp()
                    }
                }
            })
        } ?: vipLiveData.observeForever(Observer {
            if (it.second) {
                val isVIP = it.first
                binding.guideIsVipBtn.isEnabled = true
                ToastUtils.show(
                    if (isVIP) {
                        R.string.uishell_qishui_open_vip_success
                    } else {
                        R.string.uishell_qishui_open_vip_failed
                    },
                    context
                )
                reporter.click(if (isVIP) 1 else 0)
                if (isVIP) {
                    // 关闭弹窗页
                    findNavController().navigateUp()
                }
            }
        })
        // Any emission flagged by second only re-enables the button and shows the generic error
        // toast; first is read but not used.
        val checkVipStateLiveData = vm.checkVipStateLiveData
        viewLifecycleOwner?.let { owner ->
            checkVipStateLiveData.observe(owner, Observer {
                if (it.second) {
                    val data = it.first
                    binding.guideIsVipBtn.isEnabled = true
                    ToastUtils.show(R.string.uishell_error_tips, context)
                }
            })
        } ?: checkVipStateLiveData.observeForever(Observer {
            if (it.second) {
                val data = it.first
                binding.guideIsVipBtn.isEnabled = true
                ToastUtils.show(R.string.uishell_error_tips, context)
            }
        })
    }

    private fun initView() {
        val subTitle =
            getString(if (isVipDialog) R.string.uishell_qishui_dialog_vip_subtitle else R.string.uishell_qishui_dialog_copyright_subtitle)
        val keyNote =
            getString(if (isVipDialog) R.string.uishell_qishui_dialog_subtitle_vip_keynote else R.string.uishell_qishui_dialog_subtitle_keynote)
        setTextForegroundColorSpan(
            binding.guideSubtitle, subTitle, keyNote, R.color.uishell_qishui_vip_color
        )
        // Disables the button until one of the observers in initObserve re-enables it, so only one
        // check is pending at a time.
        binding.guideIsVipBtn.setDebounceOnClickListener {
            binding.guideIsVipBtn.isEnabled = false
            vm.checkVipStatus()
        }
    }

    /**
     * 局部设置字体颜色
     * subText TextView的文本
     * keyText 需要设置颜色的文本
     * @param colorRes 设置颜色
     *
     */
    private fun setTextForegroundColorSpan(
        view: TextView,
        subText: String?,
        keyText: String?,
        @ColorRes colorRes: Int? = null
    ) {
        // Leaves the view's existing text unchanged when any input is missing or blank.
        if (subText.isNullOrBlank() || keyText.isNullOrBlank() || colorRes == null) return
        val start = subText.indexOf(keyText)
        // end is the index of the key's last character, and the exclusive span needs end + 1. For
        // "Open VIP now" and "VIP": start 5, lastIndex 2, end 7, span 5 to 8. Only the first
        // occurrence is colored.
        val end = start + keyText.lastIndex
        val spannableStringBuilder = SpannableStringBuilder(subText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorRes)),
            start, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.text = spannableStringBuilder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, recreation included, and never on view recreation.
        reporter.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Feeds the layout's binding variables; setting lifecycleOwner lets LiveData used in
        // binding expressions update the views.
        _binding = UishellQishuiGuideDialogFragmentBinding.inflate(
            inflater, container, false
        ).apply {
            type = args.type
            itemId = args.groupId
            isVip = isVipDialog
            layout83 = is83Layout
            viewModel = vm
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looks for a back stack entry for this dialog's class.
        val paresItem = findNavController().backStack.findLast {
            (it.destination as? DialogFragmentNavigator.Destination)?.className ==
                this@QishuiGuideDialogFragment::class.java.name
        }
        // If an entry for this dialog is still on the back stack after destruction, navigateUp
        // pops it so the controller does not keep a destination whose fragment is gone.
        if (paresItem != null) {
            findNavController().navigateUp()
        }
        // Only a VIP dialog that closes without local VIP status asks SodaVipManager to refresh.
        if (isVipDialog && !SodaVipManager.isVipLocal()) {
            SodaVipManager.refreshVip()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding here, so binding must not be used after this point.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so width, height, gravity and background are
        // applied here, with sizes in pixels from the lazy dimensions.
        dialog?.apply {
            // Lets a tap outside the window cancel the dialog.
            setCanceledOnTouchOutside(true)
            window?.apply {
                setBackgroundDrawableResource(R.color.color_transparent)
                setGravity(Gravity.CENTER)
                setLayout(dialogWidth, dialogHeight)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler and the observers are set up before initData starts the QR code load.
        initView()
        initObserve()
        initData()
    }
}
