/*
 * Holds the player switches as properties of one Kotlin object. Each property is delegated, so its
 * setting is fetched only when it is first touched, and @JvmStatic exposes it to Java as a static
 * getter. Plain values go through lazySettingVal with a typed default. The five structured configs
 * are parsed through PlayerSetting, with their class as the target Type, inside synchronized lazy
 * blocks. A few values live in private properties behind explicit get functions. KEYS repeats the
 * settings keys in declaration order so that initMap can fill an ordered snapshot, and getMap
 * hands out copies of that snapshot.
 */
package com.ss.android.ugc.playerkit.exp

import com.ss.android.ugc.playerkit.exp.model.CallbackOpt
import com.ss.android.ugc.playerkit.exp.model.ExtCacheRootPathConfigExp
import com.ss.android.ugc.playerkit.model.DashAutoBitrateSet
import com.ss.android.ugc.playerkit.model.LoadControlConfig
import com.ss.android.ugc.playerkit.model.PlayerSessionManagerV3Config
import com.ss.android.ugc.playerkit.model.PlayerSessionThreadPriorityConfig

/**
 * Every player switch the SDK reads, each under its settings key with its default. A value is
 * read through PlayerSetting once, on first use, and kept for the process. initMap/getMap give the
 * debug screen the current value of every key.
 */
