/*
 * Holds a SimAudio and defers SimPlayerHelper.getAudioUrlData to get(); nothing is cached, so
 * every get() call invokes the helper again with the same stored value.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.playerkit.api.SupplierC;
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio;

public final class SimAudioSupplier implements SupplierC {
    public final SimAudio simAudio;

    public SimAudioSupplier(SimAudio simAudio) {
        this.simAudio = simAudio;
    }

    @Override // com.ss.android.ugc.playerkit.api.SupplierC
    public final Object get() {
        return SimPlayerHelper.getAudioUrlData(this.simAudio);
    }
}
