/*
 * Loads video items; fetch has the Java form of a Kotlin suspend function, taking a Continuation.
 */
package com.bytedance.auto.lite30.llm.video.core.fetcher;

import com.bytedance.auto.lite30.llm.video.core.data.VideoItem;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * 视频数据拉取器
 */
public interface IVideoFetcher {

    Object fetch(Continuation<? super List<VideoItem>> continuation);

}
