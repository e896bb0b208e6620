package com.bytedance.awemeopen.bizmodels.feed.video

import com.google.gson.annotations.SerializedName

/**
 * A marked range of an item's text: a hashtag (type 1), a mention (type 0) or a span the client
 * adds itself (the 0xFFxx types), from start to end.
 */
class TextExtraStruct : Cloneable {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("start")
    var start: Int = 0

    @SerializedName("end")
    var end: Int = 0

    @SerializedName("hashtag_name")
    var hashTagName: String? = null

    @SerializedName("hashtag_id")
    var cid: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("sec_uid")
    var secUid: String? = null

    @Transient
    var color: Int = 0

    @Transient
    var customSpan: Any? = null

    @Transient
    var isClickable: Boolean = true

    @Transient
    var isHideSearchWords: Boolean = false

    /**
     * Client-side: draws the custom-colour span in bold (MentionTextView reads it).
     */
    @Transient
    var isBoldText: Boolean = false

    public override fun clone(): TextExtraStruct {
        return super.clone() as TextExtraStruct
    }

    override fun toString(): String {
        return "TextExtraStruct{type=$type, start=$start, end=$end, hashTagName=$hashTagName}"
    }
}
