/*
 * Implements the live-status service by handing detection requests, cached status lookups by
 * openId, and observer registration and removal to one LiveStatusDomain.
 */
package com.bytedance.awemeopen.appserviceimpl.livehead

import androidx.lifecycle.Observer
import com.bytedance.awemeopen.bizmodels.live.DetectLiveStatusRequestItem
import com.bytedance.awemeopen.bizmodels.live.LiveStatus
import com.bytedance.awemeopen.common.service.livehead.ILiveStatusService
import com.bytedance.awemeopen.domain.live.LiveStatusDomain

class LiveStatusService : ILiveStatusService {

    /**
     * Created on first use and then shared by every method, so cache reads and observers work on
     * the same domain instance that runs detection.
     */
    private val liveStatusDomain: LiveStatusDomain by lazy {
        LiveStatusDomain()
    }

    override fun detectLiveStatusAsync(detectItems: List<DetectLiveStatusRequestItem>) {
        liveStatusDomain.detectLiveStatusAsync(detectItems)
    }

    override fun getLiveStatusCacheSync(openId: String): LiveStatus? {
        return liveStatusDomain.getLiveStatusCacheSync(openId)
    }

    override fun addLiveStatusChangeObserver(observer: Observer<LiveStatus>) {
        liveStatusDomain.addLiveStatusChangeObserver(observer)
    }

    override fun removeLiveStatusChangeObserver(observer: Observer<LiveStatus>) {
        liveStatusDomain.removeLiveStatusChangeObserver(observer)
    }
}
