/*
 * Keeps two process-wide soda values, a recommend schema and a shortcut title, readable anywhere
 * but set only through the internal update functions.
 */
package com.bytedance.auto.lite20.main.soda

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import kotlin.properties.Delegates.observable

object SodaEnv {
    private const val TAG = "SodaEnv"

    /**
     * Null until the first update; the observer logs old and new value on each assignment, even an
     * unchanged one.
     */
    var schemaSodaRecommend by observable<String?>(null) { _, ov, nv ->
        CubeLogger.d(TAG, "Update schemaSodaRecommend\n\tov ----> $ov\n\tnv ----> $nv")
    }
        private set

    internal fun updateSodaRecommendSchema(schema: String) {
        // 将 schema 中的 //deeplink 替换为 //link
        schemaSodaRecommend = schema.replace("//deeplink", "//link")
    }

    var sodaShortcutTitle by observable<String?>(null) { _, ov, nv ->
        CubeLogger.d(TAG, "Update sodaShortcutTitle\n\tov ----> $ov\n\tnv ----> $nv")
    }
        private set

    internal fun updateSodaShortcutTitle(title: String) {
        sodaShortcutTitle = title
    }
}
