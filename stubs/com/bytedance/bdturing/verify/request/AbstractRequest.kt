// Stand-in for the closed captcha (BdTuring) SDK: a kind of verification the SDK can run.
package com.bytedance.bdturing.verify.request

abstract class AbstractRequest {
    abstract val type: Int
    abstract val verifyType: String
    abstract val serviceType: String
    abstract val eventLimits: Int

    /** Adds this kind's own query parameters to the verification page URL. */
    abstract fun buildUrl(queryBuilder: StringBuilder)
}
