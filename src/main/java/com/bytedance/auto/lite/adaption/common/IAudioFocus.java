package com.bytedance.auto.lite.adaption.common;

import android.content.Context;
import android.media.AudioManager;

import kotlin.jvm.functions.Function0;

/**
 * 音频焦点，由平台创建（Platform.createAudioFocus），AudioManagerProxy 持有
 */
public interface IAudioFocus {

    /**
     * @param mediaType 0 音频，1 视频
     * @param listener  焦点变化回调
     */
    void init(Context context, int mediaType, AudioManager.OnAudioFocusChangeListener listener);

    int audioStream();

    /**
     * 拦截器返回 true 时不申请焦点
     */
    void setInterceptor(Function0<Boolean> func);

    int getMediaType();

    boolean isAudioFocus();

    /**
     * @return 是否立即获得焦点
     */
    boolean requestAudioFocus();

    /**
     * @return AudioManager 的申请结果
     */
    int requestAudioFocusResult();

    void release();
}
