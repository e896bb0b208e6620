package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import com.ss.android.ugc.aweme.player.sdk.impl.util.ITTPlayerInfoProvider;

import java.util.Map;

/**
 * A VR video's url; it plays like any url and reports its projection style.
 */
public class VRUrlDataSource extends UrlDataSource {
    private final int videoStyle;

    public VRUrlDataSource(ITTPlayerInfoProvider playerInfo, int videoStyle) {
        super(playerInfo);
        this.videoStyle = videoStyle;
    }

    @Override
    public void appendMocMap(Map<String, String> map) {
        super.appendMocMap(map);
        map.put("vr_projection_model_type", String.valueOf(videoStyle));
    }
}
