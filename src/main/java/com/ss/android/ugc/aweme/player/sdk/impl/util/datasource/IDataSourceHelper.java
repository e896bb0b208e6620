package com.ss.android.ugc.aweme.player.sdk.impl.util.datasource;

import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.model.DubbedInfoModel;
import com.ss.android.ugc.playerkit.model.DashPlayInfo;

import java.util.List;
import java.util.Map;

/**
 * Hands one kind of source (url, local file, video model, video id) to the engine on prepare.
 */
public interface IDataSourceHelper {
    void onPrepare(MTTVideoEngine player, String url, DashPlayInfo dashPlayInfo, Map<String, Object> extraInfo);

    /** The engine is about to be reused for another source. */
    void onRelease(MTTVideoEngine player);

    /** Adds this source's values to a report map. */
    void appendMocMap(Map<String, String> map);

    /** The dubbed audio tracks given with the source; null when none. */
    List<DubbedInfoModel> getDubbedInfoModels();
}
