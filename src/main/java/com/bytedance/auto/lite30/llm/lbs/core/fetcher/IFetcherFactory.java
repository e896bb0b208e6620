package com.bytedance.auto.lite30.llm.lbs.core.fetcher;

/**
 * Maps a link to the fetcher that loads its POI data.
 */
public interface IFetcherFactory {

    /**
     * 创建lbs数据拉取器
     *
     * @param link 链接
     * @return 拉取器
     */
    ILbsFetcher createFetcher(String link);
}
