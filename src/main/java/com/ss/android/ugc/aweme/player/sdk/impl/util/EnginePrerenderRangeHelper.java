/*
 * Picks the range mode and byte size for the engine's auto range read before play, then applies
 * both with setAutoRangeRead. The size starts at 512000 and is replaced by a positive fixed read
 * size from the player config. It is replaced again by a positive best offset from the video's
 * frame offsets, but only when both dynamic prerender settings are positive, so the last positive
 * source wins. The mode is 2 only when prepare_only and header_prepare_only_range_request are both
 * true, and 0 otherwise.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.impl.Utils;
import com.ss.android.ugc.playerkit.PlayerKitUtils;
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoExtra;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.Map;

public class EnginePrerenderRangeHelper extends BaseTTPlayerHelper {
    public EnginePrerenderRangeHelper(ITTPlayerInfoProvider tTPlayerInfoProvider) {
        super(tTPlayerInfoProvider);
    }

    // Debug logging routed through LogLancet.
    public static int logDebug(String tag,
            String msg) {
        return LogLancet.printLog(Level.D, tag, msg);
    }

    @Override
    public void onPrepareBeforePlay(Map<String, Object> map) {
        TTVideoEngine tTVideoEngine = this.playerInfo.getPlayer();
        if (tTVideoEngine == null) {
            return;
        }
        // Unboxing requires the map to hold a Boolean under this key; a missing key throws
        // NullPointerException here, and the same holds for the header flag below.
        boolean prepareOnly = (Boolean) map.get("prepare_only");
        PlayerConfig playerConfig = this.playerInfo.getPlayerConfig();
        int rangeSize = 512000;
        if (playerConfig != null && playerConfig.getFixReadRangeSize() > 0) {
            rangeSize = playerConfig.getFixReadRangeSize();
        }
        // This mode is provisional: it is forced back to 0 below unless prepareOnly is also true.
        int rangeMode = ((Boolean) map.get("header_prepare_only_range_request")) ? 2 : 0;
        int dynamicPrerenderRequestSizeType = PlayerSettingCenter.INSTANCE.getDynamicPrerenderRequestSizeType();
        int dynamicPrerenderRequestSizeOffset = PlayerSettingCenter.INSTANCE.getDynamicPrerenderRequestSizeOffset();
        if (dynamicPrerenderRequestSizeType > 0 && dynamicPrerenderRequestSizeOffset > 0) {
            SimVideoExtra simVideoExtra = (SimVideoExtra) Utils.getDataFromMap(map, "video_extra");
            if (!(simVideoExtra == null || simVideoExtra.getFrameOffsets() == null)) {
                // Example: with a fixed size of 300000 and a best offset of 200000, the request
                // uses 200000; a best offset of 0 or less keeps 300000.
                int obtainBestOffset = PlayerKitUtils.obtainBestOffset(simVideoExtra.getFrameOffsets(), dynamicPrerenderRequestSizeType, dynamicPrerenderRequestSizeOffset);
                if (obtainBestOffset > 0) {
                    rangeSize = obtainBestOffset;
                }
            }
        }
        logDebug("FrameOffset", "request---- sourceId = " + this.playerInfo.getSourceId() + ",requestSizeType = " + dynamicPrerenderRequestSizeType + ",requestSizeOffset = " + dynamicPrerenderRequestSizeOffset);
        logDebug("FrameOffset", "request---- sourceId = " + this.playerInfo.getSourceId() + ",prerender range size = " + rangeSize + ",prepareOnly = " + prepareOnly);
        if (!prepareOnly || rangeMode != 2) {
            rangeMode = 0;
        }
        tTVideoEngine.setAutoRangeRead(rangeMode, rangeSize);
    }
}
