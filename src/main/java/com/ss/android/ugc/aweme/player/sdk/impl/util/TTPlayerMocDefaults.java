/*
 * Default implementations of the report-map getters, each returning null; PlayerObservers skips
 * null maps when merging, so a provider using these defaults contributes no entries.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import java.util.Map;

public final class TTPlayerMocDefaults {

    public static Map getDebugInfoMap(ITTPlayerInfoProvider.TTPlayerMocProvider __this) {
        return null;
    }

    public static Map getMocMapOnVideoBlock(ITTPlayerInfoProvider.TTPlayerMocProvider __this) {
        return null;
    }

    public static Map getMocMapOnVideoFail(ITTPlayerInfoProvider.TTPlayerMocProvider __this) {
        return null;
    }

    public static Map getMocMapOnVideoPlayEnd(ITTPlayerInfoProvider.TTPlayerMocProvider __this) {
        return null;
    }

    public static Map getMocMapOnVideoPlayQuality(ITTPlayerInfoProvider.TTPlayerMocProvider __this) {
        return null;
    }
}
