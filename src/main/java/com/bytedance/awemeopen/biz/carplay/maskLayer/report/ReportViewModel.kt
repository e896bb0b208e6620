/*
 * Drives a two-page report dialog: page 0 picks a reason and page 1 submits it. showReportDialog
 * must run first, because it installs the data source and submitter that the option loading and
 * submit steps depend on. requestReportOptions loads options per language and resets the page.
 * nextStep and lastStep then move between pages or close the dialog. Submitter callbacks are
 * mapped onto reportStatus and onto dialogControlEvent.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.MutableLiveEvent
import com.bytedance.awemeopen.biz.carplay.base.utils.I18nUiKit

class ReportViewModel : ViewModel() {

    private var lang: String? = null
    val dialogControlEvent = MutableLiveEvent<DialogControlEvent>()
    private var dataSource: IReportDataSource? = null
    private val _currentPage = MutableLiveData<Int>()
    val currentPage: LiveData<Int> = _currentPage
    val reportReason = MutableLiveData<ReportOption>()
    val reportContent = MutableLiveData<String>()
    private val _reportOptions = MutableLiveData<List<ReportOption>?>()
    val reportOptions: LiveData<List<ReportOption>?> = _reportOptions
    private val _reportTitle = MutableLiveData<Int>()
    val reportTitle: LiveData<Int> = _reportTitle
    private var submitter: IReportSubmitter? = null
    private val _reportStatus = MutableLiveData<ReportResult>()
    val reportStatus: LiveData<ReportResult> = _reportStatus

    /**
     * Until this runs, _currentPage is null, so nextStep, lastStep and updateCurrentPage do
     * nothing.
     */
    private fun resetPagePosition() {
        _currentPage.value = SELECT_REASON_PAGE
    }

    private fun showFailedDialog() {
        dialogControlEvent.value = DialogControlEvent.ShowRejected
    }

    private fun showSuccessDialog() {
        dialogControlEvent.value = DialogControlEvent.ShowSuccess
    }

    private fun submit() {
        // Nothing is sent when no reason is selected or no submitter is installed; missing content
        // is sent as an empty string.
        reportReason.value?.let { reportOption ->
            submitter?.submit(
                reportOption.reason,
                reportOption.text,
                reportContent.value ?: "",
            ) {
                it.onBegin {
                    _reportStatus.value = ReportResult.Pending
                }
                it.onSuccess {
                    _reportStatus.value = ReportResult.Success
                    showSuccessDialog()
                }
                it.onFailed { code, errorMsg ->
                    _reportStatus.value = ReportResult.Fail(code, errorMsg)
                    // Failure and duplicate both close the report dialog without a result dialog,
                    // so their outcome is visible only through reportStatus.
                    dismissReportDialog()
                }
                it.onDuplicate {
                    _reportStatus.value = ReportResult.DuplicateReport
                    dismissReportDialog()
                }
            }
        }
    }

    private fun updateCurrentPage(value: Int) {
        // Applies a relative offset and does nothing while the page is null; for example, page 0
        // with +1 becomes SUBMIT_PAGE.
        _currentPage.value?.let {
            _currentPage.value = it + value
        }
    }

    fun dismissReportDialog() {
        dialogControlEvent.value = DialogControlEvent.HideReport
    }

    fun lastStep() {
        // Any page value other than these two, including null, is ignored.
        when (_currentPage.value) {
            SUBMIT_PAGE -> {
                updateCurrentPage(-1)
            }

            SELECT_REASON_PAGE -> {
                dismissReportDialog()
            }
        }
    }

    fun nextStep() {
        when (_currentPage.value) {
            SELECT_REASON_PAGE -> {
                // With no selection, or a channel that is not available, the rejected dialog is
                // shown instead of advancing.
                if (reportReason.value?.isReportChannelAvailable == true) {
                    updateCurrentPage(1)
                } else {
                    showFailedDialog()
                }
            }

            SUBMIT_PAGE -> {
                submit()
            }
        }
    }

    fun notifyDialogDismissed() {
        dialogControlEvent.value = DialogControlEvent.HideReport
    }

    fun requestReportOptions(context: Context?, forceRequest: Boolean = false) {
        context ?: return
        val language = I18nUiKit.getLanguageForApi()
        // A language change discards cached options, which forces the refetch check below.
        if (language != lang) {
            _reportOptions.value = null
        }
        // Fetches when nothing is cached, or when forced and the cached list is empty. A second
        // call in the same language with options already loaded does nothing.
        if (_reportOptions.value == null || (forceRequest && _reportOptions.value?.isEmpty() == true)) {
            lang = language
            resetPagePosition()
            // Before showReportDialog, dataSource is null, so no fetch happens even though lang
            // and the page were already updated.
            dataSource?.getReportOptions(context, language) {
                _reportOptions.setValue(it)
            }
        }
    }

    fun showReportDialog(
        dataSource: IReportDataSource,
        submitter: IReportSubmitter,
    ) {
        this.dataSource = dataSource
        this.submitter = submitter
        _reportTitle.setValue(dataSource.getTitle())
        dialogControlEvent.value = DialogControlEvent.ShowReport
    }

    companion object {
        private const val SELECT_REASON_PAGE = 0
        private const val SUBMIT_PAGE = 1
    }
}
