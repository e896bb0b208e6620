package com.bytedance.auto.lite30.llm.video.core.fetcher;

/**
 * Maps a link to the fetcher that loads its video data.
 */
public interface IVideoFetcherFactory {

    /**
     * 创建视频拉取器
     *
     * @param link 链接
     * @return 拉取器
     */
    IVideoFetcher createFetcher(String link);
}
