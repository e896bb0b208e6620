/*
 * Feed request parameters that add a wanted item count and the ids already shown on the page.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service

import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams

class LongVideoRecParams  : FeedParams() {
    //列表期望返回数量
    var expectCount: Int = 0

    //当前页面展示过的视频
    var shownIds: List<String> = listOf()


}
