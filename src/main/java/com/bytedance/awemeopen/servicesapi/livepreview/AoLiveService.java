/*
 * Declares a batched live-status check answered through a callback, a per-open-id status lookup,
 * parsing of raw data into a simple live model, creation of preview and skylight views from a
 * Bundle, and opening a room by numeric id. The interface fixes no threading, caching or error
 * behaviour; those are up to the implementation.
 */
package com.bytedance.awemeopen.servicesapi.livepreview;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.awemeopen.servicesapi.livefollow.IAoLiveSkylightView;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import java.util.List;

/**
 * The host's live service: which authors are live now. Optional; without it nobody shows as live.
 */
public interface AoLiveService extends IBdpService {
    void detectLiveStatus(List<AoDetectLiveStatusRequestItem> requestList, AoDetectLiveStatusCallback callback);

    void setLiveStatusCachePeriod(long validateTime);

    AoLiveStatus getLiveStatusCache(String openId);

    AoSimpleLiveModel getLiveModel(String rawData);

    IAoLivePreView createLivePreView(Context context, Bundle liveBundle);

    IAoLiveSkylightView createLiveSkylightView(Context context, Bundle liveBundle);

    void openLiveRoom(Context context, long roomId, Bundle liveBundle);

    boolean allowReuseLivePreView();

    boolean supportLive();

    void closeAutoEnterRoom();
}
