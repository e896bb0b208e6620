/*
 * Turns the surface lifecycle of an ISurfaceHolder into player actions. createView builds a holder
 * through the subclass factory, registers this object as its callback and returns the holder's
 * view. When a surface appears, the pending pre-render, prepare and resume callbacks fire in that
 * order and are then cleared, and a player in STATE_START is resumed, either at once or through
 * the video view's bindSurface. A destroy event sets a flag and drops pending callbacks, so
 * callers must set their callbacks again before the next surface arrives.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.content.Context
import android.util.Log
import android.view.Surface
import android.view.View
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.IAoVideoView
import com.bytedance.awemeopen.infra.base.player.PlayState
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbsSurfaceSource(val videoView: IAoVideoView? = null) : ISurfaceHolder.Callback {

    companion object {
        const val TAG = "AbsSurfaceSource"
    }

    protected var surfaceHolder: ISurfaceHolder? = null

    protected var callbackController = SurfaceAvailableCallbackController()

    /**
     * Set by each destroy and cleared by the next availability, so it records whether the current
     * surface came after a destroyed one.
     */
    private val hasDestroyed = AtomicBoolean(false)

    val surface: Surface?
        get() = surfaceHolder?.surface

    abstract fun createSurfaceHolder(context: Context, reuseSurface: Boolean): ISurfaceHolder

    open fun createView(context: Context): View {
        // Any earlier holder is released first, so its surface does not outlive its replacement.
        surfaceHolder?.release()
        // Always asks for reuse; a TextureViewHolder then keeps its texture across destroy events.
        val holder = createSurfaceHolder(context, true)
        surfaceHolder = holder
        holder.setSurfaceCallback(this)
        return holder.view
    }

    private fun onSurfaceAvailableInner() {
        // Without a surface nothing fires and the callbacks stay pending for the next
        // availability.
        surfaceHolder?.surface?.let { surface ->
            val aid = videoView?.customPlayer?.playId()
            // Read before clearCallback below, which would otherwise always make this false.
            val hasPrepareCallback = callbackController.hasPrepareCallback()
            // getAndSet both reads the flag and resets it, so only the first availability after a
            // destroy sees true.
            val destroyed = hasDestroyed.getAndSet(false)
            AoLogger.i(
                TAG,
                "onSurfaceAvailable#${surface.hashCode()} aid=$aid hasPrepareCallback=$hasPrepareCallback hasDestroyed=$destroyed "
            )
            // Each callback runs against at most one surface, because all three are cleared right
            // after firing.
            callbackController.apply {
                onPreRenderSurfaceAvailable(surface)
                prepare(surface)
                playerResume(surface)
                clearCallback()
            }
            videoView?.let { view ->
                view.customPlayer?.let { player ->
                    val action = {
                        if (!aid.isNullOrEmpty() && player.playState == PlayState.STATE_START) {
                            AoLogger.i(TAG, "onSurfaceAvailable#${surface.hashCode()} aid=$aid player.resume()")
                            player.resume()
                        }
                    }
                    // Resume right away only when a prepare callback was pending and the surface was not recreated
                    if (hasPrepareCallback && !destroyed) {
                        action()
                    } else {
                        view.bindSurface(action)
                    }
                }
            }
        }
    }

    private fun onSurfaceDestroyedInner() {
        val surface = surfaceHolder?.surface
        val aid = videoView?.customPlayer?.playId()
        AoLogger.i(TAG, "onSurfaceDestroyed#${surface?.hashCode() ?: 0} aid=$aid")
        // Makes the next availability resume through bindSurface instead of resuming directly.
        hasDestroyed.set(true)
        callbackController.clearCallback()
    }

    /**
     * Exceptions are logged and swallowed, so a failing callback does not propagate into the
     * view's surface callbacks.
     */
    override fun onSurfaceAvailable() {
        try {
            onSurfaceAvailableInner()
        } catch (e: Exception) {
            AoLogger.e(TAG, "onSurfaceAvailable\n" + Log.getStackTraceString(e))
        }
    }

    override fun onSurfaceDestroyed() {
        try {
            onSurfaceDestroyedInner()
        } catch (e: Exception) {
            AoLogger.e(TAG, "onSurfaceDestroyed\n" + Log.getStackTraceString(e))
        }
    }

    open fun release() {
        surfaceHolder?.release()
        surfaceHolder = null
    }

    fun setPreRenderCallback(preRenderCallback: PreRenderCallback) {
        callbackController.setPreRenderCallback(preRenderCallback)
    }

    fun setPrepareCallback(prepareCallback: PrepareCallback) {
        callbackController.setPrepareCallback(prepareCallback)
    }

    fun setResumeCallback(resumeCallback: PlayerResumeCallback) {
        callbackController.setPlayerResumeCallback(resumeCallback)
    }
}
