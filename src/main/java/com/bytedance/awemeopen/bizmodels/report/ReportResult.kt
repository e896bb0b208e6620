package com.bytedance.awemeopen.bizmodels.report

import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * The answer to a report; err_no 12101 means the item was already reported.
 */
class ReportResult : ApiResult()
