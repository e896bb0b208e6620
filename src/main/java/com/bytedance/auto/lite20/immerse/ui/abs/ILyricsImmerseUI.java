/*
 * Declares the lyric views for an immersive screen: the lyric view, the song name and singer
 * labels, and the root view.
 */
package com.bytedance.auto.lite20.immerse.ui.abs;

import android.view.View;
import android.widget.TextView;

import com.bytedance.auto.lite20.immerse.widget.LyricView;

/**
 * @description 音频沉浸式布局UI接口，歌词
 */
public interface ILyricsImmerseUI {
    View getRootView();

    LyricView getCustomLyricView();

    TextView getImmerseAudioLyricMusicName();

    TextView getImmerseAudioLyricMusicSinger();
}
