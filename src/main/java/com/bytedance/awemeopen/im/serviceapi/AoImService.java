/*
 * BdpService interface that reports whether messaging is available and opens it from an Activity
 * with a single parameter string.
 */
package com.bytedance.awemeopen.im.serviceapi;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

@BdpService(category = "私信", desc = "", owner = "dev_two", since = "1.1.5", title = "私信")
public interface AoImService extends IBdpService {
    boolean isAvailable();

    void openIm(Activity activity, String params);
}
