package com.bytedance.awemeopen.bizmodels.feed.longvideo

import b5.c_2
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel

class ChanFeedVideo {
    /**
     * Cover has no default image and stays null until assigned, so callers must handle it.
     */
    @c_2("small_card_url")
    var cover: UrlModel? = null

    @c_2("desc")
    var desc: String = ""
}
