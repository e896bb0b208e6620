package com.bytedance.awemeopen.common.service.feed.filter

/**
 * Lets full-page ads through.
 */
class FeedCsjAdFilter : FeedFilter()
