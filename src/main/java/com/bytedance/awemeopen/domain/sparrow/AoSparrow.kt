/*
 * Launches the Sparrow main menu when its entrance class is on the classpath, and reports whether
 * the launch call went through.
 */
package com.bytedance.awemeopen.domain.sparrow

import android.content.Context

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.ActivityUtil

object AoSparrow {
    /**
     * Opens the Sparrow main menu through reflection, so the entrance module stays optional.
     */
    @JvmStatic
    fun tryEnterSparrow(
        context: Context
    ): Boolean {
        // Catching Throwable turns a missing class, a missing method or an error thrown inside the
        // launch into a logged false result rather than a crash.
        return try {
            val entrance = Class.forName("com.bytedance.awemeopen.common.sparrow.AoSparrowEntrance")
            // The null receiver requires startMainMenuActivity to be a static method taking one
            // Context; anything else makes invoke throw, which returns false.
            entrance.getMethod("startMainMenuActivity", Context::class.java).invoke(null, context)
            true
        } catch (e: Throwable) {
            AoLogger.e("AoSparrow", with(ActivityUtil) { e.stackTraceToString() })
            false
        }
    }
}
