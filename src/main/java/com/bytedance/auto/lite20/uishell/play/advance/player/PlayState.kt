package com.bytedance.auto.lite20.uishell.play.advance.player

/**
 * 播放器状态封装
 * Abstract rather than sealed: PlayStateIdle is a Java class, and Java may not extend a sealed
 * class, so a `when` over PlayState used as a value needs an else branch.
 */
abstract class PlayState
