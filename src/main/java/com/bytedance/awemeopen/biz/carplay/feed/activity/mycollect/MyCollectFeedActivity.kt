/*
 * Hosts one switch-feed fragment built by createFragment and closes itself when the login scope
 * reports a logout. A lazily built LoginScopeChangeListener is added to scopeService in regScope
 * and removed in unregScope, both under the listener class name as key. On logout it first sets
 * isForbidBackListen on the listen page's view model, then calls finish. The screen is allowed
 * only outside editing mode and reports system UI type "FEED".
 */
package com.bytedance.awemeopen.biz.carplay.feed.activity.mycollect

import android.os.Build
import androidx.fragment.app.Fragment
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.scope.login.LoginScopeChangeListener
import com.bytedance.awemeopen.biz.carplay.base.scope.login.MySelfScope
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class MyCollectFeedActivity : AwemeFragmentActivity<MyCollectSwitchFeedFragment>(), MySelfScope {

    /**
     * Lazy, so activityName() is read on first use; the one instance is shared by regScope and
     * unregScope, which lets removal match the listener that was added.
     */
    private val loginScopeListener by lazy {
        object : LoginScopeChangeListener(activityName()) {
            override fun onChange(event: String, curLogin: Boolean) {
                // The hard cast expects findFragment to return a MyCollectSwitchFeedFragment; any
                // other type throws before the login check.
                val f = findFragment() as MyCollectSwitchFeedFragment
                // Only a logout (curLogin false) acts; a login event leaves the activity open.
                if (curLogin.not() && f is SwitchFeedFragment) {
                    (f.findFragment("tag.listen") as? ListenFeedFragment)?.viewModel?.isForbidBackListen = true
                    finish()
                }
            }
        }
    }

    override fun allowShowInMode(isEditing: Boolean) = !isEditing

    override fun getSystemUIType() = "FEED"

    override fun createFragment() = MyCollectSwitchFeedFragment()

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop() and only when EnterTransitionCrashOptimizer has a context on
        // API 21 or later; any Throwable from the dispatch is dropped, so onStop returns normally.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.getViewTreeObserver().dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }

    override fun regScope() {
        super.regScope()
        scopeService.addListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
    }

    override fun unregScope() {
        super.unregScope()
        scopeService.removeListener(LoginScopeChangeListener::class.java.name, loginScopeListener)
    }

}
