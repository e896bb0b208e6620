/*
 * Declares the live-status service. detectLiveStatusAsync starts a request for a batch of items.
 * getLiveStatusCacheSync reads the status cached for an openId without waiting, and Observers
 * registered here receive LiveStatus updates. Because the request is async, a cache read made
 * straight after it can still see the earlier value, so results are best taken from an observer.
 */
package com.bytedance.awemeopen.common.service.livehead;

import androidx.lifecycle.Observer;

import com.bytedance.awemeopen.bizmodels.live.DetectLiveStatusRequestItem;
import com.bytedance.awemeopen.bizmodels.live.LiveStatus;
import com.bytedance.awemeopen.common.service.IAoService;

import java.util.List;

public interface ILiveStatusService extends IAoService {

    /**
     * 异步请求直播状态
     */
    void detectLiveStatusAsync(List<DetectLiveStatusRequestItem> items);

    /**
     * 同步从缓存读取直播状态
     */
    LiveStatus getLiveStatusCacheSync(String openId);

    /**
     * 添加直播状态变化监听
     */
    void addLiveStatusChangeObserver(Observer<LiveStatus> observer);

    /**
     * 移除直播状态变化监听
     */
    void removeLiveStatusChangeObserver(Observer<LiveStatus> observer);

    final class DefaultImpls {
        public static void onAllServiceRegistered(ILiveStatusService service) {
            // Forwards the registration hook to the IAoService default.
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
