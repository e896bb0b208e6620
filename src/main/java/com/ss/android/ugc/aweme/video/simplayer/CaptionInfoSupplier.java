/*
 * Wraps a CaptionInfo so that SimPlayerHelper.getSubUrlData runs only when get() is called, not at
 * construction, and each get() call runs that lookup again.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.playerkit.api.SupplierC;
import com.ss.android.ugc.playerkit.simapicommon.model.CaptionInfo;

public final class CaptionInfoSupplier implements SupplierC {
    public final CaptionInfo captionInfo;

    public CaptionInfoSupplier(CaptionInfo captionInfo) {
        this.captionInfo = captionInfo;
    }

    @Override // com.ss.android.ugc.playerkit.api.SupplierC
    public final Object get() {
        return SimPlayerHelper.getSubUrlData(this.captionInfo);
    }
}
