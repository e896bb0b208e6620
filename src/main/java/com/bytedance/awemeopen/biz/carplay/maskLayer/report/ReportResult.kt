/*
 * Possible outcomes of a report submission, where only Fail carries a code and message.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

sealed class ReportResult {
    object Success : ReportResult()
    object DuplicateReport : ReportResult()
    object Pending : ReportResult()
    class Fail(val errorCode: Int, val errorMsg: String) : ReportResult()
}