object PlayerSettingCenter {
    /**
     * Java reaches each property as a static getter, here
     * PlayerSettingCenter.getCOLD_BOOT_BMF_PLUGIN_DEGRADE(). Kotlin callers use the property
     * directly. Either way, the delegate runs on the first read of the property, not when the
     * object is created.
     */
    @JvmStatic
    val COLD_BOOT_BMF_PLUGIN_DEGRADE: Boolean by lazySettingVal("cold_boot_bmf_plugin_degrade", false)
    @JvmStatic
    val COLD_BOOT_MDL_RUNNABLE_DEGRADE: Boolean by lazySettingVal("cold_boot_mdl_runnable_degrade", false)
    @JvmStatic
    val COLD_BOOT_PRELOAD_MANAGER_DEGRADE: Boolean by lazySettingVal("cold_boot_preload_manager_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_BRIGHTNESS_MODULE_DEGRADE: Boolean by lazySettingVal("cold_boot_video_brightness_module_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_EFFECT_DEGRADE: Boolean by lazySettingVal("cold_boot_video_effect_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_FEED_PRERENDER_DEGRADE: Boolean by lazySettingVal("cold_boot_video_feed_prerender_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_FILE_IO_OPT_DEGRADE: Boolean by lazySettingVal("cold_boot_video_file_io_opt_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_PLAYER_LOCK_DEGRADE: Boolean by lazySettingVal("cold_boot_video_player_lock_degrade", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_PLUGIN_DEGRADE: Boolean by lazySettingVal("cold_boot_video_plugin_degrade", false)
    /**
     * The key is matched exactly as spelled. Renaming either the key here or its entry in KEYS
     * would read or show a different setting than the other one.
     */
    @JvmStatic
    val COLD_BOOT_VIDEO_URL_SELECT_DISABLE_DAYNAMIC_SELECT: Boolean by lazySettingVal("cold_boot_video_url_select_disable_daynamic_select", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_URL_SELECT_HOOK_COMPLETE: Boolean by lazySettingVal("cold_boot_video_url_select_hook_complete", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_URL_SELECT_LOCAL_PATH_OPT: Boolean by lazySettingVal("cold_boot_video_url_select_local_path_opt", false)
    /**
     * An Int among mostly Boolean cold-boot switches, so callers compare numbers rather than test
     * a flag. Its default is 0.
     */
    @JvmStatic
    val COLD_BOOT_VIDEO_URL_SELECT_STRATEGY: Int by lazySettingVal("cold_boot_video_url_select_strategy", 0)
    @JvmStatic
    val COLD_BOOT_VIDEO_VOLUME_BALANCE_DEGRADE: Boolean by lazySettingVal("cold_boot_video_volume_balance_degrade", false)
    /**
     * The only Boolean in this object whose default is true, so a missing setting leaves it on
     * while every other flag stays off.
     */
    @JvmStatic
    val ENABLE_AUDIO_FOCUS_WHEN_PLAY: Boolean by lazySettingVal("enable_audio_focus_when_play", true)
    /**
     * Defaults to 3. This and surface_texture_store_max_size are the only Int settings here whose
     * default is not 0.
     */
    @JvmStatic
    val SIM_PLAYER_ARCH_VERSION: Int by lazySettingVal("sim_player_arch_version", 3)
    @JvmStatic
    val SIM_PLAYER_ASYNC_MODE_ONLY_FOR_COLD_BOOT: Boolean by lazySettingVal("sim_player_async_mode_only_for_cold_boot", false)
    @JvmStatic
    val ACCELERATE_STATUS_RESET_FIX: Boolean by lazySettingVal("accelerate_status_reset_fix", false)
    @JvmStatic
    val ADD_LOG_WHEN_VIDEO_STOP: Boolean by lazySettingVal("add_log_when_video_stop", false)
    /**
     * Camel-case names become getters such as getAcceleratePlaySessionUseNotOnlyOnce() for Java,
     * while upper-case names keep their case after the get prefix.
     */
    @JvmStatic
    val acceleratePlaySessionUseNotOnlyOnce: Boolean by lazySettingVal("accelerate_play_session_use_not_only_once", false)
    /**
     * Declared as a non-null String with an empty default, unlike the structured configs further
     * down, which are nullable.
     */
    @JvmStatic
    val algoConfigSmartServicePackageUrl: String by lazySettingVal("algo_config_smart_service_package_url", "")
    @JvmStatic
    val audioEffectConfigJson: String by lazySettingVal("audio_effect_config_json", "")
    @JvmStatic
    val audioEffectLookAheadTime: Float by lazySettingVal("audio_effect_look_ahead_time", 0f)
    @JvmStatic
    val audioEffectReleaseTime: Float by lazySettingVal("audio_effect_release_time", 0f)
    @JvmStatic
    val audioEffectStrategyType: Int by lazySettingVal("audio_effect_strategy_type", 0)
    @JvmStatic
    val audioEffectType: Int by lazySettingVal("audio_effect_type", 0)
    @JvmStatic
    val BITRATE_FOR_LOW_DEVICE: Int by lazySettingVal("bitrate_for_low_device", 0)
    @JvmStatic
    val bitrateCurveAdjustMode: Int by lazySettingVal("bitrate_curve_adjust_mode", 0)
    @JvmStatic
    val COLD_BOOT_VIDEO_FORCE_H264: Boolean by lazySettingVal("cold_boot_video_force_h264", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_PRECREATE_DECODER: Boolean by lazySettingVal("cold_boot_video_precreate_decoder", false)
    @JvmStatic
    val COLD_BOOT_VIDEO_URL_SELECT_ENABLE: Boolean by lazySettingVal("cold_boot_video_url_select_enable", false)
    @JvmStatic
    val commonJsonString: String by lazySettingVal("common_json_string", "")
    @JvmStatic
    val DISABLE_BYTEVC2_BY_RESOLUTION: Int by lazySettingVal("disable_bytevc2_by_resolution", 0)
    @JvmStatic
    val dashAudioBitrateSelectMode: Int by lazySettingVal("dash_audio_bitrate_select_mode", 0)
    @JvmStatic
    val disableAddMediaProcessUrl: Boolean by lazySettingVal("disable_add_media_process_url", false)
    @JvmStatic
    val disableRedundantMonitor: Boolean by lazySettingVal("disable_redundant_monitor", false)
    @JvmStatic
    val dynamicPrerenderRequestSizeOffset: Int by lazySettingVal("dynamic_prerender_request_size_offset", 0)
    @JvmStatic
    val dynamicPrerenderRequestSizeType: Int by lazySettingVal("dynamic_prerender_request_size_type", 0)
    @JvmStatic
    val ENGINE_REUSE_OPT_CODEC_ADJUST_V3: Boolean by lazySettingVal("engine_reuse_opt_codec_adjust_v3", false)
    @JvmStatic
    val ENGINE_REUSE_RESTRICT_DECODE_TYPE: Boolean by lazySettingVal("engine_reuse_restrict_decode_type", false)
    @JvmStatic
    val enableAddSpeedInfoIntoPlayEnd: Boolean by lazySettingVal("enable_add_speed_info_into_play_end", false)
    @JvmStatic
    val enableAlgoConfigCommonString: Boolean by lazySettingVal("enable_algo_config_common_string", false)
    @JvmStatic
    val enableAlgoConfigPlayLoadString: Boolean by lazySettingVal("enable_algo_config_play_load_string", false)
    @JvmStatic
    val enableAntiLostWriteLast: Boolean by lazySettingVal("enable_anti_lost_write_last", false)
    @JvmStatic
    val enableDimensionalBitrateForDash: Boolean by lazySettingVal("enable_dimensional_bitrate_for_dash", false)
    @JvmStatic
    val enableDynamicStartingWaterLevel: Boolean by lazySettingVal("enable_dynamic_starting_water_level", false)
    @JvmStatic
    val enableEnsurePlayerOpt: Boolean by lazySettingVal("enable_ensure_player_opt", false)
    @JvmStatic
    val enableFixHitBitrate: Boolean by lazySettingVal("enable_fix_hit_bitrate", false)
    @JvmStatic
    val enableForceNotReusePlayerSession: Boolean by lazySettingVal("enable_force_not_reuse_player_session", false)
    @JvmStatic
    val enableHandlerUseAsyncMsg: Boolean by lazySettingVal("enable_handler_use_async_msg", false)
    @JvmStatic
    val enableHdrInSimPlayer: Boolean by lazySettingVal("enable_hdr_in_sim_player", false)
    /**
     * Read as an Int even though the name starts with enable, so callers treat it as a number, not
     * a flag. The key spells the name out as enable_i_o_manager.
     */
    @JvmStatic
    val enableIOManager: Int by lazySettingVal("enable_i_o_manager", 0)
    @JvmStatic
    val enableNetworkQualityDetect: Boolean by lazySettingVal("enable_network_quality_detect", false)
    @JvmStatic
    val enablePlayCustomCacheDir: Boolean by lazySettingVal("enable_play_custom_cache_dir", false)
    @JvmStatic
    val enablePlayerConfigOpt: Boolean by lazySettingVal("enable_player_config_opt", false)
    @JvmStatic
    val enablePreloadCustomCacheDir: Boolean by lazySettingVal("enable_preload_custom_cache_dir", false)
    @JvmStatic
    val enableSaveWhenActivityStopped: Boolean by lazySettingVal("enable_save_when_activity_stopped", false)
    @JvmStatic
    val enableSetDeviceScore: Boolean by lazySettingVal("enable_set_device_score", false)
    @JvmStatic
    val enableSourceIdEmptyFix: Boolean by lazySettingVal("enable_source_id_empty_fix", false)
    @JvmStatic
    val enableSurfaceTextureReuse: Boolean by lazySettingVal("enable_surface_texture_reuse", false)
    @JvmStatic
    val enableSurfaceViewForMtkDevices: Boolean by lazySettingVal("enable_surface_view_for_mtk_devices", false)
    @JvmStatic
    val enableUseCustomOrderlyHandler: Boolean by lazySettingVal("enable_use_custom_orderly_handler", false)
    @JvmStatic
    val enableUseNewGetCacheMethod: Boolean by lazySettingVal("enable_use_new_get_cache_method", false)
    /**
     * Also an Int despite the enable prefix, with a default of 0.
     */
    @JvmStatic
    val enableUsePreloadVideoMgrV2: Int by lazySettingVal("enable_use_preload_video_mgr_v2", 0)
    @JvmStatic
    val filterNoHdrBitratesForTest: Boolean by lazySettingVal("filter_no_hdr_bitrates_for_test", false)
    @JvmStatic
    val fixAddMediasTiming: Boolean by lazySettingVal("fix_add_medias_timing", false)
    @JvmStatic
    val frameOffsetSizeEnable: Boolean by lazySettingVal("frame_offset_size_enable", false)
    @JvmStatic
    val interceptOnTaskProgressCallback: Boolean by lazySettingVal("intercept_on_task_progress_callback", false)
    @JvmStatic
    val maintainValidScenes: Boolean by lazySettingVal("maintain_valid_scenes", false)
    @JvmStatic
    val mdlCachePathUseSdcard: Boolean by lazySettingVal("mdl_cache_path_use_sdcard", false)
    @JvmStatic
    val NATIVE_THREAD_SHADOW_MODE: Boolean by lazySettingVal("native_thread_shadow_mode", false)
    @JvmStatic
    val onlyScheduleOnRenderMsg: Boolean by lazySettingVal("only_schedule_on_render_msg", false)
    @JvmStatic
    val openSrForAllScene: Boolean by lazySettingVal("open_sr_for_all_scene", false)
    @JvmStatic
    val PLAYER_SESSION_MANAGER_CLEAN_CURRENT_ENABLE: Boolean by lazySettingVal("player_session_manager_clean_current_enable", false)
    @JvmStatic
    val PLAYER_SESSION_MANAGER_CLEAN_NEXT_ENABLE: Boolean by lazySettingVal("player_session_manager_clean_next_enable", false)
    /**
     * The key ends in priorit as spelled. It is a separate setting from the session-thread switch
     * that follows and from PLAYER_SESSION_THREAD_PRIORITY_CONFIG, which holds a structured config
     * under its own key.
     */
    @JvmStatic
    val PLAYER_SET_ENABLE_SESSION_THREAD_PRIORIT: Int by lazySettingVal("player_set_enable_session_thread_priorit", 0)
    @JvmStatic
    val PLAYER_SET_ENABLE_THREAD_PRIORIT: Int by lazySettingVal("player_set_enable_thread_priorit", 0)
    @JvmStatic
    val PLAYER_SET_SURFACE_BY_MSG: Boolean by lazySettingVal("player_set_surface_by_msg", false)
    @JvmStatic
    val PLAYER_SET_THREAD_POOL_STACK_SIZE: Int by lazySettingVal("player_set_thread_pool_stack_size", 0)
    @JvmStatic
    val PLAY_AUTH_VERIFY_RESTORE_FOR_TEST: Boolean by lazySettingVal("play_auth_verify_restore_for_test", false)
    @JvmStatic
    val PLAY_SESSION_THREAD_SHADOW_MODE: Boolean by lazySettingVal("play_session_thread_shadow_mode", false)
    @JvmStatic
    val playLoadAlgoTimeLabel: String by lazySettingVal("play_load_algo_time_label", "")
    @JvmStatic
    val playLoadJsonString: String by lazySettingVal("play_load_json_string", "")
    @JvmStatic
    val playRangeAlgoConfigString: String by lazySettingVal("play_range_algo_config_string", "")
    @JvmStatic
    val preloadAlgoConfigString: String by lazySettingVal("preload_algo_config_string", "")
    @JvmStatic
    val preloadAlgoTimeLabel: String by lazySettingVal("preload_algo_time_label", "")
    @JvmStatic
    val preloadEnhanceVoiceSize: Int by lazySettingVal("preload_enhance_voice_size", 0)
    @JvmStatic
    val preloaderAsyncV2: Boolean by lazySettingVal("preloader_async_v2", false)
    @JvmStatic
    val rangeAlgoTimeLabel: String by lazySettingVal("range_algo_time_label", "")
    @JvmStatic
    val removeRedundantParameters: Boolean by lazySettingVal("remove_redundant_parameters", false)
    @JvmStatic
    val SC_CATEGORY_UPDATE_ENABLE: Boolean by lazySettingVal("sc_category_update_enable", false)
    @JvmStatic
    val SC_PRELOAD_ENABLE_FOR_NO_BITRATE: Boolean by lazySettingVal("sc_preload_enable_for_no_bitrate", false)
    @JvmStatic
    val SC_PRELOAD_MODEL_SET_CALLBACK: Boolean by lazySettingVal("sc_preload_model_set_callback", false)
    @JvmStatic
    val SC_PRELOAD_SEQUENCE_SINGLE_THREAD: Boolean by lazySettingVal("sc_preload_sequence_single_thread", false)
    @JvmStatic
    val SC_PRELOAD_SEQUENCE_SINGLE_THREAD_PRIORITY: Int by lazySettingVal("sc_preload_sequence_single_thread_priority", 0)
    /**
     * The key spells the name out letter by letter as should_load_m_d_l_v2, and lookups match that
     * exact string.
     */
    @JvmStatic
    val shouldLoadMDLV2: Boolean by lazySettingVal("should_load_m_d_l_v2", false)
    @JvmStatic
    val shouldUsePlaySessionIdV2: Boolean by lazySettingVal("should_use_play_session_id_v2", false)
    @JvmStatic
    val tryFixNativeRenderSurfaceViewError: Boolean by lazySettingVal("try_fix_native_render_surface_view_error", false)
    @JvmStatic
    val tryFixNativeRenderSurfaceViewErrorNew: Boolean by lazySettingVal("try_fix_native_render_surface_view_error_new", false)
    @JvmStatic
    val tryFixNativeRenderTextureViewError: Boolean by lazySettingVal("try_fix_native_render_texture_view_error", false)
    /**
     * A Long with default 100L. Apart from surface_texture_store_valid_time, it is the only Long
     * here whose default is not 0.
     */
    @JvmStatic
    val tryLockTimeoutForCacheInfo: Long by lazySettingVal("try_lock_timeout_for_cache_info", 100L)
    @JvmStatic
    val USE_540P_FOR_LOW_DEVICE: Boolean by lazySettingVal("use_540p_for_low_device", false)
    @JvmStatic
    val USE_CALLBACK_CACHE_SIZE: Boolean by lazySettingVal("use_callback_cache_size", false)
    @JvmStatic
    val USE_CALLBACK_CACHE_SIZE_FIX: Boolean by lazySettingVal("use_callback_cache_size_fix", false)
    /**
     * Because the name starts with is, Java sees the getter as isUseTryLockForCacheInfo() rather
     * than a get form. The key drops the is prefix.
     */
    @JvmStatic
    val isUseTryLockForCacheInfo: Boolean by lazySettingVal("use_try_lock_for_cache_info", false)
    /**
     * Passing the Class as a java.lang.reflect.Type gives PlayerSetting the target to parse the
     * setting into. Class implements Type, so the cast always succeeds. The property is nullable,
     * so every caller has to handle a missing config.
     */
    @JvmStatic
    val dashAutoBitrateSet: DashAutoBitrateSet? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerSetting<DashAutoBitrateSet>("dash_auto_bitrate_set", DashAutoBitrateSet::class.java as java.lang.reflect.Type).value
    }
    /**
     * With SYNCHRONIZED, one thread runs the block while the others wait, and the result is then
     * reused for every later read. If the block throws, nothing is stored, and the next read runs
     * the block again.
     */
    @JvmStatic
    val extCacheRootPathConfigExp: ExtCacheRootPathConfigExp? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerSetting<ExtCacheRootPathConfigExp>("ext_cache_root_path_config_exp", ExtCacheRootPathConfigExp::class.java as java.lang.reflect.Type).value
    }
    @JvmStatic
    val PLAYER_LOAD_CONTROL_CONFIG: LoadControlConfig? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerSetting<LoadControlConfig>("player_load_control_config", LoadControlConfig::class.java as java.lang.reflect.Type).value
    }
    /**
     * Not to be confused with the two PLAYER_SET_ENABLE_*_THREAD_PRIORIT Int switches. This is a
     * structured config parsed from its own key.
     */
    @JvmStatic
    val PLAYER_SESSION_THREAD_PRIORITY_CONFIG: PlayerSessionThreadPriorityConfig? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayerSetting<PlayerSessionThreadPriorityConfig>("player_session_thread_priority_config", PlayerSessionThreadPriorityConfig::class.java as java.lang.reflect.Type).value
    }
    /** Never null: without a setting every switch is off. */
    @JvmStatic
    val PLAYER_SESSION_MANAGER_V3_CONFIG: PlayerSessionManagerV3Config by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // When PlayerSetting yields null, the elvis operator builds a config with the no-argument
        // constructor. The lazy then keeps that instance, so every read returns the same object
        // rather than a new one.
        PlayerSetting<PlayerSessionManagerV3Config>("player_session_manager_v3_config", PlayerSessionManagerV3Config::class.java as java.lang.reflect.Type).value
            ?: PlayerSessionManagerV3Config()
    }

    /**
     * Private, so callers see only the CallbackOpt built from it, while the raw Int still appears
     * in the debug map under callback_opt. It packs switches as bits: for example, a setting of 2
     * (binary 10) reads as bit 0 off and bit 1 on under isBinaryOpen.
     */
    private val callbackOptKey: Int by lazySettingVal("callback_opt", 0)

    /** Bit 0: surface-update callback opt, bit 1: drop duplicate progress callbacks. */
    @JvmStatic
    val callbackOptModel: CallbackOpt by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallbackOpt(callbackOptKey) }
    private val bindCpuCoreConfigValue: Int by lazySettingVal("bind_cpu_core_config", 0)

