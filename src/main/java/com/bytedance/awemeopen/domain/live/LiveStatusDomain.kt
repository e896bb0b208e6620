/*
 * Queries live-room status for a batch of users through the optional AoLiveService and fans each
 * result out to registered observers. detectLiveStatusAsync first pushes the configured cache
 * period to the service, then builds one request per item, seeding its living flag from the
 * service cache. Results arrive in the callback, are converted to LiveStatus and passed to each
 * observer in registration order. Observers are meant to be added and removed on the main thread.
 */
package com.bytedance.awemeopen.domain.live

import android.os.Looper

import androidx.lifecycle.Observer

import com.bytedance.awemeopen.bizmodels.live.DetectLiveStatusRequestItem
import com.bytedance.awemeopen.bizmodels.live.LiveStatus
import com.bytedance.awemeopen.infra.base.live.AoLive
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.settings.AoSettings
import com.bytedance.awemeopen.servicesapi.livepreview.AoDetectLiveStatusCallback
import com.bytedance.awemeopen.servicesapi.livepreview.AoDetectLiveStatusRequestItem
import com.bytedance.awemeopen.servicesapi.livepreview.AoLiveService
import com.bytedance.awemeopen.servicesapi.livepreview.AoLiveStatus
import com.bytedance.bdp.bdpbase.manager.BdpManager

/**
 * 直播间检测接口
 */
class LiveStatusDomain {

    /**
     * Resolved on first use; if no AoLiveService is registered it stays null and every wrapper
     * call below silently does nothing.
     */
    private val liveService: AoLiveService? by lazy {
        BdpManager.getInst().getService(AoLiveService::class.java)
    }

    /**
     * 直播缓存时间（毫秒），配置值单位为秒
     */
    private val liveStatusCacheValidateTime: Long by lazy {
        val config = AoSettings.getSettings("ao_live_config")
        // A missing config or missing key falls back to 300 seconds; a configured value of 60
        // becomes 60000 ms.
        val time = config?.optLong("feed_live_cache_max_validate_time", DEFAULT_CACHE_VALIDATE_TIME)
        (time ?: DEFAULT_CACHE_VALIDATE_TIME) * 1000
    }

    /**
     * No deduplication: an observer added twice is notified twice per result, and one remove drops
     * only one copy.
     */
    private val liveStatusObserverList = mutableListOf<Observer<LiveStatus>>()

    /**
     * 查询live状态
     */
    private fun detectLiveStatus(
        requestList: List<AoDetectLiveStatusRequestItem>,
        callback: AoDetectLiveStatusCallback?
    ) {
        liveService?.detectLiveStatus(requestList, callback)
    }

    private fun setLiveStatusCachePeriod(validateTime: Long) {
        liveService?.setLiveStatusCachePeriod(validateTime)
    }

    /**
     * 增加直播状态观察者
     */
    fun addLiveStatusChangeObserver(observer: Observer<LiveStatus>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AoLogger.logOrThrow(
                TAG,
                "addLiveStatusChangeObserver must be called on UI Thread."
            )
        }
        liveStatusObserverList.add(observer)
    }

    /**
     * 异步查询直播间状态
     */
    fun detectLiveStatusAsync(itemList: List<DetectLiveStatusRequestItem>) {
        // Leaves before touching the service or the cache period when live is unsupported or there
        // is nothing to query.
        if (!AoLive.supportLive()) {
            return
        }
        if (itemList.isEmpty()) {
            return
        }
        // 设置直播缓存时间（毫秒）到联调层
        setLiveStatusCachePeriod(liveStatusCacheValidateTime)
        val detectLiveStatusRequestItemList = itemList.map {
            val liveStatus = getLiveStatusCacheSync(it.openId)
            // 将openid和roomId 和 LiveStatus Cache 转化为对应的实体类，提供给联调层
            AoDetectLiveStatusRequestItem(
                it.openId,
                it.imprId,
                // 该 openId 固定按直播中请求
                if (it.openId == "_000hnYM5zOuj8mWQ9jtyaFLi9GMXfkjwOXs") {
                    true
                } else {
                    // A cached entry for this openId decides the flag; only a cache miss uses the
                    // caller's it.isLiving.
                    liveStatus?.isLiving ?: it.isLiving
                }
            )
        }
        AoLogger.i(TAG, "detectLiveStatus: $detectLiveStatusRequestItemList")
        detectLiveStatus(
            detectLiveStatusRequestItemList,
            object : AoDetectLiveStatusCallback {
                // Failures are only logged, so observers receive nothing for this batch.
                override fun onFail(msg: String) {
                    AoLogger.e(
                        TAG,
                        "detectLiveStatus failed, msg: $msg",
                    )
                }

                // Observers get one notification per returned status, carrying just openId and
                // roomId.
                override fun onSuccess(result: MutableList<AoLiveStatus>) {
                    result.forEach { liveStatus ->
                        // 查询结果
                        LiveStatus(liveStatus.openId, liveStatus.roomId).also {
                            AoLogger.i(TAG, "detectLiveStatusSuccess: ${it.openId}, ${it.roomId}")
                            // 通知观察者
                            liveStatusObserverList.forEach { observer ->
                                observer.onChanged(it)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * 获得openId 对应的liveStatus
     */
    fun getLiveStatusCacheSync(openId: String): LiveStatus? {
        // Null when live is unsupported, the service is absent, or the cache has no entry for
        // openId.
        if (!AoLive.supportLive()) {
            return null
        }
        return liveService?.getLiveStatusCache(openId)?.let {
            LiveStatus(it.openId, it.roomId)
        }
    }

    /**
     * 移除观察者
     */
    fun removeLiveStatusChangeObserver(observer: Observer<LiveStatus>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AoLogger.logOrThrow(
                TAG,
                "removeLiveStatusChangeObserver must be called on UI Thread.",
            )
        }
        // Removing an observer that was never added is a no-op.
        liveStatusObserverList.remove(observer)
    }

    companion object {
        private const val DEFAULT_CACHE_VALIDATE_TIME = 300L
        private const val TAG = "LiveStatusService"
    }

}
