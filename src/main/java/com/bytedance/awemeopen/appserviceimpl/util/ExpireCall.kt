/*
 * Wraps a call that takes a Continuable so that, before the call runs, the given LoginConfig is
 * marked afterExpireCall = true; with a null config the call just runs.
 */
package com.bytedance.awemeopen.appserviceimpl.util

import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.domain.base.Continuable

class ExpireCall(private val loginConfig: LoginConfig?, private val incomeCall: ((Continuable) -> Unit)) : ((Continuable) -> Unit) {
    override fun invoke(continuable: Continuable) {
        loginConfig?.let {
            it.afterExpireCall = true
        }
        incomeCall.invoke(continuable)
    }
}
