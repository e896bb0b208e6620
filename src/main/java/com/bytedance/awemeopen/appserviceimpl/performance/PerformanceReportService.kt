/*
 * Implements performance reporting as a thin pass-through. First-frame and generic metric events
 * go unchanged to a single PerformanceReportDomain, and recycling clears that same domain.
 */
package com.bytedance.awemeopen.appserviceimpl.performance

import com.bytedance.awemeopen.common.service.performance.IPerformanceReportService
import com.bytedance.awemeopen.domain.performance.PerformanceReportDomain
import com.bytedance.awemeopen.infra.base.event.ParamsProvider

class PerformanceReportService : IPerformanceReportService {
    /**
     * This is built on first access, so a recycle that comes before any report creates the domain
     * only to clear it.
     */
    private val performanceReportDomain by lazy {
        PerformanceReportDomain()
    }

    override fun onRecycle() {
        performanceReportDomain.clear()
    }

    override fun reportFirstFrame(
        enterFrom: String,
        firstFrameFrom: String,
        timestamp: Long,
        position: Int,
        total: Int,
        authorId: String,
        groupId: String,
        imprId: String,
        fromGroupId: String,
        provider: ParamsProvider?
    ) {
        // The arguments are forwarded in their declared order, and the provider may be null.
        performanceReportDomain.reportFirstFrame(enterFrom, firstFrameFrom, timestamp, position, total, authorId, groupId, imprId, fromGroupId, provider)
    }

    override fun reportPerformanceEvent(eventName: String, metrics: Map<String, Any>, provider: ParamsProvider?) {
        performanceReportDomain.reportPerformanceEvent(eventName, metrics, provider)
    }
}
