/*
 * Wraps one ISimPlayer, created when the object is built, behind the IPlayer interface. Playlist,
 * host, resume and strategy calls go to a strategy object picked once from config, while seek,
 * speed, reset, radio mode and prepareNext go straight to the sim player; pause and stop go to
 * both. An OnUIPlayListenerImpl is shared by the player and the strategy, and it carries the
 * outside play listener and reporter listener. release() nulls the player, strategy and UI
 * listener, so later safe calls through these fields do nothing, and getters then hand null to
 * fresh adapters.
 */
package com.ss.android.ugc.aweme.simkit.impl.player

import android.view.Surface
import com.ss.android.ugc.aweme.simkit.DebugLog
import com.ss.android.ugc.aweme.simkit.ISimKitService
import com.ss.android.ugc.aweme.simkit.SimKitServiceProvider
import com.ss.android.ugc.aweme.simkit.api.IPlayListener
import com.ss.android.ugc.aweme.simkit.api.IPlayRequest
import com.ss.android.ugc.aweme.simkit.api.IPlayer
import com.ss.android.ugc.aweme.simkit.api.IPlayerHost
import com.ss.android.ugc.aweme.simkit.api.ISimReporterListener
import com.ss.android.ugc.aweme.simkit.api.PlayerOptions
import com.ss.android.ugc.aweme.simkit.behavior.IUserBehavior
import com.ss.android.ugc.aweme.simkit.config.player.PlayerParams
import com.ss.android.ugc.aweme.simkit.impl.SimHelper
import com.ss.android.ugc.aweme.simkit.impl.adapters.ConfigSetterAdapter
import com.ss.android.ugc.aweme.simkit.impl.adapters.PlayStateAdapter
import com.ss.android.ugc.aweme.simkit.impl.adapters.VideoInfoProviderAdapter
import com.ss.android.ugc.aweme.simkit.impl.reporter.SdkReporterInfoFetcher
import com.ss.android.ugc.aweme.simkit.impl.reporter.SdkSimReporterListener
import com.ss.android.ugc.aweme.simkit.impl.rules.IStrategy
import com.ss.android.ugc.aweme.simkit.impl.rules.PlayerHookManager
import com.ss.android.ugc.aweme.simkit.impl.strategy.StrategyManager
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayerService
import com.ss.android.ugc.playerkit.radar.SimRadar
import com.ss.android.ugc.playerkit.simapicommon.SimContext

class PlayerImpl(playerParams: PlayerParams) : IPlayer {

    /**
     * Nullable only so that release() can drop it; the two builder flags come straight from the
     * params.
     */
    private var mSimPlayer: ISimPlayer? = ISimPlayerService.get().createSimPlayerFromBuilder(playerParams.isSingleThreadModeV3, playerParams.isSuperResolutionEnabled)

    private val TAG = "PlayerImpl"
    private var mListener: IPlayListener? = null
    /**
     * Property initializers run in order, so the sim player already exists here, but mListener is
     * still null; the real listener arrives later through setOnPlayListener.
     */
    private var mOnUIPlayListenerImpl: OnUIPlayListenerImpl? =
        OnUIPlayListenerImpl(mListener, mSimPlayer, this)
    private var playerHookManager: IStrategy? = null

    init {

        // init runs after all property initializers, so both the player and the UI listener are
        // ready to be wired here.
        mSimPlayer?.setOnUIPlayListener(mOnUIPlayListenerImpl)
        mSimPlayer?.setMonitor(SimContext.monitor())

        //根据config配置项，判断是否需要初始化perfEvent相关配置
        if (ISimKitService.get().config.simPlayerConfig
                .perfEventEnabled() || SimKitServiceProvider.getService().config.simPlayerConfig
                .perfEventEnabledInPlayRequest()) {
            // Either perf-event flag turns on both the reporter info fetcher and the reporter
            // listener; if both flags are off, neither is installed.
            mSimPlayer?.configSetter?.setSdkReporterInfoFetcher(SdkReporterInfoFetcher())
            mSimPlayer?.configSetter?.setSdkReporterListener(SdkSimReporterListener())
        }
        // Both strategy types get the same player and UI listener, so every playback path reports
        // through one listener.
        playerHookManager = if (SimKitServiceProvider.getService().config.commonConfig.simKitStrategyEnabled()) {
            StrategyManager(playerParams, mSimPlayer, mOnUIPlayListenerImpl)
        } else {
            PlayerHookManager(playerParams, mSimPlayer, mOnUIPlayListenerImpl)
        }
    }


    /**
     * Only mute is acted on; null options or isMute false leave the config unchanged. configSetter
     * builds a new adapter on each access.
     */
    private fun handlePlayerOption(options: PlayerOptions?) {
        if (options?.isMute == true) {
            configSetter.mute()
        }
    }

    override fun appendPlayList(playList: List<IPlayRequest>) {
        SimRadar.keyScan(TAG, "appendPlayList", "size", playList.size)
        playerHookManager?.appendPlayList(playList)
    }

    override fun attach(host: IPlayerHost) {
        SimRadar.keyScan(TAG, "attach", host.playViewContainer?.javaClass?.simpleName, host.surface)
        playerHookManager?.attach(host)
    }

