/*
 * Adapts a SimKit engine player to the IBdpPlayer contract and also serves as that engine's
 * IPlayerHost, so one object takes calls from the player's users and supplies render targets to
 * the engine. createPlayer forwards each engine callback to whichever BdpPlayStatusListener is
 * currently set, reshaping arguments such as error codes and completion info. prepare converts a
 * BdpPlayRequest and starts playback. setRenderTarget and setVideoLayout record the surface or
 * layout, then pass this host back to the engine through changePlayerHost, which attaches the
 * engine once per layout. reset and release clear the play id and the attachment flag; release
 * also drops the listener and both render targets.
 */
package com.bytedance.awemeopen.infra.plugs.simplayer

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.widget.FrameLayout
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.context.AoHostService
import com.bytedance.awemeopen.servicesapi.log.AoLogService
import com.bytedance.awemeopen.servicesapi.player.BdpPlayRequest
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusInfo
import com.bytedance.awemeopen.servicesapi.player.BdpPlayStatusListener
import com.bytedance.awemeopen.servicesapi.player.BdpPlayerConfig
import com.bytedance.awemeopen.servicesapi.player.IBdpPlayer
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.api.IPlayListener
import com.ss.android.ugc.aweme.simkit.api.IPlayer
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult
import com.ss.android.ugc.playerkit.model.MediaError
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent
import java.util.concurrent.atomic.AtomicBoolean

class AoSimPlayer(val config: BdpPlayerConfig?) : IBdpPlayer, IPlayerHost {

    companion object {
        const val TAG = "AoSimPlayer"
    }

    private val mLoggerService by lazy {
        BdpManager.getInst().getService(AoLogService::class.java)
    }

    private var mListener: BdpPlayStatusListener? = null

    /**
     * Id taken from the last prepare request; it is empty after reset or release, returned by
     * getPlayId and passed to onStopped when a recreated engine is torn down.
     */
    private var playId = ""

    private var mSurface: Surface? = null

    private var mVideoLayout: FrameLayout? = null

    /**
     * Records whether the engine has been attached for the current video layout. changePlayerHost
     * tests and sets it in one getAndSet, so attach runs only once until prepare, reset or release
     * clears it.
     */
    private val isAttached = AtomicBoolean(false)

    /**
     * Initializers run in declaration order, so SimKit is initialised here before the mPlayer
     * initializer below calls createPlayer.
     */
    init {
        SimKitHelper.initSimKit(ServiceManager.getService(AoHostService::class.java).hostApplication, config)
    }

    private var mPlayer = createPlayer()

    private fun createPlayer(): IPlayer {
        val mPlayer = ISimKitService.get().createPlayer()
        // Each callback reads mListener when the event fires, so a listener set after creation
        // still gets events, and events are dropped while it is null.
        mPlayer.onPlayListener = object: IPlayListener {
            override fun onPlayPrepare(sourceId: String) {
                mListener?.onPlayPrepare(sourceId)
            }

            override fun onPlayStop(seqId: String?) {
                mListener?.onStopped(seqId)
            }

            override fun onPlayCompleted(seqId: String?, loopCount: Int) {
                mListener?.onPlayCompleted(seqId, BdpPlayStatusInfo().apply {
                    this.playCount = loopCount
                    // Reads from the engine created in this call, not from the field, so the value
                    // belongs to the engine that reported completion.
                    this.isPlaybackUsedSR = mPlayer.videoInfoProvider.isPlaybackUsedSR
                })
            }

            override fun onPlaying(seqId: String?) {
                mListener?.onPlaying(seqId)
            }

            override fun onPlayPause(seqId: String?) {
                mListener?.onPaused(seqId)
            }

            override fun onRenderFirstFrame(sourceId: String, event: PlayerFirstFrameEvent?) {
                mListener?.onRenderFirstFrame(sourceId, event?.toString())
            }

            override fun onPlayFailed(seqId: String?, error: MediaError?) {
                // A missing error gives code -1 and the message "extra:null,null"; otherwise both
                // extra fields are joined into the message.
                mListener?.onPlayFailed(seqId, error?.errorCode ?: -1, "extra:${error?.errorExtra},${error?.extraInfo}")
            }

            override fun onBufferedPercent(seqId: String?, time: Long, bufferedPercent: Int) {
                mListener?.onBufferedPercent(seqId, time, bufferedPercent)
            }

            override fun onBuffering(seqId: String?, isBuffering: Boolean) {
                // A null seqId becomes an empty string, and both trailing arguments are always -1
                // because the engine callback supplies no values for them.
                mListener?.onBuffering(seqId ?: "", isBuffering, -1, -1)
            }

            override fun onDecoderBuffering(seqId: String?, isBufferingFirstData: Boolean) {
                mListener?.onDecoderBuffering(seqId, isBufferingFirstData)
            }
        }
        return mPlayer
    }

