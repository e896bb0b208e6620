/*
 * Process-wide store of resume positions keyed by source id, plus a sleep flag used to decide
 * whether backgrounding is reported as a resume.
 */
package com.ss.android.ugc.playerkit.model

import java.util.HashMap

object LifecycleModel {
    private val resumePositionMap = HashMap<String, Long>(1)

    /**
     * 释放播放器之前的位置
     */
    fun clearResumePosition() {
        resumePositionMap.clear()
    }

    fun getResumePosition(sourceId: String?): Int {
        sourceId ?: return 0
        // A null or unknown id gives 0, and the stored Long is narrowed with toInt.
        return resumePositionMap[sourceId]?.toInt() ?: 0
    }

    var isSleepingV2 = false

    fun setResumePosition(source: String?, positionMs: Long) {
        source ?: return
        resumePositionMap[source] = positionMs
    }

    /**
     * 后台时是否需要做onResume回调
     */
    fun shouldCallbackAsResume(prepareData: PrepareData?): Boolean {
        prepareData ?: return false
        // True only if sleeping, the strategy is 2 and this data allows sleep resume, so strategy
        // 1 gives false.
        if (isSleepingV2 &&
            Config.getInstance().playerBackgroundSleepStrategy == 2 &&
            !prepareData.disableSleepResume
        ) {
            return true
        }
        return false
    }
}
