/*
 * Declares a hot-list service that loads HotItem entries asynchronously through a generic
 * ListCallback and also extends IRecyclable. DefaultImpls only forwards onAllServiceRegistered to
 * the IAoService default.
 */
package com.bytedance.awemeopen.common.service.feed.hot;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.hot.HotItem;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ListCallback;

public interface IHotFeedService extends IAoService, IRecyclable {
    void getHotList(Context context, ListCallback<HotItem> callback);

    final class DefaultImpls {
        public static void onAllServiceRegistered(IHotFeedService service) {
            IAoService.DefaultImpls.onAllServiceRegistered(service);
        }
    }
}
