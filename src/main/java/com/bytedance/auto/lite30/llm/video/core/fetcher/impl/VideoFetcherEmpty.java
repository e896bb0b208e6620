/*
 * Singleton video fetcher whose fetch always throws IllegalArgumentException, never returning data
 * or suspending; the message names an illegal link as the cause.
 */
package com.bytedance.auto.lite30.llm.video.core.fetcher.impl;

import com.bytedance.auto.lite30.llm.video.core.data.VideoItem;
import com.bytedance.auto.lite30.llm.video.core.fetcher.IVideoFetcher;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class VideoFetcherEmpty implements IVideoFetcher {

    public static final VideoFetcherEmpty INSTANCE = new VideoFetcherEmpty();

    /**
     * Private so INSTANCE stays the only instance.
     */
    private VideoFetcherEmpty() {
    }

    @Override
    public Object fetch(Continuation<? super List<VideoItem>> continuation) {
        throw new IllegalArgumentException("Illegal link, cannot fetch data");
    }

    @Override
    public String toString() {
        return "VideoFetcherEmpty";
    }
}
