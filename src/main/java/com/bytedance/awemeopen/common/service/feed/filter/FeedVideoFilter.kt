package com.bytedance.awemeopen.common.service.feed.filter

/**
 * Lets plain videos through.
 */
class FeedVideoFilter : FeedFilter()
