/*
 * Carries whether the author's liked list may be shown once the content is ready.
 */
package com.bytedance.awemeopen.biz.carplay.author.content.base

data class ContentReady(
    var fondListVisible: Boolean
)
