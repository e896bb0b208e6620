/*
 * Parameters for the long-video category page: the base fields plus tagId, which starts empty.
 */
package com.bytedance.awemeopen.biz.carplay.aweme

class LongVideoCategoryParams: BaseParams() {
    var tagId: String = ""
}
