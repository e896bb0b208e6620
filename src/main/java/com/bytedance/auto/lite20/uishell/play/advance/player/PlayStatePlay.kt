/*
 * Player state marking that the media with mediaId is playing.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

class PlayStatePlay(val mediaId: String) : PlayState()
