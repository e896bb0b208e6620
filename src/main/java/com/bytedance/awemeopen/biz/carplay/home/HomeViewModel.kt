/*
 * Turns three inputs into one HomeViewConfig for the home screen: the young-mode flag, the chosen
 * feed mode and the current position. While homeViewConfig is observed, a change to any of those
 * LiveData values rebuilds the config. The new config is published only when it differs from the
 * current one. Young mode overrides the other two inputs, and SWITCH mode takes its style from the
 * position.
 */
package com.bytedance.awemeopen.biz.carplay.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoYoungService
import com.bytedance.awemeopen.infra.base.context.AoContext

import java.util.concurrent.atomic.AtomicBoolean

class HomeViewModel : ViewModel() {
    val isInited = AtomicBoolean(false)
    val isYoung = MutableLiveData(checkYoungMode())
    val feedMode = MutableLiveData(HomeFeedMode.SWITCH)
    val position = MutableLiveData(0)
    val homeViewConfig = MediatorLiveData<HomeViewConfig>()

    /**
     * Young mode is read fresh through checkYoungMode() rather than from isYoung, so the isYoung
     * value itself only serves as a change trigger.
     */
    private fun buildHomeViewConfig(): HomeViewConfig {
        if (checkYoungMode()) return HomeViewConfig(true, HomeFeedMode.RECOMMEND, HomeFeedStyle.RECOMMEND)
        // The !! needs feedMode to hold a value, which its SWITCH initializer gives unless null is
        // set later.
        val feedMode = feedMode.value!!
        val feedStyle = when (feedMode) {
            HomeFeedMode.RECOMMEND -> HomeFeedStyle.RECOMMEND
            HomeFeedMode.MULTI_COLUMN_CARD -> HomeFeedStyle.MULTI_COLUMN_CARD
            // For example, position 0 gives RECOMMEND and position 2 gives MULTI_COLUMN_CARD; a
            // null position also differs from 0 and so gives MULTI_COLUMN_CARD.
            HomeFeedMode.SWITCH -> if (position.value != 0) HomeFeedStyle.MULTI_COLUMN_CARD else HomeFeedStyle.RECOMMEND
        }
        return HomeViewConfig(false, feedMode, feedStyle)
    }

    fun checkYoungMode() =
        CarplayEnv.getService(AoYoungService::class.java).isYoungMode(AoContext.getApplication())

    /**
     * The property initializers above run before this block, so feedMode and position already hold
     * values when buildHomeViewConfig runs.
     */
    init {
        homeViewConfig.addSource(isYoung) {
            val value = buildHomeViewConfig()
            // HomeViewConfig is a data class, so this is a value comparison that skips notifying
            // observers when nothing visible changed.
            if (value != homeViewConfig.value) homeViewConfig.value = value
        }
        homeViewConfig.addSource(feedMode) {
            val value = buildHomeViewConfig()
            if (value != homeViewConfig.value) homeViewConfig.value = value
        }
        homeViewConfig.addSource(position) {
            val value = buildHomeViewConfig()
            if (value != homeViewConfig.value) homeViewConfig.value = value
        }
        // Sets the initial value at once, so observers get a config even before any source
        // callback fires.
        homeViewConfig.value = buildHomeViewConfig()
    }
}
