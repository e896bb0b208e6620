package com.bytedance.auto.lite20.uishell.ui.seek;

/**
 * 用于对于 ISeekBar 外来的实践区域，对于 ISeekBar 的事件处理
 */
public interface IExternalAreaSeekListener {
    /**
     * 将会在 SeekBarView 中滑动更新 seek 时被调用
     *
     * @param progress   进度 0 ~ 1
     */
    void onExternalAreaSeekUpdate(float progress);

    /**
     * 将会在 SeekBarView 中滑动 seek 开始后调用
     */
    void onExternalAreaSeekStart();

    /**
     * 将会在 SeekBarView 中滑动 seek 结束调用
     */
    void onExternalAreaSeekEnd();
}
