/*
 * Prepares a network url from the extra info map, which may carry a cache key and a list of dubbed
 * tracks. The path chosen is stored so that a later report says whether the data loader was used.
 * The dubbed list stays readable until release clears it.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayer;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.impl.util.ITTPlayerInfoProvider;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;

import java.util.List;
import java.util.Map;

/**
 * A network url. With a cache key it goes through the engine's data loader, so a preloaded cache
 * is used; without one the engine opens the url directly.
 */
public class UrlDataSource implements IDataSourceHelper {
    protected final ITTPlayerInfoProvider playerInfo;
    private List<DubbedInfoModel> dubbedInfoModels;
    private boolean usedDataLoader;

    public UrlDataSource(ITTPlayerInfoProvider playerInfo) {
        this.playerInfo = playerInfo;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPrepare(MTTVideoEngine player, String url, DashPlayInfo dashPlayInfo, Map<String, Object> extraInfo) {
        // A null extra info map counts as no key and no dubbed tracks, so the url is opened
        // directly.
        Object key = extraInfo == null ? null : extraInfo.get(IPlayer.HEADER_KEY);
        Object dubbed = extraInfo == null ? null : extraInfo.get(IPlayer.HEADER_DUBBED_AUDIO_INFO_MODEL);
        // A value of any other type under the dubbed key gives null; the list's elements are not
        // checked.
        dubbedInfoModels = dubbed instanceof List ? (List<DubbedInfoModel>) dubbed : null;
        // A key whose string is empty also takes the direct path: for example, "" ends in
        // setDirectURL.
        if (key != null && !TextUtils.isEmpty(key.toString())) {
            usedDataLoader = true;
            player.setDirectUrlUseDataLoader(url, key.toString());
        } else {
            usedDataLoader = false;
            player.setDirectURL(url);
        }
    }

    @Override
    public void onRelease(MTTVideoEngine player) {
        // usedDataLoader is kept, so a report after release still shows the last prepare's choice.
        dubbedInfoModels = null;
    }

    @Override
    public void appendMocMap(Map<String, String> map) {
        map.put("use_data_loader", usedDataLoader ? "1" : "0");
    }

    @Override
    public List<DubbedInfoModel> getDubbedInfoModels() {
        return dubbedInfoModels;
    }
}
