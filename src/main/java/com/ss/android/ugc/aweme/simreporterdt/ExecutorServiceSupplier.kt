/*
 * Supplies report executors: each invoke builds a new ReportExecutorService wrapping whatever
 * SimContext.getSpecifiedExecutor() returns at that call.
 */
package com.ss.android.ugc.aweme.simreporterdt

import com.ss.android.ugc.aweme.simreporterdt.utils.ReportExecutorService
import com.ss.android.ugc.playerkit.simapicommon.SimContext

object ExecutorServiceSupplier: () -> ReportExecutorService {

    override fun invoke(): ReportExecutorService {
        return ReportExecutorService(
            SimContext.getSpecifiedExecutor()
        )
    }
}
