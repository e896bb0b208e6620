package com.bytedance.auto.lite20.search.data

import b5.a_2
import b5.c_2

open class ResultItem {
    @c_2("item_id") @a_2
    val id: String = ""

    @c_2("title") @a_2
    var title: String = ""

    @c_2("media_type") @a_2
    val type: String = ""

    @c_2("source") @a_2
    var source: String = ""

    @c_2("cover_url") @a_2
    val coverUrl: String = ""  //图片

    @c_2("author_info") @a_2
    val author: Author = Author() //封面作者信息

    @c_2("statistics") @a_2
    val count: Count = Count() //统计信息

    @c_2("video_id") @a_2
    val vid: String = ""

    /**
     * The fields with private setters can be changed only inside this class.
     */
    @c_2("duration") @a_2
    var duration: Int = 0
        private set

    @c_2("publish_time") @a_2
    var publishTime: Long = 0
        private set

    @c_2("detail_schema") @a_2
    val schema: String = ""

    @c_2("unavailable") @a_2
    var unavailable: Boolean = false

    @c_2("collection_count") @a_2
    var albumCount: Long = 0
        private set

    @c_2("qishui_label_info") @a_2
    var qishuiLabelInfo: QishuiLabelInfo? = null
        private set

    /**
     * Missing label info counts as not VIP-only.
     */
    val onlyQishuiVipPlayable: Boolean
        get() {
            return qishuiLabelInfo?.onlyVipPlayable ?: false
        }

    /**
     * position has no response key and starts at 0.
     */
    var position: Int = 0

    /**
     * These user fields reuse Author's keys at item level.
     */
    @c_2("name") @a_2
    val userName: String = ""

    @c_2("user_id") @a_2
    val userId: String = ""

    @c_2("sec_user_id") @a_2
    val userSecId: String = ""

    @c_2("fans") @a_2
    var userFans: Int = 0

    @c_2("avatar_url") @a_2
    val userAvatar: String = ""

    @c_2("user_type") @a_2
    val userType: String = ""

    @c_2("follow_status") @a_2
    var followStatus: Int = 0
}
