/*
 * Service contract for long-video category feeds. Refresh and load-more both take a context and
 * category parameters, and deliver Aweme lists through a callback that also carries error codes;
 * the service is also recyclable.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ListCallbackWithErrorCode;

public interface ILongVideoCategoryService extends IAoService, IRecyclable {
    void refreshFeed(Context context, LongVideoCategoryParams feedFragmentParam, ListCallbackWithErrorCode<Aweme> callback);

    void loadMore(Context context, LongVideoCategoryParams feedFragmentParam, ListCallbackWithErrorCode<Aweme> callback);
}
