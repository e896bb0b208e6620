/*
 * Pairs a mutable value with a mutable index, which defaults to 0.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base

data class ListDatas<T>(
    var data: T,
    var index: Int = 0,
)
