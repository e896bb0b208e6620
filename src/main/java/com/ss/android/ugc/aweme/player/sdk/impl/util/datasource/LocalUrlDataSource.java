/*
 * Implements the data source contract for a local file. Prepare hands the path straight to the
 * engine, release has nothing to undo, and the report marks the play as served from cache.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;

import java.util.List;
import java.util.Map;

/**
 * A file on the device; the engine opens the path directly.
 */
public class LocalUrlDataSource implements IDataSourceHelper {
    @Override
    public void onPrepare(MTTVideoEngine player, String url, DashPlayInfo dashPlayInfo, Map<String, Object> extraInfo) {
        player.setDirectURL(url);
    }

    @Override
    public void onRelease(MTTVideoEngine player) {
    }

    @Override
    public void appendMocMap(Map<String, String> map) {
        map.put("is_from_cache", "1");
    }

    @Override
    public List<DubbedInfoModel> getDubbedInfoModels() {
        // No dubbed tracks are read for a local file, so callers get null, not an empty list.
        return null;
    }
}
