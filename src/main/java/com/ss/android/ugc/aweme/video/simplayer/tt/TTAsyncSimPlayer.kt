/*
 * Runs TTSimPlayer's playback commands on a dedicated "SimThread" HandlerThread while async mode
 * is on, and calls them directly on the caller's thread otherwise. Each command checks
 * asyncEnable() again, so the same instance can switch from queued to direct calls once cold boot
 * finishes, when the setting limits async mode to cold boot. The queued calls, the async config
 * setter and the async video info provider share one work handler, so their work runs one at a
 * time in posting order. A posted command has not taken effect when the method returns.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer
import com.ss.android.ugc.aweme.video.PlayRequest
import com.ss.android.ugc.aweme.video.simplayer.AsyncConfigSetter
import com.ss.android.ugc.aweme.video.simplayer.ConfigSetter
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer
import com.ss.android.ugc.aweme.video.simplayer.PlayerCreateConfig
import com.ss.android.ugc.playerkit.coldboot.Cbof
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.android.ugc.playerkit.model.PrepareData

class TTAsyncSimPlayer : TTSimPlayer {
    /**
     * Keeping the Lazy object lets release() check isInitialized() and so avoid creating and
     * starting a thread only to quit it.
     */
    private val mSimThreadLazy = lazy { HandlerThread("SimThread").apply { start() } }
    private val mSimThread: HandlerThread by mSimThreadLazy
    /**
     * The first access creates the Handler and, through mSimThread, starts the thread.
     */
    private val mWorkHandler: Handler by lazy {
        Handler(mSimThread.looper)
    }
    /**
     * The setting is read once per instance, on first use, so later changes to it do not affect
     * this player.
     */
    private val onlyForColdBoot: Boolean by lazy {
        PlayerSettingCenter.SIM_PLAYER_ASYNC_MODE_ONLY_FOR_COLD_BOOT
    }

    constructor(player: ISimplifyPlayer) : super(player)

    constructor(
        player: ISimplifyPlayer, isKeepState: Boolean,
        playerCreateConfig: PlayerCreateConfig,
    ) : super(player, isKeepState, playerCreateConfig)

    // Async mode stays on unless it is limited to cold boot and cold boot has already finished.
    private fun asyncEnable(): Boolean {
        return !(onlyForColdBoot && Cbof.coldBootFinished)
    }

    /**
     * The Bundle is captured by reference and read only when the posted task runs, so changes the
     * caller makes to it before then are seen.
     */
    override fun configGaussianParams(gaussianParams: Bundle) {
        if (asyncEnable()) {
            mWorkHandler.post { super.configGaussianParams(gaussianParams) }
        } else {
            super.configGaussianParams(gaussianParams)
        }
    }

    /**
     * Created on the first getConfigSetter() call made in async mode, and reused after that. It
     * wraps the direct setter mConfigSetter together with the shared work handler.
     */
    private val mAsyncConfigSetter: ConfigSetter by lazy {
        AsyncConfigSetter(
            mPlayer, mConfigSetter, mWorkHandler
        )
    }

    override fun getConfigSetter(): ISimPlayer.IConfigSetter {
        return if (asyncEnable()) {
            mAsyncConfigSetter
        } else {
            super.getConfigSetter()
        }
    }

    /**
     * Built with this player and the same work handler, so the provider's posted tasks queue
     * behind the commands posted here.
     */
    private val mAsyncVideoInfoProvider: ISimPlayer.IVideoInfoProvider by lazy {
        TTAsyncVideoInfoProvider(
            mPlayer, this, mKeepState, mWorkHandler
        )
    }

    override fun getVideoInfoProvider(): ISimPlayer.IVideoInfoProvider {
        return if (asyncEnable()) {
            mAsyncVideoInfoProvider
        } else {
            super.getVideoInfoProvider()
        }
    }

    override fun pause() {
        if (asyncEnable()) {
            mWorkHandler.post { super.pause() }
        } else {
            super.pause()
        }
    }

    override fun pause(release: Boolean) {
        if (asyncEnable()) {
            mWorkHandler.post { super.pause(release) }
        } else {
            super.pause(release)
        }
    }

    override fun prepare(playRequest: PlayRequest) {
        if (asyncEnable()) {
            mWorkHandler.post { super.prepare(playRequest) }
        } else {
            super.prepare(playRequest)
        }
    }

    override fun prepare(playData: PrepareData) {
        if (asyncEnable()) {
            mWorkHandler.post { super.prepare(playData) }
        } else {
            super.prepare(playData)
        }
    }

    override fun prepareNext(playRequest: PlayRequest) {
        if (asyncEnable()) {
            mWorkHandler.post { super.prepareNext(playRequest) }
        } else {
            super.prepareNext(playRequest)
        }
    }

    override fun prepareNext(playData: PrepareData) {
        if (asyncEnable()) {
            mWorkHandler.post { super.prepareNext(playData) }
        } else {
            super.prepareNext(playData)
        }
    }

    /**
     * In async mode, quitSafely runs after super.release() and after every task posted earlier, so
     * no queued command is lost. Tasks posted after the looper quits are not run.
     */
    override fun release() {
        if (asyncEnable()) {
            mWorkHandler.post {
                super.release()
                mSimThread.quitSafely()
            }
        } else {
            super.release()
            // Direct path: the thread is quit only if an earlier async call created it.
            if (mSimThreadLazy.isInitialized()) {
                mSimThread.quitSafely()
            }
        }
    }

    override fun reset() {
        if (asyncEnable()) {
            mWorkHandler.post { super.reset() }
        } else {
            super.reset()
        }
    }

    override fun resume() {
        if (asyncEnable()) {
            mWorkHandler.post { super.resume() }
        } else {
            super.resume()
        }
    }

    /**
     * The progress value is captured when the call is posted, so seeks made in a row are applied
     * in the order they were called.
     */
    override fun seek(progress: Float) {
        if (asyncEnable()) {
            mWorkHandler.post { super.seek(progress) }
        } else {
            super.seek(progress)
        }
    }

    override fun setEnableTextureRender(enableTextureRender: Boolean) {
        if (asyncEnable()) {
            mWorkHandler.post { super.setEnableTextureRender(enableTextureRender) }
        } else {
            super.setEnableTextureRender(enableTextureRender)
        }
    }

    override fun setSurface(surface: Surface) {
        if (asyncEnable()) {
            mWorkHandler.post { super.setSurface(surface) }
        } else {
            super.setSurface(surface)
        }
    }

    override fun setSurface(surface: Surface, directly: Boolean) {
        if (asyncEnable()) {
            mWorkHandler.post { super.setSurface(surface, directly) }
        } else {
            super.setSurface(surface, directly)
        }
    }

    override fun sleep() {
        if (asyncEnable()) {
            mWorkHandler.post { super.sleep() }
        } else {
            super.sleep()
        }
    }

    override fun stop() {
        if (asyncEnable()) {
            mWorkHandler.post { super.stop() }
        } else {
            super.stop()
        }
    }
}
