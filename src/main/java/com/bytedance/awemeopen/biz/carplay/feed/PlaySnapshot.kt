package com.bytedance.awemeopen.biz.carplay.feed

import com.bytedance.awemeopen.biz.carplay.env.def.common.Entrance

open class PlaySnapshot<T>(
    var data: T
) {
    /**
     * playId starts empty and playPosition at zero until assigned.
     */
    var playId: String = ""

    var playPosition: Long = 0

    /** Scene of the played content; null until set */
    var contentScene: Entrance? = null

    var backFromListenPage: Boolean = false

    var deleteSnapshot: Boolean = false
}
