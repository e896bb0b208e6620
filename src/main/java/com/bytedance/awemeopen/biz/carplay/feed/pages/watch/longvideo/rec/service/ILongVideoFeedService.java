/*
 * Service contract for the long-video recommendation feed. Refresh and load-more take a context
 * and recommendation parameters and deliver Aweme lists through ListCallback, not the error-code
 * callback the category service uses.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service;

import android.content.Context;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.common.service.IAoService;
import com.bytedance.awemeopen.common.service.base.IRecyclable;
import com.bytedance.awemeopen.domain.base.template.ListCallback;

public interface ILongVideoFeedService extends IAoService, IRecyclable {
    void refreshFeed(Context context, LongVideoRecParams feedFragmentParam, ListCallback<Aweme> callback);

    void loadMore(Context context, LongVideoRecParams feedFragmentParam, ListCallback<Aweme> callback);
}