    @JvmStatic
    fun getBindCpuCoreConfig(): Int = bindCpuCoreConfigValue
    private val closeSrForFirstNVideosValue: Int by lazySettingVal("close_sr_for_first_n_videos", 0)

    @JvmStatic
    fun getCloseSrForFirstNVideos(): Int = closeSrForFirstNVideosValue
    private val disableDuplicateConfigValue: Int by lazySettingVal("disable_duplicate_config", 0)

    @JvmStatic
    fun getDisableDuplicateConfig(): Int = disableDuplicateConfigValue
    private val doNotDownVolumeOnAudioFocusLossBySelfCompeteValue: Boolean by lazySettingVal("do_not_down_volume_on_audio_focus_loss_by_self_compete", false)

    @JvmStatic
    fun getDoNotDownVolumeOnAudioFocusLossBySelfCompete(): Boolean = doNotDownVolumeOnAudioFocusLossBySelfCompeteValue
    private val downVolumeOnAudioFocusLossValue: Boolean by lazySettingVal("down_volume_on_audio_focus_loss", false)

    @JvmStatic
    fun getDownVolumeOnAudioFocusLoss(): Boolean = downVolumeOnAudioFocusLossValue
    /**
     * Defaults to 1f, the only Float default here other than 0f.
     */
    private val downVolumePercentOnAudioFocusLossValue: Float by lazySettingVal("down_volume_percent_on_audio_focus_loss", 1f)

