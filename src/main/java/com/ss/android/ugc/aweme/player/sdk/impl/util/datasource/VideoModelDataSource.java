package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.ResolutionUtil;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;
import com.ss.ttvideoengine.model.IVideoModel;

import java.util.List;
import java.util.Map;

/**
 * A ready DASH video model; the engine picks the streams of the requested resolution from it.
 */
public class VideoModelDataSource implements IDataSourceHelper {
    @Override
    public void onPrepare(MTTVideoEngine player, String url, DashPlayInfo dashPlayInfo, Map<String, Object> extraInfo) {
        // The player's model wraps the engine's own model, which it gives as its tag.
        Object engineModel = dashPlayInfo.videoModel.getTag();
        if (engineModel instanceof IVideoModel) {
            player.setVideoModel((IVideoModel) engineModel);
        }
        if (dashPlayInfo.resolution != null) {
            player.configResolution(ResolutionUtil.INSTANCE.getResolution(dashPlayInfo.resolution));
        }
    }

    @Override
    public void onRelease(MTTVideoEngine player) {
    }

    @Override
    public void appendMocMap(Map<String, String> map) {
        map.put("is_dash", "1");
    }

    @Override
    public List<DubbedInfoModel> getDubbedInfoModels() {
        return null;
    }
}
