/*
 * Activity with no UI that starts audio playback from an intent extra and closes right away.
 * onCreate passes the "uri" extra to a synchronous play call, turns the result code into an error
 * toast, and then calls finish. onStop forces a pre-draw pass, guarded by the transition
 * optimizer's context and the API level.
 */
package com.bytedance.auto.lite.apps.framework.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.auto.lite.apps.framework.R
import com.bytedance.auto.lite.base.util.ToastUtils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.mediaservice.audio.StartPlayKt
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class AudioStartActivity : AppCompatActivity() {
    /**
     * Result -1 shows a media-not-found message and -2 a general error message. Any other code
     * shows nothing.
     */
    private fun toast(result: Int) {
        when (result) {
            -1 -> {
                ToastUtils.show(R.string.app_media_not_found, this)
            }
            -2 -> {
                ToastUtils.show(R.string.uishell_error_tips, this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras
        CubeLogger.d(TAG, "bundle: $bundle")
        if (bundle != null) {
            // If the "uri" key is missing, null is passed to the play call as is.
            val uri = bundle.getString(KEY_PLAY_URI)
            toast(StartPlayKt.playImmediatelySync(uri))
        }
        // Runs whether or not extras were present, so the activity never stays open.
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Dispatch a pre-draw pass on the decor view while the transition optimizer is active
        if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Any Throwable from the dispatch is caught and dropped, so onStop finishes
                // normally.
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (tr: Throwable) {
            }
        }
    }

    companion object {
        const val TAG = "AudioStartActivity"
        private const val KEY_PLAY_URI = "uri"
    }
}
