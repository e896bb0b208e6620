/*
 * Wraps a pendant from the AoPendantService registered with BdpManager in an IPendant adapter, so
 * callers only deal with IPendant. Each createPendant call asks the service for a new IAoPendant
 * and forwards every lifecycle, video and view call to it unchanged. When the service or the
 * created pendant is null, no adapter is built and null is returned.
 */
package com.bytedance.awemeopen.domain.pendant

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.awemeopen.bizmodels.pendant.IPendant
import com.bytedance.awemeopen.pendant.serviceapi.AoPendantService
import com.bytedance.awemeopen.pendant.serviceapi.IAoPendant
import com.bytedance.bdp.bdpbase.manager.BdpManager

class PendantDomain {
    /**
     * Resolved once, on first access, and cached by lazy; a null lookup is cached too, so later
     * createPendant calls return null without asking BdpManager again.
     */
    private val service: AoPendantService? by lazy {
        BdpManager.getInst().getService(AoPendantService::class.java)
    }

    fun createPendant(): IPendant? {
        val delegate: IAoPendant? = service?.createPendant()
        // Because delegate is a local val, this null check lets the anonymous object below use it
        // as non-null.
        return if (delegate == null) {
            null
        } else {
            // The adapter keeps no state of its own; arguments, including null videoId or
            // startTime, reach the delegate as given.
            object : IPendant {

                override fun onDestroy() {
                    delegate.onDestroy()
                }

                override fun onPause() {
                    delegate.onPause()
                }

                override fun onPlayCompleted(videoId: String?) {
                    delegate.onPlayCompleted(videoId)
                }

                override fun onResume() {
                    delegate.onResume()
                }

                override fun onVideoPause(videoId: String?) {
                    delegate.onVideoPause(videoId)
                }

                override fun onVideoPlay(videoId: String?, startTime: Int?) {
                    delegate.onVideoPlay(videoId, startTime)
                }

                override fun onVideoSelect(videoId: String?) {
                    delegate.onVideoSelect(videoId)
                }

                /**
                 * The view is built entirely by the delegate and returned without changes.
                 */
                override fun createView(viewGroup: ViewGroup, lifecycleOwner: LifecycleOwner): View {
                    return delegate.createView(viewGroup, lifecycleOwner)
                }

            }
        }
    }
}
