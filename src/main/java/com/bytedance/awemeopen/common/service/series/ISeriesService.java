/*
 * Declares the short-drama service, whose seven operations return nothing and deliver an
 * AoCodeResult through a Kotlin Function1 onResult. seriesHomepage pages the home list by a
 * nullable Long cursor, with a filter map from string keys to id lists. getSeriesDetail loads a
 * series around an item by offset and direction, with metadata type, source and scene chosen by
 * the caller. seriesRecommend fetches fallback recommendations, and seriesWatchRecord reads
 * history. seriesGetPrice prices a needed episode and takes a glockKey. reportRecord and reportCpm
 * upload total and loop stay times for an episode, with reportCpm adding a count.
 */
package com.bytedance.awemeopen.common.service.series;

import android.content.Context;

import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.domain.series.GetSeriesDetailResponce;
import com.bytedance.awemeopen.domain.series.GetSeriesHomePageResponse;
import com.bytedance.awemeopen.domain.series.GetSeriesPriceResponse;
import com.bytedance.awemeopen.domain.series.GetSeriesWatchRecordResponse;
import com.bytedance.awemeopen.domain.series.SeriesRecommendResponse;
import com.bytedance.awemeopen.domain.series.SeriesReportRecordResponse;
import com.bytedance.awemeopen.infra.support.AoCodeResult;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 短剧服务
 */
public interface ISeriesService extends IAoService {
    /**
     * 短剧首页
     */
    void seriesHomepage(
            Context context,
            Long cursor,
            Map<String, ? extends List<Long>> filterMap,
            Function1<? super AoCodeResult<GetSeriesHomePageResponse>, Unit> onResult
    );

    /**
     * 获取短剧信息（简介或剧集信息）
     */
    void getSeriesDetail(
            Context context,
            long seriesId,
            long itemId,
            int offSet,
            int direction,
            int getMetaDataType,
            int source,
            String scene,
            Function1<? super AoCodeResult<GetSeriesDetailResponce>, Unit> onResult
    );

    /**
     * 推荐铺底
     */
    void seriesRecommend(
            Context context,
            long seriesId,
            long itemId,
            Function1<? super AoCodeResult<SeriesRecommendResponse>, Unit> onResult
    );

    /**
     * 获取短剧观看历史
     */
    void seriesWatchRecord(
            Context context,
            Function1<? super AoCodeResult<GetSeriesWatchRecordResponse>, Unit> onResult
    );

    /**
     * 获取短剧价格
     */
    void seriesGetPrice(
            Context context,
            long seriesId,
            long needEpisodeId,
            String glockKey,
            Function1<? super AoCodeResult<GetSeriesPriceResponse>, Unit> onResult
    );

    /**
     * 短剧汇报播控数据
     */
    void reportRecord(
            Context context,
            long seriesId,
            long episodeId,
            int totalStayTime,
            int loopStayTime,
            Function1<? super AoCodeResult<SeriesReportRecordResponse>, Unit> onResult
    );

    /**
     * 短剧汇报cpmData
     */
    void reportCpm(
            Context context,
            long seriesId,
            long episodeId,
            int totalStayTime,
            int loopStayTime,
            int count,
            Function1<? super AoCodeResult<SeriesReportRecordResponse>, Unit> onResult
    );

    final class DefaultImpls {
        /**
         * Delegates the registration hook to the base IAoService default, the same forwarding that
         * every service interface in these files uses.
         */
        public static void onAllServiceRegistered(ISeriesService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
