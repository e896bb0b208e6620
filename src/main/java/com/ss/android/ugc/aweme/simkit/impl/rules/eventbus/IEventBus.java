package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;

import com.ss.android.ugc.aweme.simkit.impl.rules.BaseStrategy;

/**
 * The bus the strategies of one player share; every subscribed strategy receives each posted event.
 */
public interface IEventBus {
    void post(IStrategyEvent event);

    void subscribe(BaseStrategy strategy);

    void unSubscribe(BaseStrategy strategy);
}
