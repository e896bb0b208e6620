/*
 * One report choice: label, reason code and whether it can be submitted.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer.report

data class ReportOption(
    val text: String = "",
    val reason: Int = -1,
    val isReportChannelAvailable: Boolean = true
)