    override fun prepare(request: BdpPlayRequest) {
        playId = request.playId
        val playReq = if (request.isSeries) {
            SimKitHelper.createSeriesRequestFromPlayInfo(request)
        } else {
            SimKitHelper.createRequestFromPlayInfo(request)
        }
        // Dropping both targets and clearing the flag before attach means the engine is attached
        // before play, and the next setVideoLayout attaches it again.
        if (request.resetRenderTarget) {
            mSurface = null
            mVideoLayout = null
            isAttached.set(false)
            attach()
        }
        mPlayer.play(playReq)
    }

    override fun reset(reCreate: Boolean) {
        // With reCreate the old engine is reset and released, sending onStopped if it was still
        // active, and a new engine wired to the same listener replaces it.
        if (reCreate) {
            reset(mPlayer)
            mPlayer = createPlayer()
        } else {
            try {
                mPlayer.reset()
            } catch (t: Throwable) {
                logE("player.reset()\n" + Log.getStackTraceString(t))
            }
        }
        isAttached.set(false)
        playId = ""
    }

    private fun reset(player: IPlayer) {
        // A null playState makes all three tests false, so no onStopped is sent for an engine that
        // reports no state.
        if (player.playState?.isPlaying == true ||
            player.playState?.isLoading == true ||
            player.playState?.isStopped == false
        ) {
            mListener?.onStopped(playId)
        }
        try {
            player.reset()
        } catch (t: Throwable) {
            logE("player.reset()\n" + Log.getStackTraceString(t))
        }
        try {
            player.release()
        } catch (t: Throwable) {
            logE("player.release()\n" + Log.getStackTraceString(t))
        }
    }

    override fun preRender(surface: Surface, request: BdpPlayRequest) {
        logE("AoSimPlayer prerender.")
    }

    override fun preload(preloadList: List<BdpPlayRequest>, useHttpDns: Boolean, sceneId: String) {
        // Preloading goes through the shared SimKit preloader, not through mPlayer, so it works
        // whatever state this player is in.
        val loader = ISimKitService.get().preLoader
        loader.preload(SimKitHelper.toRequest(preloadList), 800)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) =
        mPlayer.configSetter.setVolume(leftVolume, rightVolume)

    override fun setPlaybackSpeed(i: Float) = mPlayer.setSpeed(i)

    /**
     * Falls back to normal speed 1.0 when the engine has no info provider.
     */
    override fun getPlaybackSpeed() = mPlayer.videoInfoProvider?.speed ?: 1.0F

    override fun setPlayStatusListener(listener: BdpPlayStatusListener?) {
        this.mListener = listener
    }


    override fun hasRenderTarget() = mSurface != null || mVideoLayout != null


    override fun getNextPlayerHost() = super<IPlayerHost>.getNextPlayerHost()


    override fun getSurface() = mSurface


    override fun playState() = mPlayer.playState?.state ?: 0


    override fun isPlaying() = mPlayer.playState?.isPlaying ?: false


    override fun getParams() = super<IPlayerHost>.getParams()


    override fun isLoading() = mPlayer.playState?.isLoading ?: false


    /**
     * Returns -1 when unknown; seekTo and getProgressThumb divide by this value.
     */
    override fun getDuration() = mPlayer.videoInfoProvider?.duration ?: -1L


    override fun getCurrentPosition() = mPlayer.videoInfoProvider?.currentPosition ?: -1L


    override fun getWatchDuration() = mPlayer.videoInfoProvider?.watchedDuration ?: -1L


    override fun getPlayViewContainer(): FrameLayout? {
        return mVideoLayout
    }


    override fun isSupportDynamicSpeed(): Boolean {
        return true
    }


