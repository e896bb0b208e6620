/*
 * Reports prepare timestamps and durations for each groupId, with source set to one of the four
 * constants to say which layer measured the value.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

public interface IPrepareTimeInfoCallback {
    int TIMESTAMP_FROM_SIM_PLAYER = 1;

    int TIMESTAMP_FROM_PLAY_SESSION = 2;

    int DURATION_FROM_CONCRETE_PLAYER = 3;

    int DURATION_FROM_SIMPLIFY_PLAYER_IMPL = 4;

    void prepareTimestamp(String groupId, int source, long timestamp);

    void prepareDuration(String groupId, int source, int durationMS);
}
