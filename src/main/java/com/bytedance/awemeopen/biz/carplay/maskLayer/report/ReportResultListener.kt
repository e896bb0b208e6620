/*
 * Stores optional callbacks for the begin, success, failure and duplicate outcomes of a report
 * submission. ReportViewModel.submit registers its handlers through these setters inside the block
 * it passes to the submitter.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

class ReportResultListener {

    internal var onBeginListener: (() -> Unit)? = null
    internal var onSuccessListener: (() -> Unit)? = null
    /**
     * Receives an Int code and a String message, which ReportViewModel wraps into
     * ReportResult.Fail.
     */
    internal var onFailedListener: ((Int, String) -> Unit)? = null
    internal var onDuplicateListener: (() -> Unit)? = null

    fun onBegin(action: () -> Unit) {
        onBeginListener = action
    }

    fun onSuccess(action: () -> Unit) {
        onSuccessListener = action
    }

    fun onFailed(action: (Int, String) -> Unit) {
        onFailedListener = action
    }

    fun onDuplicate(action: () -> Unit) {
        onDuplicateListener = action
    }
}
