/*
 * Hosts YoungMyFondSwitchFeedFragment as its single fragment and reports FEED as its system UI
 * type. While its scope is registered, it listens for login-scope changes and finishes itself when
 * a change reports false. regScope and unregScope must be called as a pair, since both use one
 * listener stored under the LoginScopeChangeListener class name.
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.young.myfond

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.scope.login.MySelfScope

class YoungMyFondFeedActivity: AwemeFragmentActivity<YoungMyFondSwitchFeedFragment>(), MySelfScope {
    /**
     * Allowed only in young mode, like the other young pages.
     */
    override fun allowShowInMode(value: Boolean): Boolean {
        // Passes the incoming flag back unchanged.
        return value
    }

    override fun createFragment(): YoungMyFondSwitchFeedFragment {
        return YoungMyFondSwitchFeedFragment()
    }

    override fun getSystemUIType(): String {
        return "FEED"
    }

    /**
     * lazy keeps one instance, so removeListener is given the same object that addListener
     * received.
     */
    private val loginScopeListener by lazy {
        object : LoginScopeChangeListener(activityName()) {
            override fun onChange(event: String, value: Boolean) {
                // Only a false value closes the page; a true value is ignored.
                if (!value) {
                    finish()
                }
            }
        }
    }

    override fun regScope() {
        // The base registration runs before this listener is added, and unregScope likewise calls
        // super before removing it.
        super.regScope()
        scopeService.addListener(
            LoginScopeChangeListener::class.java.name,
            loginScopeListener
        )
    }

    override fun unregScope() {
        super.unregScope()
        scopeService.removeListener(
            LoginScopeChangeListener::class.java.name,
            loginScopeListener
        )
    }
}
