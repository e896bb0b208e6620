/*
 * Hosts an AuthorFragment in the generic fragment activity and answers AuthorCallback queries
 * through that fragment. Callers launch it through the companion, and on stop it may force a
 * pre-draw pass on its window.
 */
package com.bytedance.awemeopen.biz.carplay.author

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class AuthorActivity : AwemeFragmentActivity<AuthorFragment>(), AuthorCallback {

    companion object {
        /**
         * The caller's bundle is wrapped as a single extra under the "params" key, not merged into
         * the intent's own extras.
         */
        fun startActivity(context: Context, params: Bundle) {
            val intent = Intent(context, AuthorActivity::class.java)
            intent.putExtra("params", params)
            ActivityUtils.startActivity(context, intent)
        }
    }

    override fun allowShowInMode(inMode: Boolean): Boolean {
        return !inMode
    }

    override fun createFragment(): AuthorFragment {
        return AuthorFragment()
    }

    override fun getSystemUIType(): String {
        return "AUTHOR"
    }

    /**
     * False whenever findFragment returns null.
     */
    override fun isSameUser(user: User): Boolean {
        val fragment = findFragment()
        return fragment?.isSameUser(user) ?: false
    }

    override fun onStop() {
        super.onStop()
        // Runs only when the optimizer holds a context and on API 21 or newer; any Throwable from
        // the dispatch is swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
