package com.bytedance.awemeopen.common.service.young.feed

/**
 * Params of the minor-mode feed: the minor's birthday, which selects the content.
 */
class YoungFeedParams {
    var birthday: String? = null
}
