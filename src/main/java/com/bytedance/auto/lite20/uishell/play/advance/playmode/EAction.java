/*
 * Names the playback steps that a play-mode strategy turns into an index.
 */
package com.bytedance.auto.lite20.uishell.play.advance.playmode;

/**
 * 播放操作：
 * 封装播放的的一些Action，交给播放模式策略组进行具体实现
 */
public enum EAction {
    PREV,
    NEXT,
    AUTO_NEXT
}
