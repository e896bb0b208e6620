/*
 * Defines a play-mode strategy that reports its mode and turns an action plus the current index
 * into a target index.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode;

/**
 * 播放模式操作定义：
 * 通过Action动作，计算出目标索引
 */
public interface IPlayModeStrategy {

    EPlayMode getMode();

    int calcIndex(EAction action, int index);

    void onSelected();

    void onUnselected();
}
