package com.ss.android.ugc.aweme.simkit.api;

/**
 * The host's hook into SimKit's play reports; a player keeps the one it is given.
 */
public interface ISimReporterListener {
}
