/*
 * Declares the host share panel: callers can check isSharePanelAvailable, then call showSharePanel
 * with the content and an IAoShareHelper that supplies share text or links.
 */
package com.bytedance.awemeopen.share.serviceapi;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.annotation.BdpService;
import com.bytedance.bdp.bdpbase.service.IBdpService;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import org.json.JSONObject;

@BdpService(title = "分享面板", category = "分享",
            desc = "", owner = "dev.delta", since = "1.1.5"
)
public interface AoSharePanelService extends IBdpService {

    boolean isSharePanelAvailable();

    /**
     * Reports the outcome through shareResultCallback, a Kotlin two-argument function that
     * receives the result and the chosen channel and returns Unit.
     */
    void showSharePanel(Activity activity,
                        long trackId,
                        String shareTitle,
                        String shareDesc,
                        String thumbPath,
                        String shareGroupType,
                        IAoShareHelper shareHelper,
                        JSONObject commonParams,
                        Function2<? super AoShareResult, ? super AoShareChannel, Unit> shareResultCallback);
}
