/*
 * Video player that reuses all of AbsPlayer's behaviour, differing from the audio player only by
 * its label and by passing 1 to MediaPlayer.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

import android.content.Context

import com.bytedance.auto.lite.player.MediaPlayer

import kotlinx.coroutines.CoroutineScope

class PlayerVideo(
    private val context: Context, private val coroutineScope: CoroutineScope,
    private val callback: IPlayerCallback
) : AbsPlayer("Video", MediaPlayer(context, 1), coroutineScope, callback)
