/*
 * Adapts the platform's AudioManagerProxy to the AoAudioFocusManager interface. Each call to
 * createAudioFocusManager builds one proxy and passes its focus changes to the caller's listener
 * together with the current audio stream. It returns a manager whose four methods all delegate to
 * that same proxy. Subclasses can override getAudioStream to change which stream is reported, both
 * in the listener and in the manager.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl

import android.content.Context

import com.bytedance.auto.lite.adaption.framework.AudioManagerProxy
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusChangeListener
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusManager
import com.bytedance.awemeopen.biz.carplay.env.def.AoAudioFocusService
import com.bytedance.bdp.bdpbase.annotation.BdpServiceImpl

@BdpServiceImpl(
    services = [AoAudioFocusService::class],
    priority = -10,
    owner = "developer1",
    title = "音频内容音频焦点",
    desc = "音频内容音频焦点"
)
open class AoAudioFocusServiceImpl : AoAudioFocusService {
    override fun createAudioFocusManager(
        context: Context,
        usingAudioFocusGain: Boolean,
        listener: AoAudioFocusChangeListener
    ): AoAudioFocusManager {
        // the focus callback reads the proxy it is handed to, so it is captured by reference
        var proxy: AudioManagerProxy? = null
        // The listener's stream also comes from the overridable getAudioStream, so an override
        // affects both reporting paths.
        proxy = AudioManagerProxy(context, if (usingAudioFocusGain) 1 else 0) { focusChange ->
            listener.onAudioFocusChange(focusChange, getAudioStream(proxy!!))
        }

        return object : AoAudioFocusManager {
            override fun abandonAudioFocus() {
                proxy!!.abandonAudioFocus()
            }

            override fun isAudioFocus(): Boolean {
                return proxy!!.isAudioFocus
            }

            override fun getAudioStream(): Int {
                return this@AoAudioFocusServiceImpl.getAudioStream(proxy!!)
            }

            override fun requestAudioFocus(): Int {
                return proxy!!.requestAudioFocus()
            }
        }
    }

    protected open fun getAudioStream(proxy: AudioManagerProxy): Int {
        return proxy.audioStream
    }
}
