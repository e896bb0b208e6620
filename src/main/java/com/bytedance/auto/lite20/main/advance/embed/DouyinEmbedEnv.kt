/*
 * Holds a process-wide feed mode string, logs every assignment to it, and maps it to a
 * HomeFeedMode each time the mode is read.
 */
package com.bytedance.auto.lite20.main.advance.embed

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.home.HomeFeedMode
import kotlin.properties.Delegates

object DouyinEmbedEnv {
    private const val TAG = "DouyinEmbedEnv"

    var douyinFeedModeString by Delegates.observable(
        initialValue = "switch",
        onChange = { _, _, new ->
            CubeLogger.d(TAG, "update douyinFeedModeString: $new")
        }
    )

    /**
     * Recomputed on every read: "switch" gives SWITCH, "multi_column_card" gives
     * MULTI_COLUMN_CARD, and any other value falls back to RECOMMEND.
     */
    val douyinFeedMode: HomeFeedMode
        get() = when (douyinFeedModeString) {
            "switch" -> HomeFeedMode.SWITCH
            "multi_column_card" -> HomeFeedMode.MULTI_COLUMN_CARD
            else -> HomeFeedMode.RECOMMEND
        }
}
