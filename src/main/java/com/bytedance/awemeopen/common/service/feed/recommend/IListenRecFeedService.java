/*
 * Declares a listen-mode recommend feed with refresh and load-more calls. Both take
 * ListenFeedParams, a FeedParams subtype carrying a listen entrance string, and return Awemes
 * through a ListCallback. DefaultImpls forwards onAllServiceRegistered to the IAoService default.
 */
package com.bytedance.awemeopen.common.service.feed.recommend;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ListCallback;

public interface IListenRecFeedService extends IAoService, IRecyclable {
    void refreshFeed(Context context, ListenFeedParams params, ListCallback<Aweme> callback);

    void loadMore(Context context, ListenFeedParams params, ListCallback<Aweme> callback);

    final class DefaultImpls {
        public static void onAllServiceRegistered(IListenRecFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
