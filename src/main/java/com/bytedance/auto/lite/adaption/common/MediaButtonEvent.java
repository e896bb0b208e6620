/*
 * Handles a media button intent and also receives the original handler, so an implementation can
 * delegate to it and return its result.
 */
package com.bytedance.auto.lite.adaption.common;

import android.content.Intent;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

public interface MediaButtonEvent {
    /**
     * 处理mediabutton事件
     *
     * @param original 原始的处理方法
     */
    boolean onMediaButtonEvent(Intent mediaButtonIntent, Function1<? super Intent, Boolean> original);
}
