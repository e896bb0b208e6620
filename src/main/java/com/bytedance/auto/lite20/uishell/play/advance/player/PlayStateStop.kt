/*
 * Player state marking that the media with mediaId is stopped.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

class PlayStateStop(val mediaId: String) : PlayState()
