package com.bytedance.auto.lite20.uishell.ui.seek;

/**
 * <p>
 * 用于多个 ISeekBarListener 的管理
 * </p>
 */
public interface ICompositeSeekBarListener {
    /**
     * 将会在触发 {@link ISeekBarListener} 中任一方法后回调
     */
    void addSeekBarListener(ISeekBarListener seekBarListener);

    /**
     * Counterpart of addSeekBarListener; pass the same instance that was added.
     */
    void removeSeekBarListener(ISeekBarListener seekBarListener);
}
