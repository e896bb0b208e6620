/*
 * Declares the recommend feed service. Refresh, load-more and external-card requests share
 * FeedParams and a ListCallback of Awemes. Alongside the host-side calls (hostDislike,
 * closeSideProfile, openSideProfile, updateCurrentHostVideoData, insert, reportAosEvent) are
 * add...Listener methods that take Kotlin functions. A synchronous brushRecentlyRepeatVideo
 * filters a feed list.
 */
package com.bytedance.awemeopen.common.service.feed.recommend;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ListCallback;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 推荐流
 */
public interface IRecFeedService extends IAoService, IRecyclable {

    void setNeedPersonalRecommend(boolean shown);

    void refreshFeed(Context context, FeedParams params, ListCallback<Aweme> callback);

    void getRecExternalCard(Context context, FeedParams params, ListCallback<Aweme> callback);

    void loadMore(Context context, FeedParams params, ListCallback<Aweme> callback);

    void updateCurrentHostVideoData(String awemeId);

    void hostDislike();

    void closeSideProfile();

    void openSideProfile();

    /**
     * Listeners are Kotlin function types, so Java callers pass lambdas that return Unit.INSTANCE.
     */
    void addFeedInsertListener(Function1<? super String, Unit> listener);

    void addHostDislikeListener(Function0<Unit> dislikeListener);

    void addHostCloseSideProfileListener(Function0<Unit> hostCloseSideProfileListener);

    void addHostOpenSideProfileListener(Function0<Unit> openSideProfileListener);

    void addHostVideoDataUpdateListener(
            Function1<? super String, Unit> videoDataUpdateListener);

    void addHasSeeVideoAid(String aid, String topicId);

    void insert(String insertCardJson);

    /**
     * The listener gets an event name and a string map, the same argument types reportAosEvent
     * takes.
     */
    void addHostReportAosEventListener(
            Function2<? super String, ? super Map<String, String>, Unit> onReportAosEvent);

    void reportAosEvent(String eventName, Map<String, String> extras);

    /**
     * Takes the scene names, source, load-more flag, a count and the feed list, and returns a list
     * of Awemes directly rather than through a callback.
     */
    List<Aweme> brushRecentlyRepeatVideo(
            String sceneName,
            String feedSceneName,
            String source,
            boolean isLoadMore,
            long count,
            List<Aweme> aosFeedList);

    /**
     * Forwards onAllServiceRegistered to the IAoService default.
     */
    final class DefaultImpls {
        public static void onAllServiceRegistered(IRecFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
