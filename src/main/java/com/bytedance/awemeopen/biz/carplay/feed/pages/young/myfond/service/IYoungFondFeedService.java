/*
 * Service contract for fetching the young-mode fond list; results come back through a callback
 * that also reports a has-more flag and a cursor.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service;

import android.content.Context;

import com.bytedance.awemeopen.common.service.IAoService;

public interface IYoungFondFeedService extends IAoService {

    void getFondList(Context context, YoungFondListParams youngFondListParams, YoungFondListCallback youngFondListCallback);

    final class DefaultImpls {
        /**
         * Default registration hook; it only forwards to the base service's default.
         */
        public static void onAllServiceRegistered(IYoungFondFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
