/*
 * Declares the playback controls offered to outside callers. They start playback by media id or by
 * list type, play, pause, seek and skip, query audio focus, playing state, the current item and
 * position, and launch the app with media info.
 */
package com.bytedance.auto.lite20.uishell.play.express;

import android.os.Bundle;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

/**
 * 对外暴露的play控制接口
 */
public interface IMediaWidget {

    void playFromMediaId(String mediaId, Bundle extras);

    /**
     * 上一首
     */
    void previous();

    /*
     * 下一首
     */
    void next();

    /*
     * play
     */
    void play();

    /*
     * pause
     */
    void pause();

    /*
     * 拖动进度条
     */
    void seek(int position);

    /**
     * 按类型播放列表
     */
    void playList(String type);

    /**
     * audio_focus
     */
    boolean isAudioFocus();

    /**
     * 播放状态
     */
    boolean isPlaying();

    /**
     * getMediaInfo
     * 获取当前播放的媒体信息
     */
    FeedItemModel getMediaInfo();


    int getCurrentPosition();

    /**
     * 拉起app
     * @param media
     * @param source
     */
    void enterAppWithMediaInfo(String media, String source);

}
