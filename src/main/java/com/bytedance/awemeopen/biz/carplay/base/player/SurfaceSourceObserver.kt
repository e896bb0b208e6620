/*
 * Holds surface sources tied to a lifecycle. When that lifecycle reaches ON_DESTROY, it releases
 * every saved source and empties the set, so no source is released twice.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.awemeopen.infra.base.player.surface.AbsSurfaceSource

class SurfaceSourceObserver : LifecycleEventObserver {
    var set = mutableSetOf<AbsSurfaceSource>()
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            set.forEach {
                it.release()
            }
            set.clear()
        }
    }

    fun saveSurfaceSource(surfaceSource: AbsSurfaceSource) {
        set.add(surfaceSource)
    }
}
