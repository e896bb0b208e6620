/*
 * Uploads the playback position of a feed item as watch history on the supplied coroutine scope,
 * after filtering out cases that must not be reported. reportPlayHistory runs the checks and
 * refreshes a non-empty historyDuration on the item. It then launches an IO coroutine that waits
 * briefly and submits through UgcRepo. The tasks map keeps one job per itemId, and a newer report
 * for an item cancels the one before it, so rapid updates collapse toward the latest position.
 */
package com.bytedance.auto.lite20.uishell.play.history

import com.bytedance.auto.lite.base.event.GlobalData
import com.bytedance.auto.lite.base.provider.Preference
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.repo.UgcRepo

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class PlayHistoryReporter(private val coroutineScope: CoroutineScope) : IPlayHistory {
    companion object {
        private const val TAG = "PlayHistoryReporter"
    }

    private val tasks = ConcurrentHashMap<String, Job>()

    private fun checkToReportMediaPlayHistory(
        media: FeedItemModel,
        position: Int
    ) {
        // Skipped when logged out, for the empty placeholder item, when traceless reading is on,
        // or for the two listed sources.
        if (!GlobalData.isLogin || media == FeedItemModel.EMPTY_MEDIA || Preference.isTracelessReadEnabled() || media.source == "motor" || media.source == "douyin") {
            return
        }
        media.extra?.let {
            if (it.historyDuration.isNotEmpty()) {
                // Only overwritten when a value already exists; an empty historyDuration stays
                // empty.
                it.historyDuration = position.toString()
            }
        }
        reportMediaPlayHistory(media, position)
    }

    private suspend fun realHistoryReport(media: FeedItemModel, position: Int) {
        // Any failure is swallowed; the task entry is only removed after a successful submit.
        runCatching {
            // This pause gives a newer report for the same item time to cancel this job before it
            // submits.
            delay(100)
            UgcRepo.submitHistory(media, position)
                .await()
            CubeLogger.d(
                TAG, "realHistoryReport, id: ${media.itemId}, title:${media.title}, position: $position"
            )
            tasks.remove(media.itemId)
        }
    }

    private fun reportMediaPlayHistory(media: FeedItemModel, position: Int) {
        CubeLogger.d(
            TAG, "reportMediaPlayHistory, id: ${media.itemId}, title:${media.title} position: $position"
        )
        val task = coroutineScope.launch(Dispatchers.IO) {
            realHistoryReport(
                media, position
            )
        }
        // put returns the job it displaced for this itemId, and that job is cancelled.
        tasks.put(media.itemId, task)?.cancel()
    }

    override fun reportPlayHistory(media: FeedItemModel, position: Int) {
        checkToReportMediaPlayHistory(media, position)
    }
}
