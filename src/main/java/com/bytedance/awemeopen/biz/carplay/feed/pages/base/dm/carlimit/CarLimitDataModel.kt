/*
 * Works out the effective car speed limit by merging a raw limit flag with the player's lifecycle
 * state from feedPlayerDataModel._playerContext. A MediatorLiveData recomputes the merge whenever
 * either source changes. Observers added through addCarSpeedLimitObserver see true only when the
 * raw flag is set and the player is at least RESUMED. setCarSpeedLimit updates the raw flag and
 * asks the player data model to re-check audio focus.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.carlimit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.infra.base.log.AoLogger

open class CarLimitDataModel(val feedViewModel: FeedViewModel<*>) {

    /**
     * Starts as false so the non-null reads below always find a value.
     */
    private val carLimitLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    private val realLimitLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Both sources feed the same merge and write only when the result differs, so observers are
     * not notified for unchanged values.
     */
    init {
        realLimitLiveData.addSource(feedViewModel.feedPlayerDataModel._playerContext) {
            // Example: limit true with state STARTED merges to false; once the state reaches
            // RESUMED it becomes true.
            if (realLimitLiveData.value!! != mergeState(carLimitLiveData.value!!, it.lifecycleState)) {
                realLimitLiveData.value = mergeState(carLimitLiveData.value!!, it.lifecycleState)
            }
        }
        realLimitLiveData.addSource(carLimitLiveData) {
            // Assumes the player context already holds a value whenever the raw limit changes.
            if (realLimitLiveData.value!! != mergeState(it, feedViewModel.feedPlayerDataModel._playerContext.value!!.lifecycleState)) {
                realLimitLiveData.value = mergeState(it, feedViewModel.feedPlayerDataModel._playerContext.value!!.lifecycleState)
            }
        }
    }

    // The speed limit only takes effect while the player is resumed.
    private fun mergeState(carLimit: Boolean, lifecycleState: Lifecycle.State): Boolean {
        return carLimit && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
    }

    fun addCarSpeedLimitObserver(owner: LifecycleOwner, observer: Observer<Boolean>) {
        realLimitLiveData.observe(owner, observer)
    }

    open fun isCarSpeedLimited(): Boolean {
        // Returns the raw flag, not the lifecycle-merged value that observers receive.
        return carLimitLiveData.value!!
    }

    open fun setCarSpeedLimit(limit: Boolean) {
        // An unchanged value is a no-op: no log, no LiveData update and no audio-focus attempt.
        if (limit != carLimitLiveData.value) {
            AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "setCarSpeedLimit limit=" + limit)
            carLimitLiveData.value = limit
            feedViewModel.feedPlayerDataModel.apply {
                // Inside changePlayerContext, audio focus is requested only when
                // canApplyAudioFocus allows it for that context.
                changePlayerContext {
                    if (canApplyAudioFocus(this)) {
                        tryToApplyAudioFocus("car_speed_unlimited")
                    }
                }
            }
        }
    }
}
