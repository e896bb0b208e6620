package com.ss.android.ugc.aweme.player.sdk.util

import android.view.Surface
import android.view.SurfaceHolder
import com.ss.android.ugc.aweme.player.sdk.api.ISurfaceListener
import java.util.Collections
import java.util.WeakHashMap

/**
 * What the views know about each surface they hand to the player: its SurfaceHolder, the view
 * that listens for surface refreshes, and whether it is drawn by the native renderer. Keyed
 * weakly, so a dropped surface leaves no entry behind.
 */
private val surfaceHolders: MutableMap<Surface, SurfaceHolder> = Collections.synchronizedMap(WeakHashMap())
private val surfaceListeners: MutableMap<Surface, ISurfaceListener> = Collections.synchronizedMap(WeakHashMap())
private val nativeRenders: MutableMap<Surface, Boolean> = Collections.synchronizedMap(WeakHashMap())

fun addSurfaceToSurfaceHolder(surface: Surface?, holder: SurfaceHolder?) {
    if (surface == null || holder == null) return
    surfaceHolders[surface] = holder
}

fun removeSurfaceToSurfaceHolder(surface: Surface?) {
    surface ?: return
    surfaceHolders.remove(surface)
}

fun getSurfaceHolderFromSurface(surface: Surface?): SurfaceHolder? = surface?.let { surfaceHolders[it] }

fun addSurfaceToListener(surface: Surface?, listener: ISurfaceListener?) {
    if (surface == null || listener == null) return
    surfaceListeners[surface] = listener
}

fun removeSurfaceToListener(surface: Surface?) {
    surface ?: return
    surfaceListeners.remove(surface)
}

fun getListenerFromMap(surface: Surface?): ISurfaceListener? = surface?.let { surfaceListeners[it] }

fun addSurfaceToNativeRender(surface: Surface?, nativeRender: Boolean) {
    surface ?: return
    nativeRenders[surface] = nativeRender
}

fun removeSurfaceToNativeRender(surface: Surface?) {
    surface ?: return
    nativeRenders.remove(surface)
}

/** Null when the surface was never marked. */
fun getNativeRenderFromSurface(surface: Surface?): Boolean? = surface?.let { nativeRenders[it] }
