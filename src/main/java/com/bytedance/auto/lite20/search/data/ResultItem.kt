/*
 * Holds one search result as parsed by Gson, in one flat shape that serves both media items and
 * user entries. Media fields such as cover, statistics and duration sit beside user fields such as
 * name, fans and follow status. Parsed fields are vals or have private setters, while title,
 * source, unavailable, position, userFans and followStatus stay writable after parsing.
 */
package com.bytedance.auto.lite20.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ResultItem {
    @SerializedName("item_id") @Expose
    val id: String = ""

    @SerializedName("title") @Expose
    var title: String = ""

    @SerializedName("media_type") @Expose
    val type: String = ""

    @SerializedName("source") @Expose
    var source: String = ""

    @SerializedName("cover_url") @Expose
    val coverUrl: String = ""  //图片

    @SerializedName("author_info") @Expose
    val author: Author = Author() //封面作者信息

    @SerializedName("statistics") @Expose
    val count: Count = Count() //统计信息

    @SerializedName("video_id") @Expose
    val vid: String = ""

    @SerializedName("duration") @Expose
    var duration: Int = 0
        private set

    @SerializedName("publish_time") @Expose
    var publishTime: Long = 0
        private set

    @SerializedName("detail_schema") @Expose
    val schema: String = ""

    @SerializedName("unavailable") @Expose
    var unavailable: Boolean = false

    @SerializedName("collection_count") @Expose
    var albumCount: Long = 0
        private set

    @SerializedName("qishui_label_info") @Expose
    var qishuiLabelInfo: QishuiLabelInfo? = null
        private set

    /**
     * A null qishuiLabelInfo counts as playable by everyone, so the result is false.
     */
    val onlyQishuiVipPlayable: Boolean
        get() {
            return qishuiLabelInfo?.onlyVipPlayable ?: false
        }

    var position: Int = 0

    /**
     * These user fields reuse Author's JSON keys, but they are read at the top level of the item
     * rather than from inside author_info.
     */
    @SerializedName("name") @Expose
    val userName: String = ""

    @SerializedName("user_id") @Expose
    val userId: String = ""

    @SerializedName("sec_user_id") @Expose
    val userSecId: String = ""

    @SerializedName("fans") @Expose
    var userFans: Int = 0

    @SerializedName("avatar_url") @Expose
    val userAvatar: String = ""

    @SerializedName("user_type") @Expose
    val userType: String = ""

    @SerializedName("follow_status") @Expose
    var followStatus: Int = 0
}
