/*
 * Stores a SimVideoUrlModel, and get() returns SimPlayerHelper.isCacheable for it. The check runs
 * again on every call rather than once at construction.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.playerkit.api.SupplierC;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

public final class VideoUrlModelSupplier implements SupplierC {
    public final SimVideoUrlModel videoUrlModel;

    public VideoUrlModelSupplier(SimVideoUrlModel simVideoUrlModel) {
        this.videoUrlModel = simVideoUrlModel;
    }

    @Override // com.ss.android.ugc.playerkit.api.SupplierC
    public final Object get() {
        return SimPlayerHelper.isCacheable(this.videoUrlModel);
    }
}
