package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;

/**
 * An event one strategy posts on the shared strategy event bus for the others.
 */
public interface IStrategyEvent {
}
