package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;

import com.ss.android.ugc.aweme.simkit.impl.rules.PreRenderParams;

/**
 * Asks the strategy that owns the player host to pre-render the request in the params.
 */
public class TriggerPreRenderEvent implements IStrategyEvent {
    private final PreRenderParams params;

    public TriggerPreRenderEvent(PreRenderParams params) {
        this.params = params;
    }

    public PreRenderParams getParams() {
        return params;
    }
}
