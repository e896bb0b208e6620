/*
 * Player state marking that the media with mediaId is loading.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

class PlayStateLoading(val mediaId: String) : PlayState()
