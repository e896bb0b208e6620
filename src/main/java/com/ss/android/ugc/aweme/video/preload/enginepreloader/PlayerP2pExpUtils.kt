/*
 * Each function returns, unchanged, the value the given experiment reports for one strategy field;
 * nothing is stored, so every call asks the experiment again.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import com.ss.android.ugc.aweme.video.preload.api.IPreloaderExperiment

/**
 * The peer-to-peer strategy values the preloader hands the engine, read from the preloader
 * experiment.
 */
object PlayerP2pExpUtils {
    /**
     * The experiment is passed in rather than held, so callers may read from whichever experiment
     * they have; no range check or default is applied to the Int.
     */
    fun p2pStragetyExpiredTime(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyExpiredTimeExperiment()

    fun p2pStragetyMinPlayNumber(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyMinPlayNumberExperiment()

    fun p2pStragetyMaxBufferingTime(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyMaxBufferingTimeExperiment()

    fun p2pStragetyMaxLeaveWaitTime(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyMaxLeaveWaitTimeExperiment()

    fun p2pStragetyMinNetSpeed(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyMinNetSpeedExperiment()

    fun p2pStragetyXyLibValue(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyXyLibValueExperiment()

    fun p2pStragetyEnableSyndns(experiment: IPreloaderExperiment): Int =
        experiment.P2pStragetyEnableSyndnsExperiment()
}
