/*
 * Gson maps the sound JSON onto these fields: title and author land in musicName and authorName,
 * covers and the play url arrive as UrlModel objects, and a missing status key leaves musicStatus
 * at 1.
 */
package com.bytedance.awemeopen.bizmodels.music

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName

/**
 * The sound of an item.
 */
class Music {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var musicName: String? = null

    @SerializedName("author")
    var authorName: String? = null

    @SerializedName("cover_thumb")
    var coverThumb: UrlModel? = null

    @SerializedName("play_url")
    var playUrl: UrlModel? = null

    /**
     * 0 when the sound is unavailable.
     */
    @SerializedName("status")
    var musicStatus: Int = 1

    @SerializedName("matched_pgc_sound")
    var matchedPGCSoundInfo: MatchedPGCSoundInfo? = null

    /**
     * Only show_info is kept from the matched sound; Gson drops its other keys.
     */
    class MatchedPGCSoundInfo {
        @SerializedName("show_info")
        var showInfo: String? = null
    }
}
