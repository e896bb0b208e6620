/*
 * Declares feed paging for Aweme items. refreshFeed reports through a callback that can also carry
 * an error code, while loadMore requests a further page through a plain list callback.
 * DefaultImpls delegates onAllServiceRegistered to IAoService.
 */
package com.bytedance.awemeopen.common.service.young.feed;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.domain.base.template.ListCallback;
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode;

public interface IYoungFeedService extends IAoService {

    void refreshFeed(Context context, YoungFeedParams param, ListCallbackWithErrorCode<Aweme> callback);
    void loadMore(Context context, YoungFeedParams param, ListCallback<Aweme> callback);

    final class DefaultImpls {
        public static void onAllServiceRegistered(IYoungFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
