package com.ss.android.ugc.aweme.simkit.impl.rules.eventbus;

/**
 * Posted when the user opens a new page of the feed; pre-render state of the old page is dropped.
 */
public class NewPageEvent implements IStrategyEvent {
}
