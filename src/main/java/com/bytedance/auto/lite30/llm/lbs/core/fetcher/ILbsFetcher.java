/*
 * Loads POI items; fetch has the Java form of a Kotlin suspend function, taking a Continuation.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher;

import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * lbs数据拉取器
 */
public interface ILbsFetcher {

    Object fetch(Continuation<? super List<PoiItem>> continuation);

}
