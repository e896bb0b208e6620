/*
 * Player state marking that the media with mediaId is being prepared.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

class PlayStatePrepare(val mediaId: String) : PlayState()
