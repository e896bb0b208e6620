// Stand-in for the closed captcha (BdTuring) SDK: a kind of verification the SDK can run, and the page URL
// that runs it.
package com.bytedance.bdturing.verify.request

abstract class AbstractRequest {
    abstract val type: Int
    abstract val verifyType: String
    abstract val serviceType: String
    abstract val eventLimits: Int

    open val fullscreen: Boolean = false
    open val loading: Boolean = true

    /** Adds this kind's own query parameters to the verification page URL. */
    abstract fun buildUrl(queryBuilder: StringBuilder)

    /** The verification page, on the verification host, with this kind's parameters. */
    val url: String
        get() {
            val query = StringBuilder()
            query.append("type=").append(verifyType)
            buildUrl(query)
            return "$HOST/$serviceType?$query"
        }

    companion object {
        const val HOST = "https://verify.example/captcha"
    }
}
