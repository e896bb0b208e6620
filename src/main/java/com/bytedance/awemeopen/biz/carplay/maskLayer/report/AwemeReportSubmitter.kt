/*
 * Sends a report for one video on behalf of one user and maps the service's outcome onto the
 * optional handlers of a ReportResultListener. The caller fills that listener in the setup lambda.
 * submit then fires its begin handler before the request, and fires the failure, duplicate or
 * success handler as the service responds.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.common.service.report.IReportService
import com.bytedance.awemeopen.common.service.report.ReportCallback
import com.bytedance.awemeopen.infra.base.context.AoContext

class AwemeReportSubmitter(
    private val awemeId: String,
    private val userOpenId: String
) : IReportSubmitter {
    override fun submit(
        reason: Int,
        reasonText: String,
        reportDesc: String,
        setup: ReportResultListener.() -> Unit
    ) {
        // The listener is configured before onBeginListener runs, so a begin handler set in setup
        // is seen. Any handler left null is skipped.
        val resultListener = ReportResultListener()
        setup(resultListener)
        resultListener.onBeginListener?.invoke()
        AoServiceManager.get(IReportService::class.java).report(
            AoContext.getApplication(),
            101,
            userOpenId,
            getAwemeId(),
            reason,
            null,
            reportDesc,
            null,
            object : ReportCallback {
                override fun onFail(e: Exception?) {
                    // Failures carry code -1, and a null exception or message becomes an empty
                    // string.
                    resultListener.onFailedListener?.invoke(-1, e?.message ?: "")
                }

                override fun onNetworkFail() {
                    // A network failure also uses code -1 but passes the localized
                    // network-unavailable text instead.
                    resultListener.onFailedListener?.invoke(
                        -1,
                        AoContext.getApplication().resources.getString(R.string.aoc_network_unavailable)
                    )
                }

                override fun onDuplication() {
                    resultListener.onDuplicateListener?.invoke()
                }

                override fun onSuccess() {
                    resultListener.onSuccessListener?.invoke()
                }
            }
        )
    }

    override fun getAwemeId(): String {
        return awemeId
    }

}
