/*
 * Declares the series service: fetching a series' Awemes, hot and suggested series lists, the tab
 * window, paid content, series detail, paid-delivery queries and watch records. Every service
 * method takes a Context. Results come back asynchronously through SeriesAwemeListCallback,
 * SeriesCardListCallback, the generic ListCallback and ObjectCallback templates, or a Kotlin
 * Function1 over AoCodeResult. reportDelivery has no callback.
 */
package com.bytedance.awemeopen.common.service.entertainment.series;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.series.PlayletInfo;
import com.bytedance.awemeopen.bizmodels.feed.series.PrivilegeDetail;
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesCard;
import com.bytedance.awemeopen.bizmodels.feed.series.SeriesTabStruct;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.domain.base.template.ListCallback;
import com.bytedance.awemeopen.domain.base.template.ObjectCallback;
import com.bytedance.awemeopen.domain.series.SeriesReportRecordResponse;
import com.bytedance.awemeopen.infra.support.AoCodeResult;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IEntertainmentSeries extends IAoService {
    /**
     * Pages through a series with a long cursor and count; the callback hands back a next cursor
     * alongside the Awemes.
     */
    void getSeriesAweme(
            Context context, String seriesId, long cursor, long count, SeriesAwemeListCallback callback);

    /**
     * Takes no callback, so the caller gets no result for the report; two string maps travel with
     * the series id, report key, request id and watch time.
     */
    void reportDelivery(
            Context context,
            Map<String, String> externalInfoMap,
            Map<String, String> commonMap,
            String seriesId,
            String reportKey,
            String requestId,
            long watchTime);

    void getHotSeriesList(Context context, ListCallback<Aweme> callback);

    void getSeriesSuggest(Context context, List<String> seriesIds, long localEpisodes, long episodeCount, ListCallback<SeriesCard> callback);

    void getSeriesTabWindow(Context context, ObjectCallback<SeriesTabStruct> callback);

    /**
     * Answers through SeriesCardListCallback, the same shape used by the watched list and the
     * category feed below.
     */
    void getPaidContent(Context context, long localEpisodes, int from, SeriesCardListCallback callback);

    void getSeriesDetail(Context context, String seriesId, ObjectCallback<PlayletInfo> callback);

    /**
     * Carries the same two string maps as reportDelivery plus aid, request type and origin strings
     * and an int callerNum, returning a PrivilegeDetail through an ObjectCallback.
     */
    void queryPaidDelivery(
            Context context,
            Map<String, String> externalInfoMap,
            Map<String, String> commonMap,
            String aid,
            String seriesId,
            String requestId,
            String reqType,
            String reqFrom,
            int callerNum,
            ObjectCallback<PrivilegeDetail> callback);

    /**
     * Unlike its siblings, reports through a Kotlin Function1 that receives an AoCodeResult
     * wrapping the SeriesReportRecordResponse; a Java caller's lambda must return Unit.INSTANCE.
     */
    void uploadRecord(Context context,
                      String seriesId,
                      long currentEpisode,
                      String reportKey,
                      Function1<? super AoCodeResult<SeriesReportRecordResponse>, Unit> callback);

    /**
     * Both list methods page with a long offset, but count is an int here and a long in
     * seriesCategoryFeed, which also takes an int refresh argument.
     */
    void seriesWatchedList(Context context, long offset, int count, SeriesCardListCallback callback);
    void seriesCategoryFeed(Context context, int refresh, long offset, long count, SeriesCardListCallback callback);

    /**
     * Forwards onAllServiceRegistered to the IAoService default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IEntertainmentSeries series) {
            IAoService.DefaultImpls.onAllServiceRegistered(series);
        }
    }
}
