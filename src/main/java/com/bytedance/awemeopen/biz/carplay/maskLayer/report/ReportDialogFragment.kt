/*
 * Runs a two-page dialog for reporting the current feed video. Page one shows a grid of report
 * reasons, and page two shows a free-text form capped at MAX_INPUT_LENGTH characters. The popup's
 * two buttons step between the pages or submit the report. Report state (title, page, options,
 * chosen reason, text, submit status) lives in ReportViewModel, and the fragment mirrors it
 * through LiveData observers. Button clicks flow back to the view model through lastStep and
 * nextStep. When the fragment is hosted by a WatchBasedFragment that has a current aweme, a
 * self-removing observer pauses the feed player when the dialog shows and resumes it when the
 * dialog hides.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.adapter.GridItemDecoration
import com.bytedance.awemeopen.biz.carplay.base.kts.checkNetwork
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.KeyboardUtils
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.base.view.status.AocStatusLayout
import com.bytedance.awemeopen.biz.carplay.base.view.viewpager.ScrollableViewPager
import com.bytedance.awemeopen.biz.carplay.base.view.viewpager.StaticPagerAdapter
import com.bytedance.awemeopen.biz.carplay.compat.app.AocCompatDialogFragment
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatEditText
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatPopupView
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatTextView
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoDialogAdaptionService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.player.PlayState
import kotlin.math.min

class ReportDialogFragment : AocCompatDialogFragment() {

    companion object {
        /**
         * There is one page for the option list and one for the text form. Using this as
         * offscreenPageLimit keeps both pages alive while switching.
         */
        private const val PAGE_COUNT = 2
        /**
         * Indexed by the current page: page 0 uses cancel and next, and page 1 uses last step and
         * submit. Each array needs one entry per page, or the currentPage observer indexes out of
         * range.
         */
        private val negativeButtonText = arrayOf(
            R.string.aoc_button_negative,
            R.string.aoc_report_last_step
        )
        private val positiveButtonText = arrayOf(
            R.string.aoc_report_next_step,
            R.string.aoc_report_submit
        )
        private const val MAX_INPUT_LENGTH = 200
        const val TAG = "ReportDialogFragment"
        fun newInstance() = ReportDialogFragment()
    }

    /**
     * This is set in onAttach only when the parent is a WatchBasedFragment. While it is null,
     * onViewCreated returns before starting the report or requesting options.
     */
    internal var feedFragment: WatchBasedFragment? = null

    /**
     * These lazy lookups dereference view!!, so they must only be read while the fragment's view
     * exists. Otherwise they throw.
     */
    private val mPopupView by lazy { view!!.findViewById<AocCompatPopupView>(R.id.popup_view) }
    private val mOptionList: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<ReportRecyclerView>(R.id.report_option_list) }
    private var mOptionListAdapter: ReportOptionAdapter? = null
    private val mStatusView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AocStatusLayout>(R.id.status_view) }
    private val mGlobalStatusView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AocStatusLayout>(R.id.report_global_status_view) }
    private val mReportReason: TextView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AocCompatTextView>(R.id.report_reason_text) }
    private val mReportContent: TextView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AocCompatEditText>(R.id.report_content_text) }
    private val mLengthHint: TextView by lazy(LazyThreadSafetyMode.NONE) { view!!.findViewById<AocCompatTextView>(R.id.report_text_length_hint) }
    private lateinit var mViewPager: ScrollableViewPager

    /**
     * The view model is scoped to this fragment, so the page, the chosen reason and the text
     * survive recreation.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(ReportViewModel::class.java)
    }

    // ---------------------------------------------------------------------------------------------
    // 生命周期
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancel stays allowed until a submit is pending; the reportStatus observer toggles this
        // flag.
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The created dialog is handed to the adaption service before it is returned.
        CarplayEnv.getService(AoDialogAdaptionService::class.java).onCreateDialog(dialog)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        if (parentFragment is WatchBasedFragment) {
            feedFragment = parentFragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the typed text into the view model, so the reportContent observer writes it back
        // into the field after recreation.
        viewModel.reportContent.value = mReportContent.text.toString()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only user cancellation (for example back or outside touch) reaches here, and it informs
        // the view model.
        viewModel.notifyDialogDismissed()
    }

    override fun onResume() {
        super.onResume()
        // Re-sizes on every resume so the dialog follows the current screen size.
        adjustDialogSize()
    }

    /**
     * 根据屏幕大小调整 Dialog 尺寸
     */
    private fun adjustDialogSize() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val size = ScreenUtils.getScreenSize(requireActivity())
        requireActivity().resources.also {
            val horizontalMargin = it.getDimensionPixelSize(R.dimen.aoc_report_margin_h)
            val maxWidth = it.getDimensionPixelSize(R.dimen.aoc_report_dialog_width)
            // Width is the fixed maximum, shrunk to leave margins on narrow screens. For example,
            // with a max of 800, a margin of 40 and a 1280-wide screen, min(800, 1200) gives 800.
            // On a 600-wide screen, min(800, 520) gives 520.
            val targetWidth = min(maxWidth, (size.width - horizontalMargin * 2))
            val targetHeight = mPopupView.layoutParams.height
            window.attributes.run {
                // Window attributes are reassigned only when the size actually changed.
                if (width != targetWidth || height != targetHeight) {
                    width = targetWidth
                    height = targetHeight
                    window.attributes = this
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.aoc_report_dialog_frame, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Positive starts disabled; the reportReason observer enables it once a reason is chosen.
        mPopupView.positiveButton?.isEnabled = false
        mPopupView.setContentView(R.layout.aoc_report_dialog_content)
        mViewPager = view.findViewById(R.id.report_viewpager)
        mViewPager.run {
            // Swiping is off, so pages change only through the currentPage observer.
            scrollable = false
            offscreenPageLimit = PAGE_COUNT
            adapter = StaticPagerAdapter(
                view.context,
                intArrayOf(
                    R.layout.aoc_report_option_list,
                    R.layout.aoc_report_form
                )
            )
        }
        // Deferred until after the current message, so the page views that initViewPager looks up
        // have a chance to be created by the pager first.
        mViewPager.post {
            initViewPager(view)
        }
        viewModel.reportTitle.observe(viewLifecycleOwner) {
            mPopupView.setTitle(it)
        }
        // On every page change, both buttons get the text for that page and rebind their click
        // handlers.
        viewModel.currentPage.observe(viewLifecycleOwner) { page ->
            mViewPager.setCurrentItem(page)
            mPopupView.setNegativeButton(negativeButtonText[page]) {
                onClickNegativeButton()
            }
            mPopupView.setPositiveButton(positiveButtonText[page]) {
                onClickPositiveButton()
            }
        }

        // feed 层数据打开举报面板，面板关闭后 feed 层需要重置状态
        val f = feedFragment ?: return
        val vm = f.viewModel ?: return
        val aweme = vm.currentAweme() ?: return
        val activity = requireActivity()
        viewModel.dialogControlEvent.observe(
            viewLifecycleOwner,
            object : Observer<DialogControlEvent> {

                override fun onChanged(event: DialogControlEvent) {
                    when (event) {
                        is DialogControlEvent.ShowReport -> {
                            // isPausedByShowReportDialog has three states: null means not yet
                            // shown, true means this dialog paused playback, and false means
                            // playback was already paused. On a repeat show, the player is paused
                            // again but the first recorded flag is kept.
                            if (vm.isPausedByShowReportDialog != null) {
                                vm.feedPlayerDataModel.userPause()
                            } else {
                                var paused = false
                                // Records whether playback was running, so hiding only resumes a
                                // video this dialog paused.
                                if (vm.feedPlayerDataModel.player.playState != PlayState.STATE_PAUSE) {
                                    vm.feedPlayerDataModel.userPause()
                                    paused = true
                                }
                                vm.isPausedByShowReportDialog = paused
                            }
                            // ShowReport returns without removing the observer, so later hide or
                            // result events are still received.
                            return
                        }
                        is DialogControlEvent.HideReport -> {
                            // Once the host hides the dialog, playback resumes only if this dialog
                            // paused it. The flag is then reset to null for the next report.
                            f.moreFunsController?.hideReportDialog {
                                if (vm.isPausedByShowReportDialog == true) {
                                    vm.feedPlayerDataModel.userResume("report")
                                }
                                vm.isPausedByShowReportDialog = null
                            }
                            KeyboardUtils.dismissKeyboard(activity.findViewById(R.id.content))
                        }
                        is DialogControlEvent.ShowSuccess -> {
                            f.moreFunsController?.showSuccessDialog()
                        }
                        is DialogControlEvent.ShowRejected -> {
                            f.moreFunsController?.showRejectDialog()
                        }
                        else -> return
                    }
                    // After a Hide, Success or Rejected event, the observer removes itself. Other
                    // event types return earlier and keep it attached.
                    viewModel.dialogControlEvent.removeObserver(this)
                }
            })
        // The submitter gets the aweme id and the author's openId, or an empty string when there
        // is no author.
        viewModel.showReportDialog(
            AwemeReportDataSource(),
            AwemeReportSubmitter(
                aweme.aid, aweme.author?.openId.orEmpty()
            )
        )
        viewModel.requestReportOptions(context)
    }

    private fun initViewPager(view: View) {
        // 初始化 popup view 状态
        mStatusView.errorView?.setOnClickListener {
            mStatusView.loading()
            viewModel.requestReportOptions(context, true)
        }
        // The loading state appears only if options are still missing after 500 ms, so fast loads
        // show no spinner.
        mStatusView.postDelayed({
            if (viewModel.reportOptions.value == null) {
                mStatusView.loading()
            }
        }, 500)
        viewModel.reportOptions.observe(viewLifecycleOwner) {
            // A null value means not loaded yet; an empty list is treated as a load error.
            if (it == null) return@observe
            if (it.isEmpty()) {
                mStatusView.error()
                return@observe
            }
            initOptionsList(it)
            mStatusView.reset()
            mPopupView.dialogElementAdjust()
        }
        viewModel.reportReason.observe(viewLifecycleOwner) {
            // Positive is enabled only when options are loaded and a reason is chosen. In every
            // other case the reason label is filled with an empty string.
            val reasonStr =
                if (viewModel.reportOptions.value == null || it == null) {
                    mPopupView.positiveButton?.isEnabled = false
                    view.context.getString(R.string.aoc_report_reason, "")
                } else {
                    mPopupView.positiveButton?.isEnabled = true
                    view.context.getString(R.string.aoc_report_reason, it.text)
                }
            mReportReason.text = reasonStr
        }
        initReportContent()

        // 上报操作状态
        viewModel.reportStatus.observe(viewLifecycleOwner) {
            // While a submit is pending, the dialog cannot be cancelled and shows the global
            // loading view; any other status restores both.
            if (it is ReportResult.Pending) {
                isCancelable = false
                mGlobalStatusView.loading()
            } else {
                isCancelable = true
                mGlobalStatusView.reset()
            }
            val activity = requireActivity()
            // Only Fail and DuplicateReport show a toast; other results return without a message.
            val msg = when (it) {
                is ReportResult.Fail -> {
                    activity.resources.getString(R.string.aoc_report_fail, it.errorCode, it.errorMsg)
                }
                is ReportResult.DuplicateReport -> {
                    activity.resources.getString(R.string.aoc_duplicate_report)
                }
                else -> return@observe
            }
            AocCompatToastUtils.showToast(activity, msg)
        }
    }

    private fun initOptionsList(list: List<ReportOption>) {
        // Two columns are used on a vertical screen and three otherwise.
        val spanCount = if (ScreenUtils.isVerticalScreen(requireActivity())) 2 else 3
        mOptionList.layoutManager = GridLayoutManager(context, spanCount)

        // 保持选中状态
        val selectedIndex = viewModel.reportReason.value?.let { selectedOption ->
            list.indexOfFirst { it.reason == selectedOption.reason }
        }
        if (selectedIndex == null) {
            viewModel.reportReason.value = null
        }
        // Tapping an option stores it as the reason, which in turn enables the positive button
        // through the reportReason observer.
        mOptionListAdapter = ReportOptionAdapter(list, selectedIndex ?: -1) {
            viewModel.reportReason.value = it
        }
        mOptionList.adapter = mOptionListAdapter

        val horizontalMargin: Int
        val verticalMargin: Int
        requireActivity().resources.run {
            horizontalMargin = getDimensionPixelSize(
                R.dimen.aoc_report_option_list_divider_h
            )
            verticalMargin = getDimensionPixelSize(
                R.dimen.aoc_report_option_list_divider_v
            )
        }
        mOptionList.addItemDecoration(
            GridItemDecoration(horizontalMargin, verticalMargin, false)
        )
    }

    private fun initReportContent() {
        // The Done action plus the raw text input class give a Done key instead of a newline.
        mReportContent.imeOptions = EditorInfo.IME_ACTION_DONE
        mReportContent.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The filter is given MAX_INPUT_LENGTH and the toast callback to report input that goes
        // over the limit.
        mReportContent.filters = arrayOf(CustomLengthFilter(MAX_INPUT_LENGTH, ::showOverlongToast))
        mReportContent.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // 失去焦点时收起输入法
                KeyboardUtils.dismissKeyboard(v)
            }
        }
        mReportContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length, or "0" when the editable is null.
                mLengthHint.text = s?.length?.toString() ?: "0"
            }

        })
        // Writing the stored text back also triggers afterTextChanged, so the counter matches
        // after a restore.
        viewModel.reportContent.observe(viewLifecycleOwner) {
            mReportContent.setText(viewModel.reportContent.value)
        }
    }

    private fun showOverlongToast() {
        // The message text comes from application resources, but the toast needs the fragment's
        // context, and requireContext throws if the fragment is detached.
        val msg = AoContext.getApplication()
            .resources
            .getString(R.string.aoc_report_max_input_length_hint, MAX_INPUT_LENGTH)
        AocCompatToastUtils.showToast(requireContext(), msg)
    }

    /**
     * 点击 PopupView 左按钮的回调（上一步、取消）
     */
    fun onClickNegativeButton() {
        // The keyboard is closed before leaving the form or cancelling.
        KeyboardUtils.dismissKeyboard(view)
        viewModel.lastStep()
    }

    /**
     * 点击 PopupView 右按钮的回调（下一步、提交）
     */
    fun onClickPositiveButton() {
        // Nothing happens until a reason is chosen.
        if (viewModel.reportReason.value == null) return
        // The text is saved into the view model before the network check, so it is kept even when
        // offline.
        viewModel.reportContent.value = mReportContent.text.toString()
        val context = requireContext()
        // Moves forward only when checkNetwork, given the unavailable message, reports a network.
        if (checkNetwork(context, context.resources.getString(R.string.aoc_network_unavailable))) {
            viewModel.nextStep()
        }
    }
}
