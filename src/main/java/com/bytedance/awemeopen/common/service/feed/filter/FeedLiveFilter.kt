package com.bytedance.awemeopen.common.service.feed.filter

/**
 * Lets live rooms through.
 */
class FeedLiveFilter : FeedFilter()
