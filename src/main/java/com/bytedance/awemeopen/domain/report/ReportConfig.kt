/*
 * Bundles callbacks for a report request: a token provider plus optional outcome handlers.
 */
package com.bytedance.awemeopen.domain.report

import com.bytedance.awemeopen.domain.base.Continuable

class ReportConfig {
    /**
     * Must be set before it is read; it hands back a possibly null token through the given
     * callback.
     */
    lateinit var tokenSource: ((String?) -> Unit) -> Unit
    var success: (() -> Unit)? = null
    var fail: ((Exception?) -> Unit)? = null
    var duplication: (() -> Unit)? = null
    var noNetwork: (() -> Unit)? = null
    var loginExpire: ((Continuable) -> Unit)? = null
}
