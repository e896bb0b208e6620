/*
 * Combines two page states into one, with ERROR outranking EMPTY, then LOADING, then SUCCESS.
 */
package com.bytedance.auto.lite30.llm.video.util

import com.bytedance.auto.lite.base.core.state.PageStatus

/**
 * E.g. LOADING with SUCCESS yields LOADING.
 */
fun mergePageStatus(s1: PageStatus, s2: PageStatus): PageStatus = when {
    s1 is PageStatus.ERROR || s2 is PageStatus.ERROR -> PageStatus.ERROR("")
    s1 is PageStatus.EMPTY || s2 is PageStatus.EMPTY -> PageStatus.EMPTY("")
    s1 is PageStatus.LOADING || s2 is PageStatus.LOADING -> PageStatus.LOADING
    else -> PageStatus.SUCCESS
}
