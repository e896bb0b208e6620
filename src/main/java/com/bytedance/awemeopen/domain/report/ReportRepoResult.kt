/*
 * Wraps a report-commit result and routes it to exactly one of four callbacks by the server's
 * errNo.
 */
package com.bytedance.awemeopen.domain.report

import com.bytedance.awemeopen.bizmodels.report.ReportResult
import com.bytedance.awemeopen.domain.base.repo.RepoResult

class ReportRepoResult(
    data: ReportResult?,
    error: Exception?
) : RepoResult<ReportResult>(data, error) {

    fun then(
        success: (ReportResult) -> Unit,
        fail: (Exception?, Int) -> Unit,
        needLogin: () -> Unit,
        duplication: () -> Unit
    ) {
        val data = this.data
        val error = this.error

        // Order matters: 12101 (duplicate) and 12001 (login needed) win even if an error is set,
        // while success needs errNo 0 and no error.
        if (data?.errNo == 12101) {
            // already reported
            duplication.invoke()
        } else if (data != null && error == null && data.errNo == 0) {
            success.invoke(data)
        } else if (data?.errNo == 12001) {
            needLogin.invoke()
        } else {
            // With no parsed data, fail gets -1.
            val errorCode = data?.errNo ?: -1
            fail.invoke(error, errorCode)
        }
    }
}
