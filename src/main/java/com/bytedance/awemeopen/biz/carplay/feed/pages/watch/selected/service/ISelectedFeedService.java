/*
 * Declares a service that fetches the selected video list and returns nothing, reporting the
 * outcome through the given callback instead.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service;

import android.content.Context;

import com.bytedance.awemeopen.common.service.IAoService;

public interface ISelectedFeedService extends IAoService {

    void getSelectedList(Context context, SelectedListParams selectedListParams,
                         SelectedListCallback selectedListCallback);

    final class DefaultImpls {
        /**
         * Default registration hook; it only forwards to the base service's default.
         */
        public static void onAllServiceRegistered(ISelectedFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
