/*
 * Young-mode counterpart of the selected-list service: it fetches the list for the given params
 * and reports it through the callback instead of returning it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service;

import android.content.Context;

import com.bytedance.awemeopen.common.service.IAoService;

public interface IYoungSelectedFeedService extends IAoService {

    void getSelectedList(Context context, YoungSelectedListParams youngSelectedListParams, YoungSelectedListCallback youngSelectedListCallback);

    final class DefaultImpls {
        /**
         * Default registration hook; it just forwards to the base service default.
         */
        public static void onAllServiceRegistered(IYoungSelectedFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
