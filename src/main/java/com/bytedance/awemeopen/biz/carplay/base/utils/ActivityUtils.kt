/*
 * Starts activities on the display that AoScreenSuitableService reports for the given context,
 * falling back to a plain start when it reports none or the device is below API 26. Each of the
 * three entry points reads the display id first, then picks a fragment, an Activity, a result
 * launcher or a bare Context as the starter. Any exception thrown while starting is reported
 * through CarplayExceptionReporter instead of being rethrown. ActivityOptionsCompatImpl lets the
 * display-bound platform ActivityOptions travel through the AndroidX launcher API.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

object ActivityUtils {

    /**
     * Shared name for all three error reports; the type and sign arguments tell the call sites
     * apart.
     */
    private const val CUSTOM_EXCEPTION_NAME = "activity_utils_start_activity"

    fun startActivity(context: Context, intent: Intent) {
        // The service lookup and getCurrentDisplayId run before the try, so a failure here reaches
        // the caller rather than the reporter.
        val displayService = CarplayEnv.getService(AoScreenSuitableService::class.java)
        val launchDisplayId = displayService.getCurrentDisplayId(context)
        try {
            // ActivityOptions.launchDisplayId needs API 26, so older devices and a null id take
            // the plain start without options.
            if (null == launchDisplayId || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startActivity(intent)
            } else {
                val options = ActivityOptions.makeBasic()
                options.launchDisplayId = launchDisplayId
                context.startActivity(intent, options.toBundle())
            }
        } catch (e: Exception) {
            // The exception is swallowed after reporting, so callers get no signal that nothing
            // was started.
            CarplayExceptionReporter.reportCustomException(
                CUSTOM_EXCEPTION_NAME,
                errorPriority = ErrorPriority.p0,
                type = "activity",
                sign = "start_activity",
                errorInfo = e.message, throwable = e
            )
        }
    }

    fun startActivityForResult(
        activity: Activity,
        fragment: Fragment?,
        intent: Intent,
        requestCode: Int
    ) {
        val displayService = CarplayEnv.getService(AoScreenSuitableService::class.java)
        val launchDisplayId = displayService.getCurrentDisplayId(activity)
        try {
            if (null == launchDisplayId || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Starting through the fragment routes the result to the fragment's
                // onActivityResult rather than the host activity's.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode)
                } else {
                    activity.startActivityForResult(intent, requestCode)
                }
            } else {
                val options = ActivityOptions.makeBasic()
                options.launchDisplayId = launchDisplayId
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, options.toBundle())
                } else {
                    activity.startActivityForResult(intent, requestCode, options.toBundle())
                }
            }
        } catch (e: Exception) {
            CarplayExceptionReporter.reportCustomException(
                CUSTOM_EXCEPTION_NAME,
                errorPriority = ErrorPriority.p0,
                type = "activity",
                sign = "start_activity_for_result",
                errorInfo = e.message, throwable = e
            )
        }
    }

    fun startActivityOrByLauncher(
        context: Context,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val displayService = CarplayEnv.getService(AoScreenSuitableService::class.java)
        val launchDisplayId = displayService.getCurrentDisplayId(context)
        try {
            if (null == launchDisplayId || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // A registered launcher takes priority; the context is then used only for the
                // display lookup.
                if (null != launcher)
                    launcher.launch(intent)
                else {
                    // Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's own intent object.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            } else {
                val options = ActivityOptions.makeBasic()
                options.launchDisplayId = launchDisplayId
                if (null != launcher)
                    // launch only accepts ActivityOptionsCompat, so the platform options are
                    // wrapped; the wrapper's toBundle hands over the bundle holding
                    // launchDisplayId.
                    launcher.launch(intent, ActivityOptionsCompatImpl(options))
                else {
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent, options.toBundle())
                }
            }
        } catch (e: Exception) {
            CarplayExceptionReporter.reportCustomException(
                CUSTOM_EXCEPTION_NAME,
                errorPriority = ErrorPriority.p0,
                type = "activity",
                sign = "start_activity_by_launcher",
                errorInfo = e.message, throwable = e
            )
        }
    }

    /**
     * Wraps a platform ActivityOptions and answers the compat calls from it, with version checks
     * that turn unsupported calls into no-ops or null.
     */
    class ActivityOptionsCompatImpl(private val mActivityOptions: ActivityOptions) :
        ActivityOptionsCompat() {
        override fun requestUsageTimeReport(receiver: PendingIntent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivityOptions.requestUsageTimeReport(receiver)
            }
        }

        override fun getLaunchBounds(): Rect? {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                null
            } else mActivityOptions.launchBounds
        }

        /**
         * Below API 24 the bounds are dropped and this wrapper is returned; otherwise the bounds
         * are set on the wrapped options and the result is wrapped anew.
         */
        override fun setLaunchBounds(screenSpacePixelRect: Rect?): ActivityOptionsCompat {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                this
            } else ActivityOptionsCompatImpl(
                mActivityOptions.setLaunchBounds(
                    screenSpacePixelRect
                )
            )
        }

        override fun toBundle(): Bundle {
            return mActivityOptions.toBundle()
        }

        override fun update(otherOptions: ActivityOptionsCompat) {
            // Only merges options from another instance of this wrapper; other
            // ActivityOptionsCompat implementations are ignored.
            if (otherOptions is ActivityOptionsCompatImpl) mActivityOptions.update(otherOptions.mActivityOptions)
        }
    }
}
