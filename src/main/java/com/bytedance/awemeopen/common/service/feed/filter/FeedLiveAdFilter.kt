package com.bytedance.awemeopen.common.service.feed.filter

/**
 * Lets live-room ads through.
 */
class FeedLiveAdFilter : FeedFilter()
