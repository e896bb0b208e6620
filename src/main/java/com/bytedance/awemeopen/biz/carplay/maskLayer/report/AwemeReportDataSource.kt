/*
 * Loads report reasons asynchronously from the report service and maps each one to a ReportOption,
 * passing the whole list to the caller's callback. Both the exception path and the network-failure
 * path deliver an empty list instead of an error, so the caller gets a list in every case shown
 * here.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

import android.content.Context
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.common.service.report.IReportService
import com.bytedance.awemeopen.common.service.report.ReportReasonCallback
import com.bytedance.awemeopen.domain.report.ReportReason
import com.bytedance.awemeopen.infra.base.context.AoContext

class AwemeReportDataSource : IReportDataSource {
    override fun getReportOptions(
        context: Context,
        lang: String,
        callback: (List<ReportOption>) -> Unit,
    ) {
        AoServiceManager.get(IReportService::class.java).getReportReasonList(
            context,
            101,
            lang,
            null,
            object : ReportReasonCallback {
                override fun onFail(e: Exception?) {
                    callback(defaultList())
                }

                override fun onNetworkFail() {
                    callback(defaultList())
                }

                override fun onSuccess(data: MutableList<ReportReason>) {
                    // Inside apply the receiver is the redirect-classify string, so
                    // equals(it.classify, true) is the case-insensitive String.equals. A reason
                    // whose classify matches that string gets isReportChannelAvailable = false,
                    // and any other value, including null, gets true.
                    AoContext.getApplication().resources.getString(R.string.aoc_report_redirect_classify).apply {
                        val result = mutableListOf<ReportOption>()
                        data.forEach {
                            result.add(
                                ReportOption(
                                    it.text,
                                    it.reasonType,
                                    !equals(it.classify, true)
                                )
                            )
                        }
                        // The service's order is kept, and an empty success list also yields an
                        // empty result.
                        callback(result)
                    }
                }
            }
        )
    }

    /**
     * Returns a string resource id, not text.
     */
    override fun getTitle(): Int {
        return R.string.aoc_report
    }

    private fun defaultList(): List<ReportOption> {
        return emptyList()
    }

}
