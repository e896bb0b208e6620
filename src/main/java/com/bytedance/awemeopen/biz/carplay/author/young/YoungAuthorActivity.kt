/*
 * Hosts the author page fragment in young mode only and answers author callback checks by asking
 * that fragment. A static helper opens it, packing its arguments under the "params" extra.
 */
package com.bytedance.awemeopen.biz.carplay.author.young

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bytedance.awemeopen.biz.carplay.author.AuthorCallback
import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils
import com.bytedance.awemeopen.bizmodels.profile.User
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class YoungAuthorActivity : AwemeFragmentActivity<YoungAuthorFragment>(), AuthorCallback {

    /**
     * Returns false when young mode is off, so the page is allowed only in young mode.
     */
    override fun allowShowInMode(youngMode: Boolean): Boolean {
        return youngMode
    }

    override fun createFragment(): YoungAuthorFragment {
        return YoungAuthorFragment()
    }

    override fun getSystemUIType(): String = "AUTHOR"

    override fun isSameUser(user: User): Boolean {
        // False when no fragment is found.
        return findFragment()?.isSameUser(user) ?: false
    }

    override fun onStop() {
        super.onStop()
        // On Lollipop or newer, when the optimizer has a context, forces a pre-draw pass on stop;
        // any throwable is swallowed so this call cannot break onStop.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.getViewTreeObserver().dispatchOnPreDraw()
            } catch (ignore: Throwable) {
            }
        }
    }

    companion object {
        fun startActivity(context: Context, params: Bundle) {
            val intent = Intent(context, YoungAuthorActivity::class.java)
            // Arguments travel as one nested Bundle under the key "params".
            intent.putExtra("params", params)
            ActivityUtils.startActivity(context, intent)
        }
    }

}
