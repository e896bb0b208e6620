package com.bytedance.awemeopen.common.service.feed.filter

/**
 * A kind of item a feed request lets through; a request lists the kinds it wants.
 */
abstract class FeedFilter
