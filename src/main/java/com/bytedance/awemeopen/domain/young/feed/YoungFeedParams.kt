package com.bytedance.awemeopen.domain.young.feed

/**
 * The minor-mode feed params as the domain reads them.
 */
class YoungFeedParams {
    var birthday: String? = null
}
