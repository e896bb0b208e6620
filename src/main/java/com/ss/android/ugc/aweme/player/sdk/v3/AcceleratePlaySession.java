package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.HandlerThread;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayInfoCallback;
import com.ss.android.ugc.playerkit.model.PlayerConfig;
import com.ss.android.ugc.playerkit.model.PrepareData;

/**
 * The session created ahead of the first play to make it start faster: pre-created (player made,
 * no data yet) and then maybe pre-rendered with the first play's data.
 */
public class AcceleratePlaySession extends PlaySession {
    private volatile boolean mPreCreated;
    private volatile boolean mPreRendered;

    public AcceleratePlaySession(PlayerConfig.Type type, HandlerThread playThread, PrepareData prepareData,
                                 SessionCallback sessionCallback, IPlayInfoCallback playInfoCallback,
                                 DebugInfo debugInfo, boolean enableShadowMode) {
        super(type, playThread, prepareData, sessionCallback, playInfoCallback, debugInfo, enableShadowMode);
    }

    @Override
    public boolean isAccelerateSession() {
        return true;
    }

    @Override
    public void precreate() {
        super.precreate();
        mPreCreated = true;
    }

    /** Created ahead and not yet given a play. */
    public boolean isPreCreated() {
        return mPreCreated && !mPreRendered;
    }

    public boolean isPreRendered() {
        return mPreRendered;
    }

    public void setPreRendered(boolean preRendered) {
        this.mPreRendered = preRendered;
    }

    @Override
    public void reset() {
        super.reset();
        mPreRendered = false;
    }
}
