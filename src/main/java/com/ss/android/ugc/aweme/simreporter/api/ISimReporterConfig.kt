package com.ss.android.ugc.aweme.simreporter.api

import com.ss.android.ugc.playerkit.simapicommon.SimContext
import com.ss.android.ugc.playerkit.simapicommon.reporter.IEvent
import java.util.concurrent.ExecutorService

/**
 * What SimReporterService needs from the host: where the play reports go and the thread they are
 * built on. Both default to the SimKit's own (its event reporter and its serial executor).
 */
interface ISimReporterConfig {
    fun getEvent(): IEvent? = SimContext.event()

    fun getExecutor(): ExecutorService? = SimContext.getSpecifiedExecutor()
}
