/*
 * Base fragment that registers a multiple-permission launcher in onCreate and lets only one
 * permission request run at a time. It records when it resumes if a life-event tag is set, and it
 * opens view-intent links that resolve only inside this app. Launch failures are reported and
 * logged, never rethrown.
 */
package com.bytedance.auto.lite.base.core.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.util.Utils
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority

import androidx.activity.result.contract.ActivityResultContracts

import org.json.JSONObject

open class BaseFragment : Fragment() {
    /**
     * Non-null while a permission request is pending; requestMultiPermissions refuses a new
     * request until the result clears it.
     */
    private var activityResultCallback: ((Map<String, Boolean>) -> Unit)? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * True only when UiManager.screenLayout equals the portrait orientation constant.
     */
    protected val mPortrait: Boolean
        get() = UiManager.screenLayout == Configuration.ORIENTATION_PORTRAIT

    open val lifeEventTag: String? = null
    open val lifeEventParams: ((Lifecycle.Event, JSONObject) -> Unit)? = null

    /**
     * Elapsed-realtime milliseconds at the latest onResume; it stays 0 when lifeEventTag is null.
     */
    var resumeTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate as the result API requires, so requestMultiPermissions before
        // onCreate fails on the uninitialized lateinit.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            activityResultCallback?.invoke(it)
            // Clearing after the call lets the next request through.
            activityResultCallback = null
        }
    }

    override fun onResume() {
        super.onResume()

        if (lifeEventTag != null) {
            resumeTime = SystemClock.elapsedRealtime()
        }
    }

    internal fun requestMultiPermissions(
        permissions: Array<String>,
        callback: ((Map<String, Boolean>) -> Unit),
    ): Boolean {
        // A second call before the first result returns false, and its callback is never invoked.
        return if (activityResultCallback != null) {
            false
        } else {
            activityResultCallback = callback
            activityResultLauncher.launch(permissions)
            true
        }
    }

    protected open fun startActivity(link: String?, extras: Bundle? = null) {
        // A null or empty link returns with no report.
        if (link.isNullOrEmpty()) {
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // Restricts resolution to this app's own package; requireActivity throws when
            // detached, which the catch below handles.
            intent.setPackage(requireActivity().packageName)
            extras?.let(intent::putExtras)
            Utils.startActivity(context, intent)
        } catch (e: Throwable) {
            CubeNpth.reportCustomException(
                ExceptionPriority.p2,
                ExceptionBusinessType.Base,
                "startActivity",
                "cannot start Activity link $link",
                e
            )
            e.printStackTrace()
            CubeLogger.e(TAG, "cannot start Activity link $link")
        }
    }

    companion object {
        private const val TAG = "BaseFragment"
    }
}
