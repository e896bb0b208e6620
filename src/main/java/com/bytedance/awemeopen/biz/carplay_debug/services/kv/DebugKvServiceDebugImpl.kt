/*
 * Keeps the car debug switches in one private SharedPreferences file, cardebug_sp, with a setter
 * and a getter for each setting. Booleans default to false, the network environment to online and
 * the player type to simplayer. Every write uses apply, which updates memory at once and writes to
 * disk asynchronously. The network channel is stored per environment: its key is the channel
 * prefix plus the current environment, so setNetEnv changes which channel the channel methods read
 * and write.
 */
package com.bytedance.awemeopen.biz.carplay_debug.services.kv

import android.content.Context
import android.content.SharedPreferences

class DebugKvServiceDebugImpl : IDebugKvService {
    companion object {
        //net环境配置
        const val KEY_NET_ENV = "net_env"
        /**
         * This is only a prefix. The current net environment is appended to form the real key.
         */
        const val KEY_NET_ENV_CHANNEL = "net_env_channel_"
        //禁用渲染
        const val KEY_FORBID_RENDER = "forbid_render"
        //Feed调试页是否已经启动
        const val KEY_FEED_DEBUG_ENABLE = "feed_debug_enable"
        //支持录屏
        const val KEY_SUPPORT_SCREEN_RECORD = "key.support_screen_recording"
        //禁用封面加载
        const val KEY_FORBID_COVER_LOADER = "forbid_cover_loader"
        //播放器类型
        const val KEY_PLAYER = "player_type"
        //支持SurfaceView
        const val KEY_SUPPORT_SURFACE_VIEW = "key.support.surface.view"
    }
    override fun getNetEnv(context: Context): String {
        // The elvis fallback keeps the return non-null even if getString yields null.
        return obtainSP(context).getString(KEY_NET_ENV, "online") ?: "online"
    }

    override fun setNetEnv(context: Context, netEnv: String) {
        obtainSP(context).edit().putString(KEY_NET_ENV, netEnv).apply()
    }

    override fun getNetEnvChannel(context: Context): String {
        val sp = obtainSP(context)
        val netEnv = getNetEnv(context)
        // With the environment online and nothing stored, the key is net_env_channel_online and
        // the result is online_pico_debug.
        val defaultNetEnvChannel = "${netEnv}_pico_debug"
        return sp.getString(KEY_NET_ENV_CHANNEL + netEnv, defaultNetEnvChannel) ?: defaultNetEnvChannel
    }

    override fun setNetEnvChannel(context: Context, netEnvChannel: String) {
        val sp = obtainSP(context)
        val netEnv = getNetEnv(context)
        // The channel is stored under the environment current at call time. To set a channel for a
        // different environment, call setNetEnv first.
        sp.edit().putString(KEY_NET_ENV_CHANNEL + netEnv, netEnvChannel).apply()
    }

    override fun enableForbidRender(context: Context, enable: Boolean) {
        obtainSP(context).edit().putBoolean(KEY_FORBID_RENDER, enable).apply()
    }

    override fun isForbidRender(context: Context): Boolean {
        return obtainSP(context).getBoolean(KEY_FORBID_RENDER, false)
    }

    override fun setFeedDebugEnable(context: Context, enable: Boolean) {
        obtainSP(context).edit().putBoolean(KEY_FEED_DEBUG_ENABLE, enable).apply()
    }

    override fun isFeedDebugEnable(context: Context): Boolean {
        return obtainSP(context).getBoolean(KEY_FEED_DEBUG_ENABLE, false)
    }

    override fun setEnableScreenRecord(context: Context, enable: Boolean) {
        obtainSP(context).edit().putBoolean(KEY_SUPPORT_SCREEN_RECORD, enable).apply()
    }

    override fun enableScreenRecord(context: Context): Boolean {
        return obtainSP(context).getBoolean(KEY_SUPPORT_SCREEN_RECORD, false)
    }

    override fun setForbidCoverLoad(context: Context, enable: Boolean) {
        obtainSP(context).edit().putBoolean(KEY_FORBID_COVER_LOADER, enable).apply()
    }

    override fun forbidCoverLoad(context: Context): Boolean {
        return obtainSP(context).getBoolean(KEY_FORBID_COVER_LOADER, false)
    }

    override fun setPlayerType(context: Context, value: String) {
        obtainSP(context).edit().putString(KEY_PLAYER, value).apply()
    }

    override fun getPlayerType(context: Context): String {
        return obtainSP(context).getString(KEY_PLAYER, "simplayer") ?: "simplayer"
    }

    override fun setSupportSurfaceView(context: Context, enable: Boolean) {
        obtainSP(context).edit().putBoolean(KEY_SUPPORT_SURFACE_VIEW, enable).apply()
    }

    override fun isSupportSurfaceView(context: Context): Boolean {
        return obtainSP(context).getBoolean(KEY_SUPPORT_SURFACE_VIEW, false)
    }

    /**
     * The file is opened on every call. Android caches SharedPreferences per name within a
     * process, so every call shares one instance and sees the other calls' applied writes.
     */
    fun obtainSP(context: Context): SharedPreferences {
        return context.getSharedPreferences("cardebug_sp", Context.MODE_PRIVATE)
    }
}