    /**
     * Reads the query parameters u0 to u3 of the current URL, so "...?u0=a&u2=b" gives key.urls
     * [a, b]. The codec keys are added only when at least one such parameter exists, and a null
     * URL yields an empty map.
     */
    override fun getVideoInfo(): Map<String, Any?> {
        val map = linkedMapOf<String, Any?>()
        mPlayer.videoInfoProvider.apply {
            val uri = Uri.parse(this.currentPlayingUrl ?: "")
            val relIpList = mutableListOf<String>()
            for (i in 0..3) {
                val ipUrl: String? = uri.getQueryParameter("u$i")
                if (null != ipUrl) {
                    relIpList.add(ipUrl)
                }
            }
            if (relIpList.isNotEmpty()) {
                map["key.urls"] = relIpList
                // Codec type is 1 only when codecName equals 2, and 0 otherwise.
                map["key.video.codec.type"] = if (this.videoInfo?.codecName == 2) 1 else 0
                map["key.video.codec.name"] = this.videoInfo?.hwCodecName
            }

        }
        return map
    }

    override fun isUseTextureViewDirectly() = super<IPlayerHost>.isUseTextureViewDirectly()

    override fun isUseSurfaceDirectly() = super<IPlayerHost>.isUseSurfaceDirectly()

    override fun getPlayerType() = "simkit_ttvideoengine"

    override fun getProgressThumb(progress: Long): Bitmap? {
        return try {
            // Converts the position to a percentage of the duration in the same unit: progress
            // 3000 with duration 12000 requests 25.0. Any exception, including a failed call,
            // yields null.
            val durationRxThumbnail = mPlayer.videoInfoProvider.getProgressThumbRx(progress * 1.0f / getDuration() * 100)
            (durationRxThumbnail.call() as? BitmapThumbResult)?.bitmap
        } catch (e: Exception) {
            null
        }
    }

    override fun resume() = mPlayer.resume()

    override fun pause() = mPlayer.pause()

    override fun setRenderTarget(surface: Surface?) {
        // A null surface is only logged here; the branches below decide what to do with it.
        if (surface == null) logE("RenderTarget illegal.")
        // Stores the first non-null surface, ignores null when none is stored, replaces a
        // different surface, and clears the stored one on null without rehosting. Passing the same
        // surface again still reaches changePlayerHost.
        if (mSurface == null) {
            if (surface == null) return
            mSurface = surface
        } else if (mSurface != surface) {
            if (surface == null) {
                mSurface = null
                return
            } else {
                mSurface = surface
            }
        }
        changePlayerHost()
    }

    override fun setVideoLayout(videoLayout: FrameLayout?) {
        // Uses the same rules as setRenderTarget, applied to the video layout.
        if (videoLayout == null) logE("RenderTarget illegal.")
        if (mVideoLayout == null) {
            if (videoLayout == null) return
            mVideoLayout = videoLayout
        } else if (mVideoLayout != videoLayout) {
            if (videoLayout == null) {
                mVideoLayout = null
                return
            } else {
                mVideoLayout = videoLayout
            }
        }
        changePlayerHost()
    }

    override fun seekTo(position: Long) {
        // The engine seeks by percentage: position 5000 of duration 20000 becomes 25.0.
        mPlayer.seek(position * 1.0f / getDuration() * 100)
    }

    override fun setIsMute(isMute: Boolean) {
        if (isMute) {
            mPlayer.configSetter.mute()
        } else {
            mPlayer.configSetter.unmute()
        }
    }

    override fun startLoadThumbs() {
        mPlayer.videoInfoProvider?.startLoadProgressThumbRx()
    }

    override fun getPlayId() = playId

    override fun stop() {
        mPlayer.stop()
    }

    /**
     * Clears every piece of host state, so hasRenderTarget turns false and the old listener
     * receives no further events.
     */
    override fun release() {
        try {
            mPlayer.release()
        } catch (t: Throwable) {
            logE("player.release()\n" + Log.getStackTraceString(t))
        }
        isAttached.set(false)
        playId = ""
        mListener = null
        mVideoLayout = null
        mSurface = null
    }

    private fun changePlayerHost() {
        // Attaches only when a layout is set and the flag was still false; with no layout the flag
        // is left unchanged.
        if (!(mVideoLayout == null || isAttached.getAndSet(true))) {
            attach()
        }
        try {
            mPlayer.changePlayerHost(this)
        } catch (t: Throwable) {
            logE("player.changePlayerHost()\n" + Log.getStackTraceString(t))
            // If handing over the host fails, attach is tried as a fallback.
            attach()
        }
    }


    private fun attach() {
        try {
            mPlayer.attach(this)
        } catch (t: Throwable) {
            logE("player.attach()\n" + Log.getStackTraceString(t))
        }
    }

    /**
     * Logs at debug level through AoLogService, and only when config has debugMode set; a null
     * config logs nothing.
     */
    private fun logE(msg: String) {
        if (config?.debugMode == true) {
            mLoggerService.d(TAG, msg)
        }
    }
}
