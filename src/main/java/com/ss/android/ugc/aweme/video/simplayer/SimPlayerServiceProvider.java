/*
 * Static accessor that returns ISimPlayerService.Companion.get(); the @Keep annotation retains the
 * method when code is shrunk.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import androidx.annotation.Keep;

public final class SimPlayerServiceProvider {
    @Keep
    public static ISimPlayerService getSimPlayerService() {
        return ISimPlayerService.Companion.get();
    }
}
