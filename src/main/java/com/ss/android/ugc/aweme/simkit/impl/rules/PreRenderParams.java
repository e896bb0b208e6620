/*
 * Immutable carrier of one pre-render decision: the neighbouring request to render, whether it
 * lies below the current item, and the trigger type constant from PreRenderHook's Trigger.
 */
package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.api.IPlayRequest;

public class PreRenderParams {
    private final IPlayRequest playRequest;
    private final boolean isBelowCurrent;
    private final int type;

    public PreRenderParams(IPlayRequest playRequest, boolean isBelowCurrent, int type) {
        this.playRequest = playRequest;
        this.isBelowCurrent = isBelowCurrent;
        this.type = type;
    }

    public IPlayRequest getPlayRequest() {
        return playRequest;
    }

    public int getType() {
        return type;
    }

    public boolean isBelowCurrent() {
        return isBelowCurrent;
    }
}
