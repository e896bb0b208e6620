package com.bytedance.awemeopen.domain.base.template;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.ContentSdkFilterItems;

import java.util.List;

/**
 * Result of fetching awemes by id: the awemes and the items the content filter removed.
 */
public interface PreloadAwemeCallback {
    void onSuccess(List<Aweme> data, ContentSdkFilterItems contentSdkFilterItems);

    void onFail(Exception e, int errorCode);
}
