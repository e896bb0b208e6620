/*
 * Declares the video side of media session control. Metadata and playback state updates are
 * addressed by display id. Incoming controls arrive through a callback that is observed with an
 * Activity and a LifecycleOwner, and there is no explicit unregister call.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

import android.app.Activity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

@BdpService(
        category = "Media",
        title = "视频方控",
        owner = "chenhao",
        desc = "视频方控",
        since = "3.2.0"
)
public interface AoVideoMediaSessionService extends AoCarplayService {

    /**
     * 更新播放信息
     */
    void updateVideoMetadata(int displayId, MediaMetadataCompat metadata);

    /**
     * 更新播放状态
     */
    void updateVideoPlaybackState(int displayId, String videoId, PlaybackStateCompat state);

    /**
     * 监听媒体化消息，比如播放器示意
     */
    void observeMediaSession(Activity activity, LifecycleOwner owner, MediaSessionCompat.Callback callback);
}