    override fun changePlayerHost(host: IPlayerHost) {
        playerHookManager?.changePlayerHost(host)
    }

    override fun checkListener() {
        // If anything has swapped the player's UI listener, ours is put back. After release, both
        // fields are null and nothing happens.
        if (mSimPlayer?.onUIPlayListener != mOnUIPlayListenerImpl) {
            mSimPlayer?.setOnUIPlayListener(mOnUIPlayListenerImpl)
        }
    }

    override fun clearPlayList(sceneID: String) {
        SimRadar.keyScan(TAG, "clearPlayList", "sceneID", sceneID)
        playerHookManager?.clearPlayList(sceneID)
    }

    override fun detach(host: IPlayerHost) {
        playerHookManager?.detach(host)
    }

    override fun getConfigSetter(): IPlayer.IConfigSetter = ConfigSetterAdapter(mSimPlayer?.configSetter)

    override fun getLegacy(): ISimPlayer.ILegacy? = mSimPlayer?.legacy

    override fun getPlayState(): IPlayer.IPlayState = PlayStateAdapter(mSimPlayer?.playState)

    override fun getSimPlayer(): ISimPlayer? = mSimPlayer

    override fun getVideoInfoProvider(): IPlayer.IVideoInfoProvider = VideoInfoProviderAdapter(mSimPlayer?.videoInfoProvider)

    override fun isCurrentPlayListener(listener: IPlayListener): Boolean {
        // Compares by reference, so an equal but different listener object does not count.
        return mListener === listener
    }

    override fun pause() {
        mSimPlayer?.pause()
        playerHookManager?.pause()
    }

    override fun play(playRequest: IPlayRequest) {
        SimRadar.keyScan(TAG, "play", playRequest.logLabel, playRequest.key)
        // The mob params are keyed by the request key and stored before the strategy starts the
        // request.
        mOnUIPlayListenerImpl?.setReporterCommonMobs(
            playRequest.key,
            playRequest.mobCommonParams
        )
        playerHookManager?.play(playRequest)
        // Mute is applied after the strategy has handled the request.
        handlePlayerOption(playRequest.playerOptions)
    }

    override fun preAttach(host: IPlayerHost) {
        playerHookManager?.preAttach(host)
    }

    /**
     * Bypasses the strategy and hands the converted request straight to the sim player.
     */
    override fun prepareNext(playerRequest: IPlayRequest) {
        mSimPlayer?.prepareNext(SimHelper.convertPlayRequest(playerRequest))
    }

    override fun prepareNext(playerRequest: IPlayRequest, surface: Surface) {
        mSimPlayer?.prepareNext(SimHelper.convertPlayRequest(playerRequest, surface))
    }

    override fun release() {
        // The listener is unhooked before the player is released, so the player no longer points
        // at it during its own release.
        mSimPlayer?.setOnUIPlayListener(null)
        if (mOnUIPlayListenerImpl != null) {
            mOnUIPlayListenerImpl = null
        }
        mSimPlayer?.release()
        // The strategy is released after the player and then dropped, so later strategy calls do
        // nothing.
        playerHookManager?.release()
        playerHookManager = null
        mSimPlayer = null
    }

    override fun removePlayList(playList: List<IPlayRequest>) {
        SimRadar.keyScan(TAG, "removePlayList", "size", playList.size)
        playerHookManager?.removePlayList(playList)
    }

    override fun reset() {
        mSimPlayer?.reset()
    }

    override fun resume() {
        playerHookManager?.resume()
    }

    override fun seek(progress: Float) {
        mSimPlayer?.seek(progress)
    }

    override fun setOnPlayListener(listener: IPlayListener?) {
        // Kept here for isCurrentPlayListener and also passed on to the UI listener that actually
        // receives the callbacks.
        mListener = listener
        mOnUIPlayListenerImpl?.setPlayListener(listener)
    }

    override fun setPlayList(sceneID: String, playList: List<IPlayRequest>) {
        DebugLog.d(TAG, "setPlayList: " + playList.size)
        SimRadar.keyScan(TAG, "setPlayList", "sceneID", sceneID, "size", playList.size)
        playerHookManager?.setPlayList(sceneID, playList)
    }

    override fun setRadioModeEnable(enable: Boolean) {
        mSimPlayer?.setRadioModeEnable(enable)
    }

    override fun setReportListener(listener: ISimReporterListener?) {
        mOnUIPlayListenerImpl?.setSimReporterListener(listener)
    }

    override fun setSpeed(speed: Float) {
        mSimPlayer?.setSpeed(speed)
    }

    override fun stop() {
        mSimPlayer?.stop()
        playerHookManager?.stop()
    }

    /**
     * Same as stop(), and the UI listener is also told which source stopped.
     */
    override fun stop(sourceId: String) {
        mSimPlayer?.stop()
        playerHookManager?.stop()
        mOnUIPlayListenerImpl?.stop(sourceId)
    }

    override fun strategyPause() {
        playerHookManager?.strategyPause()
    }

    override fun strategyResume() {
        playerHookManager?.strategyResume()
    }

    /**
     * Null when the strategy is gone after release.
     */
    override fun userBehavior(): IUserBehavior? = playerHookManager?.userBehavior
}
