package com.ss.android.ugc.aweme.player.sdk.smart;

/**
 * Gives the loudness a video should be played at, by its group id.
 */
public interface ISmartVolumeService {

    float getTargetLoudness(String groupId);
}
