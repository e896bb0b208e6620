/*
 * Lets several listeners share one player. Each attach routes play status to the newest listener
 * and records it by hash code, and detach removes it. The player may be released once no attached
 * hash codes remain.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import com.bytedance.awemeopen.infra.base.player.AoPlayer
import com.bytedance.awemeopen.infra.base.player.IAoPlayer
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener

class SharedPlayer(_player : IAoPlayer = AoPlayer.create()) : IAoPlayer by _player {
    /**
     * Keyed by hashCode, so attaching the same listener twice counts only once.
     */
    private var attachSet = mutableSetOf<Int>()

    fun referenceCount() = attachSet.size
    private var activeListener : PlayStatusListener? = null

    fun isActive(listener: PlayStatusListener) = activeListener ==  listener
    fun attach(listener: PlayStatusListener) {
        setPlayStatusListener(listener)
        activeListener = listener
        attachSet.add(listener.hashCode())
    }

    fun detach(listener: PlayStatusListener) {
        if (listener == activeListener) {
            activeListener = null
        }
        attachSet.remove(listener.hashCode())
    }

    fun canRelease() : Boolean {
        return referenceCount() <= 0
    }

}
