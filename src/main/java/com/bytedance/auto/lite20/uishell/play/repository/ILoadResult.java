/*
 * Passes the result of a feed load from the request layer to a listener through the single
 * onLoadFinish callback, which receives the new items, a status code and a has-more flag. A code
 * of 0 means success. The other codes are the constants declared here: the server values are in
 * the 1xxxxx range, and the local codes are Integer.MIN_VALUE and the top three int values.
 */
package com.bytedance.auto.lite20.uishell.play.repository;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

import java.util.List;

/**
 * 请求加载结果的相关回调，主要是请求层与 view+viewModel 层之间的结果传递
 */
public interface ILoadResult {

    /**
     * 刷新：抖音账号未绑定
     */
    int CODE_BIND_DOUYIN = 110004;
    /**
     * 刷新：抖音账号过期
     */
    int CODE_DOUYIN_EXPIRED = 110005;
    /**
     * 刷新：用户账号未登录
     */
    int CODE_LOGIN_EXPIRED = 102000;

    /**
     * 业务错误
     */
    int CODE_REQUEST_ERROR = Integer.MIN_VALUE;

    /**
     * 获取数据错误
     */
    int CODE_FETCH_ERROR = Integer.MAX_VALUE - 2;

    /**
     * 刷新：无数据，已经到达结尾
     */
    int CODE_REFRESH_ERROR = Integer.MAX_VALUE - 1;
    /**
     * {@link #CODE_NO_MORE} 加载更多：无数据，已经到达结尾
     */
    int CODE_NO_MORE = Integer.MAX_VALUE;

    /**
     * Shared holder whose fields mirror the interface constants, so callers can read them through
     * a Companion object.
     */
    Companion Companion = new Companion();

    /**
     * 回调加载结果
     *
     * @param list        加载的新数据，如果没有数据，传空数组
     * @param code        加载错误码(成功返回0，其他状态码表示错误情况，错误情况参加上面的常量)
     * @param hasMoreData 后续是否还有更多数据
     */
    void onLoadFinish(List<FeedItemModel> list, int code, boolean hasMoreData);

    /**
     * The private constructor stops other code from creating instances, which leaves the field
     * above as the way to reach this holder. Each field copies the matching interface constant as
     * a compile-time value.
     */
    final class Companion {
        public static final int CODE_BIND_DOUYIN = ILoadResult.CODE_BIND_DOUYIN;
        public static final int CODE_DOUYIN_EXPIRED = ILoadResult.CODE_DOUYIN_EXPIRED;
        public static final int CODE_LOGIN_EXPIRED = ILoadResult.CODE_LOGIN_EXPIRED;
        public static final int CODE_REQUEST_ERROR = ILoadResult.CODE_REQUEST_ERROR;
        public static final int CODE_FETCH_ERROR = ILoadResult.CODE_FETCH_ERROR;
        public static final int CODE_REFRESH_ERROR = ILoadResult.CODE_REFRESH_ERROR;
        public static final int CODE_NO_MORE = ILoadResult.CODE_NO_MORE;

        private Companion() {

        }
    }
}
