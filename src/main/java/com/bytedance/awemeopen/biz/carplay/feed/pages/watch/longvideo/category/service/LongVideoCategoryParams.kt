/*
 * Holds the request values that the feed repo copies into its query.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service

class LongVideoCategoryParams {
    var hostEnterFrom: String = ""

    // 长视频二级 tagId
    var tagId: String = ""

    var page: Int = 0
}