    @JvmStatic
    fun getDownVolumePercentOnAudioFocusLoss(): Float = downVolumePercentOnAudioFocusLossValue
    private val enableDashBitrateSelectAsMp4Value: Boolean by lazySettingVal("enable_dash_bitrate_select_as_mp4", false)

    @JvmStatic
    fun getEnableDashBitrateSelectAsMp4(): Boolean = enableDashBitrateSelectAsMp4Value
    private val srPredictModeValue: Int by lazySettingVal("sr_predict_mode", 0)

    @JvmStatic
    fun getSrPredictMode(): Int = srPredictModeValue
    /**
     * Defaults to 2, and the valid time below defaults to 10_000L. Both follow the same
     * once-per-process read as every other value here.
     */
    private val surfaceTextureStoreMaxSizeValue: Int by lazySettingVal("surface_texture_store_max_size", 2)

    @JvmStatic
    fun getSurfaceTextureStoreMaxSize(): Int = surfaceTextureStoreMaxSizeValue
    private val surfaceTextureStoreValidTimeValue: Long by lazySettingVal("surface_texture_store_valid_time", 10_000L)

    @JvmStatic
    fun getSurfaceTextureStoreValidTime(): Long = surfaceTextureStoreValidTimeValue
    private val openExtendsToBelow1080pValue: Boolean by lazySettingVal("open_extends_to_below_1080p", false)

