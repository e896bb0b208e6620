/*
 * Receives the outcome of a selected-list request: either the exception on failure or the fetched
 * video list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service;

import com.bytedance.awemeopen.bizmodels.feed.Aweme;

import java.util.List;

public interface SelectedListCallback {
    void onFail(Exception exc);

    void onSuccess(List<Aweme> list);
}
