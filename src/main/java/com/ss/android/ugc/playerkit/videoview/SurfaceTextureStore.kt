/*
 * Keeps released SurfaceTextures for reuse, each stamped with the elapsed-realtime moment it was
 * stored, and releases any kept longer than the configured valid time. tryStore adds entries up to
 * the size cap and queues a what-0 message on the main looper. handleMessage answers that message
 * with trimStore, which evicts expired entries and requeues itself for the next oldest one.
 * getSurfaceTexture removes one entry and hands it back.
 */
package com.ss.android.ugc.playerkit.videoview

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.radar.SimRadar
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps released SurfaceTextures for later reuse, dropping those older than the valid time.
 */
internal class SurfaceTextureStore : Handler.Callback {

    private val storeMaxSize: Int = PlayerSettingCenter.getSurfaceTextureStoreMaxSize()

    private val storeMaxValidTime: Long = PlayerSettingCenter.getSurfaceTextureStoreValidTime()

    private val handler = Handler(Looper.getMainLooper(), this)

    /**
     * Maps each stored texture to its storage time from curTime().
     */
    private val textureStore = ConcurrentHashMap<SurfaceTexture, Long>()

    private fun curTime() = SystemClock.elapsedRealtime()

    private fun trimStore() {
        val curTime = curTime()
        val originSize = textureStore.size
        textureStore.filterValues {
            // The test is strictly greater, so an entry aged exactly the valid time survives this
            // pass.
            curTime - it > storeMaxValidTime
        }.map {
            // Only a successful remove releases the texture, so one that getSurfaceTexture has
            // already taken is not released.
            if (textureStore.remove(it.key) != null) {
                it.key.release()
            }
        }
        // Example: valid time 5000, oldest entry stored at 1000, now 4000: delay 1000+5000+1-4000
        // = 2001, firing at 6001 when its age 5001 exceeds 5000; the +1 prevents an exact-age
        // no-op pass.
        textureStore.values.minOrNull()?.let {
            tryTrimDelay(it + storeMaxValidTime + 1 - curTime())
        }
        SimRadar.keyScan("TextureView", "DTextureView: trimStore, store.size: $originSize -> ${textureStore.size}")
    }

    private fun tryTrimDelay(delay: Long) {
        // Queues a trim only if none is pending, so repeated stores do not pile up messages.
        if (handler.hasMessages(0).not()) {
            handler.sendEmptyMessageDelayed(0, delay)
        }
    }

    /**
     * get SurfaceTexture.
     * if exists, return and clear in store.
     * if doesn't, return null
     */
    fun getSurfaceTexture(): SurfaceTexture? {
        // Iteration order of the hash map, not age, decides which texture is returned.
        val texture: SurfaceTexture? = textureStore.keys.firstOrNull().apply {
            if (this != null) {
                textureStore.remove(this)
            }
        }
        SimRadar.keyScan(
            "TextureView", "DTextureView: getSurfaceTexture: $texture, store.size = ${textureStore.size}"
        )
        return texture
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 0) {
            safe { trimStore() }
        }
        return true
    }

    /**
     * store Surface Texture.
     * return true if success, false if failure.
     */
    fun tryStore(surfaceTexture: SurfaceTexture?): Boolean {
        // When the store is full the texture is not kept and false is returned.
        if (surfaceTexture == null || textureStore.size >= storeMaxSize) {
            SimRadar.keyScan("TextureView", "DTextureView: tryStoreOrRelease: $this -> Release, store.size = ${textureStore.size}")
            return false
        }
        val curTime = curTime()
        // Storing a texture already present only refreshes its timestamp.
        textureStore[surfaceTexture] = curTime
        tryTrimDelay(storeMaxValidTime)
        SimRadar.keyScan("TextureView", "DTextureView: tryStoreOrRelease: $this Store, -> store.size = ${textureStore.size}")
        return true
    }
}