    @JvmStatic
    fun getOpenExtendsToBelow1080p(): Boolean = openExtendsToBelow1080pValue
    private val openSrForFeedDashValue: Boolean by lazySettingVal("open_sr_for_feed_dash", false)

    /** Whether dash plays of the feed may pick a bitrate for super resolution. */
    @JvmStatic
    fun getOpenSrForFeedDash(): Boolean = openSrForFeedDashValue

    /** The dashAudioBitrateSelectMode value that picks the lowest audio bitrate. */
    @JvmStatic
    fun getDashAudioBitrateModeLowest(): Int = 1
    /**
     * Unlike getDashAudioBitrateModeLowest just above, which returns the constant 1 and reads no
     * setting, this getter is backed by a settings key. That constant therefore has no entry in
     * KEYS or the debug map.
     */
    private val openInternetSpeedFilterSwitchValue: Boolean by lazySettingVal("open_internet_speed_filter_switch", false)

    /** Whether speed samples below the minimum (or implausibly high) are dropped. */
    @JvmStatic
    fun getOpenInternetSpeedFilterSwitch(): Boolean = openInternetSpeedFilterSwitchValue
    /**
     * Stored as a Long, with a default of 0L.
     */
    private val internetSpeedFilterMinValueValue: Long by lazySettingVal("internet_speed_filter_min_value", 0L)

