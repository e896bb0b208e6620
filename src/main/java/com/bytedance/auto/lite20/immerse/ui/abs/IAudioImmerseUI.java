/*
 * Declares the views that an audio immersive screen must expose to code that drives playback UI.
 * These include background and cover images, a buffering animation image, position and duration
 * labels, and a seek bar. There are play, previous, next, loop-or-speed and playlist buttons, a
 * favorite icon and a category dropdown. It also covers the back button, loading status view and
 * finish overlay. Callers work through these getters rather than through a concrete layout class.
 */
package com.bytedance.auto.lite20.immerse.ui.abs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.auto.lite.base.ui.widget.IStatusView;
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView;
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

/**
 * @description 音频沉浸式布局UI接口，功能按钮
 */
public interface IAudioImmerseUI {
    View getRootView();

    ImageView getImmerseAudioBg();

    ImageView getBufferAnimImageView();

    ImageView getImmerseImgAudioSource();

    TextView getImmerseTvPosition();

    TextView getImmerseTvDuration();

    MusicFuncBtnView getImmerseImgAudioLoopModeOrSpeed();

    MusicFuncBtnView getImmerseImgAudioNext();

    MusicFuncBtnView getImmerseImgAudioPlayCtl();

    MusicFuncBtnView getImmerseImgAudioPrevious();

    MusicFuncBtnView getImmerseImgAudioPlaylist();

    ImageView getImmerseAudioFavoriteImg();

    SeekBar getImmerseSeekBar();

    ImmerseAudioCategoryDropView getImmerseAudioCategoryDropdown();

    /**
     * 沉浸式返回按钮视图
     */
    BackView getImmerseBtnBack();

    /**
     * 加载视图
     */
    IStatusView getImmerseAudioLoading();

    /**
     * 播放完成蒙层
     */
    ImmersePlayFinishLayout getImmerseFinishLayout();
}
