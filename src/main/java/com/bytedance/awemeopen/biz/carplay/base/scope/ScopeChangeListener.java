/*
 * Scope listener that reports a name and receives each event with its derived state.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope;

public interface ScopeChangeListener<Event, State> {

  String name();

  void onChange(Event event, State state);
}
