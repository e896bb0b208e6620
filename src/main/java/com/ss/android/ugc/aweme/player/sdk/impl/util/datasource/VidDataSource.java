/*
 * Prepares by video id: the engine gets the id from the dash play info, plus the requested
 * resolution if there is one. The url and extra info are not used.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.ResolutionUtil;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;

import java.util.List;
import java.util.Map;

/**
 * A video id; the engine fetches the play info for it itself.
 */
public class VidDataSource implements IDataSourceHelper {
    @Override
    public void onPrepare(MTTVideoEngine player, String url, DashPlayInfo dashPlayInfo, Map<String, Object> extraInfo) {
        // dashPlayInfo must be non-null here, unlike the url sources, which never read it.
        player.setVideoID(dashPlayInfo.vid);
        if (dashPlayInfo.resolution != null) {
            // Resolution is set only when one was requested; ResolutionUtil maps the SDK value to
            // the engine's.
            player.configResolution(ResolutionUtil.INSTANCE.getResolution(dashPlayInfo.resolution));
        }
    }

    @Override
    public void onRelease(MTTVideoEngine player) {
    }

    @Override
    public void appendMocMap(Map<String, String> map) {
        map.put("is_video_id", "1");
    }

    @Override
    public List<DubbedInfoModel> getDubbedInfoModels() {
        return null;
    }
}
