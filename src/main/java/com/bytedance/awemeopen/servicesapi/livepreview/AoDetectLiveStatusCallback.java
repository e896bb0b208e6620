/*
 * Result callback for a live-status check: a list of AoLiveStatus on success, or an error message.
 */
package com.bytedance.awemeopen.servicesapi.livepreview;

import java.util.List;

public interface AoDetectLiveStatusCallback {
    void onSuccess(List<AoLiveStatus> list);

    void onFail(String msg);
}
