/*
 * Captures a key, a flag and a millisecond value at construction and passes them unchanged to
 * SimPlayerHelper.getDashProcessUrlData2 on each get() call.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.playerkit.api.SupplierC;

public final class TimedSourceSupplier implements SupplierC {
    public final boolean enabled;
    public final String key;
    /**
     * Stored as given with no range check, so zero or negative values reach the helper as they
     * are.
     */
    public final long timeMillis;

    public TimedSourceSupplier(String key, boolean enabled, long timeMillis) {
        this.key = key;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }

    @Override // com.ss.android.ugc.playerkit.api.SupplierC
    public final Object get() {
        return SimPlayerHelper.getDashProcessUrlData2(this.key, this.enabled, this.timeMillis);
    }
}
