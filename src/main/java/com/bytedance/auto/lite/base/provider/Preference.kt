/*
 * Keeps local settings in the storage repo from `CubeStorage`, each under a fixed string key, with
 * getters that supply a default when nothing is stored and mostly log what they read. Debug
 * switches, privacy and display toggles, the GPS deadline and the last audio category are plain
 * key-value pairs. Audio tips are stored as a "count,timestamp" string under a key the caller
 * chooses. The swipe-up guide combines a persisted count with a flag that lives only as long as
 * the process.
 */
package com.bytedance.auto.lite.base.provider

import com.bytedance.auto.lite.infra.core.env.CubeEnv
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite.infra.core.npth.CubeNpth
import com.bytedance.auto.lite.infra.core.storage.CubeStorage
import com.bytedance.auto.lite.serviceapi.npth.ExceptionBusinessType
import com.bytedance.auto.lite.serviceapi.npth.ExceptionPriority
import com.bytedance.auto.lite.serviceapi.storage.CubeStorageRepo

/**
 * 本地设置
 */
object Preference {
    private const val TAG = "Preference"

    private const val KEY_IS_GECKO_ONLINE = "is_gecko_online"
    private const val KEY_PPE_ENV_NAME = "ppe_env_name"
    private const val KEY_ENABLE_PRINT_LOGCAT = "is_print_logcat"
    //Doraemon 调试工具开关
    private const val KEY_ENABLE_DORAEMON = "is_doraemon_enable"
    private const val KEY_TRACELESS_READ = "key_traceless_read"
    private const val KEY_TRACELESS_SEARCH = "key_traceless_search"
    private const val KEY_DAY_MODE = "key_day_mode"
    private const val KEY_APP_LOG = "key_app_log"
    private const val KEY_PERSONALIZATION = "key_personalization"
    private const val KEY_MAIN_PAGE_FULLSCREEN = "key_main_page_fullscreen"
    private const val KEY_GPS = "key_gps"
    private const val KEY_GPS_DEADLINE = "key_gps_deadline"
    private const val KEY_LAST_AUDIO_CATEGORY = "immerse_last_audio_category"

    /**
     * This is also what `getCurrentPPEName` reports when no environment name is stored.
     */
    const val PPE_ENV_ONLINE = "online"

    private const val KEY_FEED_GUIDE = "SodaShortcutFeedGuide"


    /**
     * The swipe-up guide is offered only while fewer than this many showings are persisted.
     */
    private const val VALUE_MAX_SWIPE_GUIDE_COUNT = 3
    /**
     * Held in memory only: once `updateSwipeUpGuide` runs, the guide stays hidden for the rest of
     * the process, even if the persisted count is still below the limit.
     */
    private var hasExeSwipeGuide = false

    /**
     * Resolved on first access, so the storage repo is not fetched until some setting is first
     * read or written.
     */
    private val settingsManager: CubeStorageRepo by lazy {
        CubeStorage.getSettingManager()
    }

    fun savePPEEnv(ppeName: String) {
        CubeLogger.d(TAG, "change ppeName: $ppeName")
        settingsManager.storeValue(KEY_PPE_ENV_NAME, ppeName)
    }


    /**
     * An empty stored name counts as unset, so it maps to "online", the same as when nothing was
     * ever saved.
     */
    fun getCurrentPPEName(): String {
        val ppeEnvName = settingsManager.getValue(KEY_PPE_ENV_NAME, "")
        return if (ppeEnvName.isNotEmpty()) ppeEnvName else PPE_ENV_ONLINE
    }


    fun getLastAudioCategory(): String {
        return settingsManager.getValue(KEY_LAST_AUDIO_CATEGORY, "")
    }

    fun getGpsDeadline(): Long {
        return settingsManager.getValue(KEY_GPS_DEADLINE, 0L)
    }

    fun updateGpsDeadline(deadline: Long) {
        // The deadline is stored as given; the getter returns 0 when none was saved.
        settingsManager.storeValue(KEY_GPS_DEADLINE, deadline)
    }

    /**
     * True only when a non-empty name other than "online" has been saved.
     */
    fun isPPEEnvEnabled(): Boolean {
        return getCurrentPPEName() != PPE_ENV_ONLINE
    }

    fun enablePrintLog(enabled: Boolean) {
        CubeLogger.d(TAG, "change enablePrintLog enabled to $enabled")
        settingsManager.storeValue(KEY_ENABLE_PRINT_LOGCAT, enabled)
    }

