/*
 * Holds caller-set callbacks for loading report reasons: a required token source plus optional
 * login-expiry, no-network, success and failure handlers.
 */
package com.bytedance.awemeopen.domain.report

import com.bytedance.awemeopen.domain.base.Continuable

class ReportReasonConfig {
    lateinit var tokenSource: ((String?) -> Unit) -> Unit

    var loginExpire: ((Continuable) -> Unit)? = null

    var noNetwork: (() -> Unit)? = null

    var success: ((List<ReportReason>) -> Unit)? = null

    var fail: ((Exception?) -> Unit)? = null
}
