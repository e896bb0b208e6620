/*
 * Reports playback state with the current position, and reports media metadata changes.
 */
package com.bytedance.auto.lite.adaption.common;

import android.support.v4.media.MediaMetadataCompat;

public interface VideoPlaybackListener {

    void onVideoPlaybackState(int state, long currentPos);

    void onMediaChanged(MediaMetadataCompat metadataCompat);
}
