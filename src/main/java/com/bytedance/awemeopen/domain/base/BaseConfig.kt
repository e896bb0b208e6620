/*
 * Callback settings for callers: tokenSource must be assigned before it is read, and the other
 * handlers are optional.
 */
package com.bytedance.awemeopen.domain.base

open class BaseConfig {
    open lateinit var tokenSource: () -> String
    open var noNetwork: (() -> Unit)? = null
    open var loginExpire: ((Continuable) -> Unit)? = null
    var fail: ((Exception) -> Unit)? = null
}
