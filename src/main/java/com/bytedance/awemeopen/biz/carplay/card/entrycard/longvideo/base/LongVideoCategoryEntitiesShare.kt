/*
 * Shared flag telling the state converter whether more items remain; defaults to true.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.longvideo.base

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare

class LongVideoCategoryEntitiesShare(val hasMore: Boolean = true) : EntitiesShare()
