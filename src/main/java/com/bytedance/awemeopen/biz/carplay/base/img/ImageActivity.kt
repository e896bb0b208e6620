/*
 * Opens a screen hosting an ImageFragment. startActivity nests the caller's Bundle under the
 * "params" extra, which is the key ImageFragment.handleArguments looks up. The other overrides
 * answer hooks of the base activity, and onStop flushes pending pre-draw work when the transition
 * optimizer has a context.
 */
package com.bytedance.awemeopen.biz.carplay.base.img

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.bytedance.awemeopen.biz.carplay.base.activity.AwemeFragmentActivity
import com.bytedance.awemeopen.biz.carplay.base.utils.ActivityUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class ImageActivity : AwemeFragmentActivity<ImageFragment>() {

    companion object {
        /**
         * The Bundle is nested rather than merged into the extras, so the receiver must read it
         * back under "params".
         */
        fun startActivity(context: Context, params: Bundle) {
            val intent = Intent(context, ImageActivity::class.java)
            intent.putExtra("params", params)
            ActivityUtils.startActivity(context, intent)
        }
    }

    override fun createFragment(): ImageFragment {
        return ImageFragment()
    }

    override fun allowShowInMode(show: Boolean): Boolean {
        return !show
    }

    override fun onStop() {
        super.onStop()
        // dispatchOnPreDraw runs any pending OnPreDrawListeners now instead of on the next frame;
        // any Throwable from them is swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun getSystemUIType(): String {
        return "IMAGE"
    }
}