    fun isPrintLog(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_ENABLE_PRINT_LOGCAT, false)
        CubeLogger.d(TAG, "Is enablePrintLog enabled: $isEnabled")
        return isEnabled
    }

    fun setGeckoOnline(enabled: Boolean) {
        CubeLogger.d(TAG, "change setGeckoOnline to $enabled")
        settingsManager.storeValue(KEY_IS_GECKO_ONLINE, enabled)
    }

    fun isGeckoOnline(): Boolean {
        // With nothing stored, debug builds default to false and other builds to true.
        val isEnabled = settingsManager.getValue(KEY_IS_GECKO_ONLINE, !CubeEnv.isDebug())
        CubeLogger.d(TAG, "isGeckoOnline: $isEnabled")
        return isEnabled
    }

    fun enableDoraemon(enabled: Boolean) {
        CubeLogger.d(TAG, "change enableDoraemon enabled to $enabled")
        settingsManager.storeValue(KEY_ENABLE_DORAEMON, enabled)
    }

    fun isDoraemonEnable(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_ENABLE_DORAEMON, false)
        CubeLogger.d(TAG, "isDoraemonEnable enabled: $isEnabled")
        return isEnabled
    }

    fun enableTracelessRead(enabled: Boolean) {
        CubeLogger.d(TAG, "change traceless read enabled to $enabled")
        settingsManager.storeValue(KEY_TRACELESS_READ, enabled)
    }

    fun isTracelessReadEnabled(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_TRACELESS_READ, false)
        CubeLogger.d(TAG, "Is traceless read enabled: $isEnabled")
        return isEnabled
    }

    fun enableTracelessSearch(enabled: Boolean) {
        CubeLogger.d(TAG, "change traceless search enabled to $enabled")
        settingsManager.storeValue(KEY_TRACELESS_SEARCH, enabled)
    }

    fun isTracelessSearchEnabled(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_TRACELESS_SEARCH, false)
        CubeLogger.d(TAG, "Is traceless search enabled: $isEnabled")
        return isEnabled
    }

    fun updateDayModeSwitch(isOpen: Boolean) {
        CubeLogger.d(TAG, "updateDayModeSwitch isOpen: $isOpen")
        return settingsManager.storeValue(KEY_DAY_MODE, isOpen)
    }

    fun isDayModeOpened(): Boolean {
        return settingsManager.getValue(KEY_DAY_MODE, false).also {
            CubeLogger.d(TAG, "isDayModeOpened: $it")
        }
    }

    fun enableAppLog(enabled: Boolean) {
        CubeLogger.d(TAG, "change enableAppLog enabled to $enabled")
        settingsManager.storeValue(KEY_APP_LOG, enabled)
    }

    fun isAppLogEnable(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_APP_LOG, false)
        CubeLogger.d(TAG, "isAppLogEnable enabled: $isEnabled")
        return isEnabled
    }

    fun enablePersonalization(isEnabled: Boolean) {
        CubeLogger.d(TAG, "change personalization enabled to $isEnabled")
        settingsManager.storeValue(KEY_PERSONALIZATION, isEnabled)
    }

    fun isPersonalizationEnabled(): Boolean {
        // Unlike the other toggles, personalization defaults to enabled when nothing is stored.
        val isEnabled = settingsManager.getValue(KEY_PERSONALIZATION, true)
        CubeLogger.d(TAG, "Is personalization enabled: $isEnabled")
        return isEnabled
    }

    fun enableMainPageFullscreen(isEnabled: Boolean) {
        CubeLogger.d(TAG, "change enableMainPageFullscreen enabled to $isEnabled")
        settingsManager.storeValue(KEY_MAIN_PAGE_FULLSCREEN, isEnabled)
    }

    fun isMainPageFullscreen(): Boolean {
        val isEnabled = settingsManager.getValue(KEY_MAIN_PAGE_FULLSCREEN, false)
        CubeLogger.d(TAG, "isMainPageFullscreen enabled: $isEnabled")
        return isEnabled
    }

    /**
     * 记录音频分类提示的次数和时间，未指定次数时在上次次数上加一
     */
    fun saveAudioCategoryTips(key: String, count: Int? = null) {

        // A missing or malformed previous record counts as zero. For example, a stored "2,…" with
        // a null count becomes "3,<now>", and no record becomes "1,<now>". An explicit count
        // replaces the old one instead of incrementing it.
        val lastTipsInfo = getAudioCategoryTipsInfo(key)

        settingsManager.storeValue(key, StringBuilder()
            .append(count ?: ((lastTipsInfo?.first ?: 0) + 1))
            .append(',')
            .append(System.currentTimeMillis())
            .toString())
    }

    fun getAudioCategoryTipsInfo(key: String): Pair<Int, Long>? {

        // The key is chosen by the caller and lives in the same store as the fixed keys above.
        val tipsInfo = settingsManager.getValue(key, "")

        return if (tipsInfo.isNotEmpty()) {
            // Exactly two comma-separated parts are required; any other split, such as a value
            // with no comma, yields null without reporting anything.
            val list = tipsInfo.split(",")
            if (list.size == 2) {
                try {
                    Pair(list[0].toInt(), list[1].toLong())
                } catch (e: NumberFormatException) {
                    // A part that does not parse as a number is reported as a p2 Base exception,
                    // and the record is then treated as absent.
                    CubeNpth.reportCustomException(ExceptionPriority.p2,
                        ExceptionBusinessType.Base,
                        "getAudioCategoryTipsInfo",
                        throwable = e)
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    fun shouldShowSwipeUpGuide(): Boolean {
        // Both conditions must hold. For example, a persisted count of 2 allows the guide. After
        // `updateSwipeUpGuide` the count is 3 and the flag is set, so the guide is hidden now and
        // also after a restart.
        return !hasExeSwipeGuide && getSwipeUpGuideCount() < VALUE_MAX_SWIPE_GUIDE_COUNT
    }

    private fun getSwipeUpGuideCount(): Int {
        return settingsManager.getValue(KEY_FEED_GUIDE, 0)
    }

    /**
     * 记录已经执行过的 swipe up 手势引导
     */
    fun updateSwipeUpGuide() {
        hasExeSwipeGuide = true
        // Reads the persisted count and stores it plus one, so each call adds one showing toward
        // the limit.
        settingsManager.storeValue(KEY_FEED_GUIDE, getSwipeUpGuideCount() + 1)
    }

    /**
     * 保存用户操作过的播放类型
     */
    fun saveAudioCategory(category: String) {
        CubeLogger.d(TAG, "saveAudioCategory category: $category")
        settingsManager.storeValue(KEY_LAST_AUDIO_CATEGORY, category)
    }
}
