/*
 * Broadcasts scope events: notify converts the event to a State once, then passes the event and
 * that same state to each listener in listeners() order.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope;

import java.util.List;

public abstract class ScopeChangeNotifier<Event, State> {

  public abstract List<ScopeChangeListener<Event, State>> listeners();

  public abstract State transform(Event event);

  public final void notify(Event event) {
    State state = this.transform(event);
    for (ScopeChangeListener<Event, State> listener : this.listeners()) {
      listener.onChange(event, state);
    }
  }
}
