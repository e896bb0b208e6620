/*
 * Sends analytics events for POIs: a click event on every call, and a show event only the first
 * time a given POI id is passed to this reporter instance. Both events carry the same POI fields.
 */
package com.bytedance.auto.lite30.llm.lbs.ui.report

import com.bytedance.auto.lite.infra.core.applog.CubeAppLogger
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi

class LbsReporter {
    companion object {
        private const val TAG = "LbsReporter"
    }

    private val reporter = CubeAppLogger
    /**
     * Ids already reported as shown. The set is never cleared, so each POI id is sent as shown at
     * most once per reporter.
     */
    private val shownIds = linkedSetOf<Long>()

    private fun isVideo(poi: Poi) = if (poi.hasVideo) "1" else "0"

    private fun reportPoi(eventName: String, poi: Poi, index: Int) {
        reporter.report2(eventName) {
            // The sequence number is 1-based, so list index 0 is sent as 1.
            it.put("seq_number", index + 1)
            it.put("is_video", this@LbsReporter.isVideo(poi))
            it.put("poi_distance", poi.distanceMeter)
            it.put("poi_id", poi.id)
            it.put("poi_score", poi.score)
            it.put("ave_price", poi.cost)
            it.put("poi_type", poi.typeName)
        }
    }

    fun reportClick(poi: Poi, index: Int) {
        reportPoi("search_poi_click", poi, index)
    }

    fun reportShow(poi: Poi, index: Int) {
        // A repeated show for the same id returns here without reporting.
        if (poi.id in shownIds) {
            return
        }
        shownIds.add(poi.id)
        reportPoi("search_poi_show", poi, index)
    }
}
