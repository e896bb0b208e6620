package com.ss.android.ugc.aweme.video.simplayer

import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback
import com.ss.android.ugc.aweme.playkit.common.ServiceManager
import com.ss.android.ugc.playerkit.model.PlayerConfig
import java.util.concurrent.ExecutorService

/**
 * The player backend SimKit builds its players from (the TT engine one), plus the engine-wide
 * switches: log level and sink, app info, IO executor, plugin player, texture render.
 */
interface ISimPlayerService {
    fun build(): ISimPlayer

    fun createPlayer(): ISimPlayer

    fun createPlayer(singleThreadMode: Boolean, enableSharpenEffect: Boolean): ISimPlayer

    fun createSimPlayer(): ISimPlayer

    fun createSimPlayerFromBuilder(singleThreadMode: Boolean, enableSharpenEffect: Boolean): ISimPlayer

    fun createPlayInfoCallback(afterSuperResolution: Boolean): IPlayInfoCallback?

    val powerThermalTransmitter: IPowerThermalTransmitter?

    fun getPlayerType(): PlayerConfig.Type

    fun getPlayerVersion(): String

    fun isStrategyCenterInitialized(): Boolean

    fun preloadPlayerLib()

    fun release()

    fun releaseTextureRender()

    fun setAppInfo(appInfo: Map<*, *>?)

    fun setIOExecutor(executorService: ExecutorService?)

    fun setLogLevel(level: Int)

    fun setOutputLogListener(listener: OutputLogListener?)

    fun setUsePlugin(use: Boolean)

    /** Receives the engine's log lines. */
    fun interface OutputLogListener {
        fun onLog(log: String?)
    }

    companion object {
        private const val IMPL = "com.ss.android.ugc.aweme.video.simplayer.tt.TTSimPlayerServiceImpl"

        @JvmStatic
        fun get(): ISimPlayerService = ServiceManager.getCompatService(IMPL) as ISimPlayerService
    }
}
