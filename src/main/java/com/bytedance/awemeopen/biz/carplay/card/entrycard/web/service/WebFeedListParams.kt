/*
 * Feed request parameters extending FeedParams with fixed default module and refer-type values.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

import com.bytedance.awemeopen.common.service.feed.recommend.FeedParams

class WebFeedListParams: FeedParams() {
    var moduleId = "3003101"
    var referType = "10"
}
