package com.bytedance.awemeopen.biz.carplay.env.def;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bytedance.bdp.bdpbase.annotation.BdpService;

import java.util.List;

/**
 * 音频服务
 */
@BdpService(
        category = "Media",
        title = "音频方控",
        owner = "chenhao",
        desc = "音频方控",
        since = "3.2.0"
)
public interface AoAudioMediaSessionService extends AoCarplayService {

    /**
     * 更新播放列表信息
     */
    void updateAudioPlaylist(List<MediaSessionCompat.QueueItem> playlist, String audioId);

    /**
     * 更新音频信息
     */
    void updateAudioMetadata(MediaMetadataCompat metadata);

    /**
     * 更新播放状态
     */
    boolean updateAudioPlaybackState(String audioId, PlaybackStateCompat state);

    /**
     * 初始化媒体相关的参数
     *
     */
    void initMediaSession();

    /**
     * 注册方控的回调
     */
    void registerMediaSession(MediaSessionCompat.Callback callback);

    /**
     * 取消注册方控的回调
     */
    void unregisterMediaSession(MediaSessionCompat.Callback callback);

    /**
     * 获取当前的播放的音频id
     */
    String getCurrentAudioId();

    /**
     * 获取方控schema对应的key
     */
    String getMediaSchemaKey();

    /**
     * 获取当前的播放页面的名字
     */
    String getMediaPageSource();

}