    /** The smallest speed sample (bytes) kept when the filter is on. */
    @JvmStatic
    fun getInternetSpeedFilterMinValue(): Long = internetSpeedFilterMinValueValue
    /**
     * A LinkedHashMap keeps entries in KEYS order and accepts null values. Both initMap and getMap
     * lock on the map itself.
     */
    private val map = LinkedHashMap<String, Any?>()

    /** Fills the debug map with every key and its current value. */
    fun initMap() {
        // Locking on the map makes concurrent first calls fill it only once: the second caller
        // waits, then finds the map non-empty and returns.
        synchronized(map) {
            // After the first fill, later calls return at once, so the map is never refreshed. A
            // key whose value is null still counts as an entry, so this check holds even if every
            // lookup returned null.
            if (map.isNotEmpty()) return
            // KEYS is the last property of the object, but the object finishes initialising before
            // initMap can be called from outside, so the list is already set here.
            for (key in KEYS) {
                // Values come from PlayerSettingDebugCache, looked up key by key, rather than
                // through the properties above.
                map[key] = PlayerSettingDebugCache.getValue(key)
            }
        }
    }

    /**
     * Returns a copy taken under the lock, so a caller can iterate or change it without touching
     * the shared map while initMap runs. Before initMap has run, the copy is empty.
     */
    fun getMap(): Map<String, Any?> = synchronized(map) { LinkedHashMap(map) }

