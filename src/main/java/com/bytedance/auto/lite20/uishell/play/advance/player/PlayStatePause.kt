/*
 * Player state marking that the media with mediaId is paused.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

class PlayStatePause(val mediaId: String) : PlayState()
