package com.bytedance.awemeopen.common.service.feed.filter

/**
 * Lets photo posts through.
 */
class FeedPhotoFilter : FeedFilter()