    /**
     * A key shows in the debug map only if it is listed here. A key left out is still read by its
     * property but never appears in the map. The list follows declaration order: the public
     * properties, then the structured configs, then the private values.
     */
    private val KEYS = listOf(
        "cold_boot_bmf_plugin_degrade",
        "cold_boot_mdl_runnable_degrade",
        "cold_boot_preload_manager_degrade",
        "cold_boot_video_brightness_module_degrade",
        "cold_boot_video_effect_degrade",
        "cold_boot_video_feed_prerender_degrade",
        "cold_boot_video_file_io_opt_degrade",
        "cold_boot_video_player_lock_degrade",
        "cold_boot_video_plugin_degrade",
        "cold_boot_video_url_select_disable_daynamic_select",
        "cold_boot_video_url_select_hook_complete",
        "cold_boot_video_url_select_local_path_opt",
        "cold_boot_video_url_select_strategy",
        "cold_boot_video_volume_balance_degrade",
        "enable_audio_focus_when_play",
        "sim_player_arch_version",
        "sim_player_async_mode_only_for_cold_boot",
        "accelerate_status_reset_fix",
        "add_log_when_video_stop",
        "accelerate_play_session_use_not_only_once",
        "algo_config_smart_service_package_url",
        "audio_effect_config_json",
        "audio_effect_look_ahead_time",
        "audio_effect_release_time",
        "audio_effect_strategy_type",
        "audio_effect_type",
        "bitrate_for_low_device",
        "bitrate_curve_adjust_mode",
        "cold_boot_video_force_h264",
        "cold_boot_video_precreate_decoder",
        "cold_boot_video_url_select_enable",
        "common_json_string",
        "disable_bytevc2_by_resolution",
        "dash_audio_bitrate_select_mode",
        "disable_add_media_process_url",
        "disable_redundant_monitor",
        "dynamic_prerender_request_size_offset",
        "dynamic_prerender_request_size_type",
        "engine_reuse_opt_codec_adjust_v3",
        "engine_reuse_restrict_decode_type",
        "enable_add_speed_info_into_play_end",
        "enable_algo_config_common_string",
        "enable_algo_config_play_load_string",
        "enable_anti_lost_write_last",
        "enable_dimensional_bitrate_for_dash",
        "enable_dynamic_starting_water_level",
        "enable_ensure_player_opt",
        "enable_fix_hit_bitrate",
        "enable_force_not_reuse_player_session",
        "enable_handler_use_async_msg",
        "enable_hdr_in_sim_player",
        "enable_i_o_manager",
        "enable_network_quality_detect",
        "enable_play_custom_cache_dir",
        "enable_player_config_opt",
        "enable_preload_custom_cache_dir",
        "enable_save_when_activity_stopped",
        "enable_set_device_score",
        "enable_source_id_empty_fix",
        "enable_surface_texture_reuse",
        "enable_surface_view_for_mtk_devices",
        "enable_use_custom_orderly_handler",
        "enable_use_new_get_cache_method",
        "enable_use_preload_video_mgr_v2",
        "filter_no_hdr_bitrates_for_test",
        "fix_add_medias_timing",
        "frame_offset_size_enable",
        "intercept_on_task_progress_callback",
        "maintain_valid_scenes",
        "mdl_cache_path_use_sdcard",
        "native_thread_shadow_mode",
        "only_schedule_on_render_msg",
        "open_sr_for_all_scene",
        "player_session_manager_clean_current_enable",
        "player_session_manager_clean_next_enable",
        "player_set_enable_session_thread_priorit",
        "player_set_enable_thread_priorit",
        "player_set_surface_by_msg",
        "player_set_thread_pool_stack_size",
        "play_auth_verify_restore_for_test",
        "play_session_thread_shadow_mode",
        "play_load_algo_time_label",
        "play_load_json_string",
        "play_range_algo_config_string",
        "preload_algo_config_string",
        "preload_algo_time_label",
        "preload_enhance_voice_size",
        "preloader_async_v2",
        "range_algo_time_label",
        "remove_redundant_parameters",
        "sc_category_update_enable",
        "sc_preload_enable_for_no_bitrate",
        "sc_preload_model_set_callback",
        "sc_preload_sequence_single_thread",
        "sc_preload_sequence_single_thread_priority",
        "should_load_m_d_l_v2",
        "should_use_play_session_id_v2",
        "try_fix_native_render_surface_view_error",
        "try_fix_native_render_surface_view_error_new",
        "try_fix_native_render_texture_view_error",
        "try_lock_timeout_for_cache_info",
        "use_540p_for_low_device",
        "use_callback_cache_size",
        "use_callback_cache_size_fix",
        "use_try_lock_for_cache_info",
        "dash_auto_bitrate_set",
        "ext_cache_root_path_config_exp",
        "player_load_control_config",
        "player_session_thread_priority_config",
        "player_session_manager_v3_config",
        "callback_opt",
        "bind_cpu_core_config",
        "close_sr_for_first_n_videos",
        "disable_duplicate_config",
        "do_not_down_volume_on_audio_focus_loss_by_self_compete",
        "down_volume_on_audio_focus_loss",
        "down_volume_percent_on_audio_focus_loss",
        "enable_dash_bitrate_select_as_mp4",
        "sr_predict_mode",
        "surface_texture_store_max_size",
        "surface_texture_store_valid_time",
        "open_extends_to_below_1080p",
        "open_sr_for_feed_dash",
        "open_internet_speed_filter_switch",
        "internet_speed_filter_min_value"
    )
}
