package com.bytedance.auto.lite20.uishell.ui.seek;

/**
 * seek 前触发的拦截回调，用于在 SeekBar 被 seek 前触发的数据处理与拦截
 *
 */
public interface ISeekInterceptor {
    /**
     * @return true：阻断
     */
    boolean onInterceptSeek();
}
