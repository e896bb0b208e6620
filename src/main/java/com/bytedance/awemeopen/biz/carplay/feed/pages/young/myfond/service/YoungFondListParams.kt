/*
 * Request settings for one favourites page: whose list, where to resume, and page size (default
 * 10).
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service

class YoungFondListParams {
    var userOpenId: String = ""
    var cursor: Long = 0L
    var count: Int = DEFAULT_PAGE_COUNT

    companion object {
        const val DEFAULT_PAGE_COUNT = 10
    }
}
