package com.bytedance.auto.lite20.uishell.play.advance.player

/**
 * 播放器播放完毕
 * @property mediaId String
 */
class PlayStateCompletion(val mediaId: String) : PlayState()
