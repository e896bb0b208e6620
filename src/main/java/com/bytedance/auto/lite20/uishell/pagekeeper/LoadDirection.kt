package com.bytedance.auto.lite20.uishell.pagekeeper

/**
 * Which way a page load goes: NEXT appends after the last page, PREV prepends before the first.
 */
enum class LoadDirection {
    PREV,
    NEXT,
}
