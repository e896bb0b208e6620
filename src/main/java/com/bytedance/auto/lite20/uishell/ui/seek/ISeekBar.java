/*
 * Merges listener registration and external-area seek callbacks into one type, and adds a
 * manual-seeking query.
 */
package com.bytedance.auto.lite20.uishell.ui.seek;

/**
 * 对外的 SeekBarView 接口定义
 */
public interface ISeekBar extends ICompositeSeekBarListener, IExternalAreaSeekListener {

    boolean isSeekingManually();
}
