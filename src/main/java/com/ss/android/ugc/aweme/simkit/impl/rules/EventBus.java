package com.ss.android.ugc.aweme.simkit.impl.rules;

import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IEventBus;
import com.ss.android.ugc.aweme.simkit.impl.rules.eventbus.IStrategyEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each event synchronously, in subscription order, to every subscribed strategy, the
 * poster included. Copy-on-write, so a strategy may unsubscribe while an event is being delivered.
 */
public class EventBus implements IEventBus {
    private final List<BaseStrategy> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void post(IStrategyEvent event) {
        if (event == null) {
            return;
        }
        for (BaseStrategy strategy : subscribers) {
            strategy.onReceiveEvent(event);
        }
    }

    @Override
    public void subscribe(BaseStrategy strategy) {
        // Each strategy is held once, so binding the bus twice does not double its events.
        if (strategy != null && !subscribers.contains(strategy)) {
            subscribers.add(strategy);
        }
    }

    @Override
    public void unSubscribe(BaseStrategy strategy) {
        subscribers.remove(strategy);
    }
}
