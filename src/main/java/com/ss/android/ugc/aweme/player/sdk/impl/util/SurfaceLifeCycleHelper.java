/*
 * Detaches a player's surface once the surface backing it is destroyed. Before a surface is set,
 * this helper registers itself as the wrapper's lifecycle listener if the player config enables
 * lifecycle notification and the surface is a SurfaceWrapper. The wrapper's destroy callback then
 * clears the player's surface only if it is still the one the player holds.
 */
package com.ss.android.ugc.aweme.player.sdk.impl.util;

import android.view.Surface;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.ss.android.ugc.aweme.player.sdk.api.IVideoSurfaceListener;
import com.ss.android.ugc.aweme.player.sdk.impl.MTTVideoEngine;
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

import java.lang.ref.WeakReference;

public class SurfaceLifeCycleHelper extends BaseTTPlayerHelper implements IVideoSurfaceListener {
    public SurfaceLifeCycleHelper(ITTPlayerInfoProvider playerInfo) {
        super(playerInfo);
    }

    @Override
    public void onBeforeSetSurface(Surface surface) {
        PlayerConfig config = playerInfo.getPlayerConfig();
        if (config != null && config.isEnableSurfaceLifeCycleNotification()
                && surface instanceof SurfaceWrapper) {
            LogLancet.printLog(Level.I, "sf_lifecycle", "setSurface with SurfaceWrapper, sf: " + surface + ", player: " + this);
            SurfaceWrapper sf = (SurfaceWrapper) surface;
            // Held through a WeakReference, so the wrapper does not keep this helper reachable
            // after the player drops it.
            sf.setSurfaceLifeCycleListener(new WeakReference<>(this));
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {

    }

    @Override
    public void onSurfaceDestroyed(Surface surface) {
        MTTVideoEngine player = playerInfo.getPlayer();
        // Reference identity check: a destroy event for an older surface must not clear a newer
        // one already set on the player.
        if (player != null && surface == player.getSurface()) {
            LogLancet.printLog(Level.I, "sf_lifecycle", "onSurfaceDestroyed sf: " + surface + ", player: " + this + ", engine: " + player);
            player.setSurface(null);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(Surface surface) {

    }
}
