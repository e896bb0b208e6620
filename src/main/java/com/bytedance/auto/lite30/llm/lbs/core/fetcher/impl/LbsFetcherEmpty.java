/*
 * Singleton fetcher whose fetch always throws IllegalArgumentException, never returning data or
 * suspending; the message names an illegal link as the cause.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl;

import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem;
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.ILbsFetcher;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class LbsFetcherEmpty implements ILbsFetcher {

    public static final LbsFetcherEmpty INSTANCE = new LbsFetcherEmpty();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private LbsFetcherEmpty() {
    }

    @Override
    public Object fetch(Continuation<? super List<PoiItem>> continuation) {
        throw new IllegalArgumentException("Illegal link, cannot fetch data");
    }

    @Override
    public String toString() {
        return "LbsFetcherEmpty";
    }
}
