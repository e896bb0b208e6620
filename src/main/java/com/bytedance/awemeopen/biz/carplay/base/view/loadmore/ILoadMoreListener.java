/*
 * Single-method callback interface for reacting to a load-more request.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore;

public interface ILoadMoreListener {
    void onLoadMore();
}
