/*
 * Pairs a string key with an IVideoModel and, on each get(), hands both to
 * SimPlayerHelper.getProperResolution2. The result comes back as an Object for the SupplierC
 * caller to cast.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.model.IVideoModel;
import com.ss.android.ugc.playerkit.api.SupplierC;

public final class VideoModelSupplier implements SupplierC {
    public final String key;
    public final IVideoModel videoModel;

    public VideoModelSupplier(String key, IVideoModel videoModel) {
        this.key = key;
        this.videoModel = videoModel;
    }

    @Override // com.ss.android.ugc.playerkit.api.SupplierC
    public final Object get() {
        return SimPlayerHelper.getProperResolution2(this.key, this.videoModel);
    }
}
