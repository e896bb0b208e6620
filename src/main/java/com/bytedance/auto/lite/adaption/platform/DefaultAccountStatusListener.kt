/*
 * Gives empty implementations of three account callbacks. The class is open so that subclasses can
 * override only the events they care about.
 */
package com.bytedance.auto.lite.adaption.platform

import com.bytedance.auto.lite.adaption.common.IAccountStatusListener

open class DefaultAccountStatusListener : IAccountStatusListener {

    override fun onAccountChange(oldAccountId: String, newAccountId: String) { }

    override fun onAccountLoginStateChange(accountId: String, isLoggedIn: Boolean) { }

    override fun onBindStatusChange(isBound: Boolean) { }
}
