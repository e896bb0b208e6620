package com.ss.android.ugc.playerkit.simapicommon.reporter;

/**
 * One host object that serves as the SDK's log, event and monitor sink at once.
 */
public interface IReporter extends IALog, IEvent, IMonitor {
}
