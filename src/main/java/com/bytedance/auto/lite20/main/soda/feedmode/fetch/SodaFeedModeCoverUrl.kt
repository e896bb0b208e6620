/*
 * Holds light and dark variants of a cover's foreground and background image URLs, and picks one
 * on each call according to the app's night mode. The theme is checked again on every call, so the
 * result follows a theme switch without parsing the data again.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SodaFeedModeCoverUrl(@Expose
                                @SerializedName("light_fg")
                                val lightFg: String = "",
                                @Expose
                                @SerializedName("dark_fg")
                                val darkFg: String = "",
                                @Expose
                                @SerializedName("light_bg")
                                val lightBg: String = "",
                                @Expose
                                @SerializedName("dark_bg")
                                val darkBg: String = "") {
    /**
     * Night mode is read from the resumed activity when there is one, otherwise from the
     * application context; night gives darkFg and day gives lightFg.
     */
    fun getFg(): String =
        if (UiManager.isAppNightMode(LifecycleMgr.getResumedActivity() ?: CubeContext.getApplication())) {
            darkFg
        } else {
            lightFg
        }

    /**
     * Same theme check as getFg, choosing between darkBg and lightBg.
     */
    fun getBg(): String =
        if (UiManager.isAppNightMode(LifecycleMgr.getResumedActivity() ?: CubeContext.getApplication())) {
            darkBg
        } else {
            lightBg
        }
}
