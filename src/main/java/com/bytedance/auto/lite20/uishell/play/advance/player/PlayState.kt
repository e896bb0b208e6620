package com.bytedance.auto.lite20.uishell.play.advance.player

/**
 * 播放器状态封装
 */
sealed class PlayState
