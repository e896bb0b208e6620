package com.bytedance.auto.lite.apps.framework.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * 大图检测接口
 */
public interface IHugeImageChecker {

    /**
     * Name of the rule this checker applies.
     */
    String getRuleName();

    /**
     * 是否是大图
     *
     * @param host   上下文
     * @param target 所在view
     * @param value  目标bitmap
     * @return true 是大图
     */
    boolean isHugeImage(Context host, View target, Bitmap value);
}
