package com.bytedance.awemeopen.bizmodels.comment

import com.bytedance.awemeopen.bizmodels.emoji.Emoji
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct
import com.bytedance.awemeopen.bizmodels.profile.User
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A comment on an item, or a reply to one (reply_id names the comment replied to).
 */
open class Comment : Serializable, Cloneable {
    @SerializedName("cid")
    var cid: String? = null

    @SerializedName("aweme_id")
    var awemeId: String? = null

    @SerializedName("reply_id")
    var replyId: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("digg_count")
    var diggCount: Long = 0

    /**
     * 1 when the signed-in user liked this comment.
     */
    @SerializedName("user_digged")
    var userDigged: Int = 0

    @SerializedName("user")
    var user: User? = null

    @SerializedName("status")
    var status: Int = 0

    /**
     * 0 as sent; the comment list sets 1 for a top-level comment and 2 for a reply it shows.
     */
    @SerializedName("comment_type")
    var commentType: Int = 0

    @SerializedName("reply_comment_total")
    var replyCommentTotal: Int = 0

    @SerializedName("reply_comment")
    var replyComments: MutableList<Comment>? = null

    @SerializedName("label_text")
    var labelText: String? = null

    @SerializedName("label_type")
    var labelType: Int = 0

    @SerializedName("text_extra")
    var textExtra: MutableList<TextExtraStruct>? = null

    @SerializedName("sticker")
    var emoji: Emoji? = null

    @SerializedName("image_list")
    var imageList: List<CommentImageStruct>? = null

    /**
     * For a reply to a reply: the name of the user and the id of the reply answered ("0" or empty
     * when it answers the top comment).
     */
    @SerializedName("reply_to_username")
    var replyToUserName: String? = null

    @SerializedName("reply_to_reply_id")
    var replyToReplyId: String? = null

    @SerializedName("is_translated")
    var isTranslated: Boolean = false

    /**
     * The item this comment stands for when it is shown as an item of its own; null otherwise.
     */
    @SerializedName("alias_aweme")
    var aliasAweme: Aweme? = null

    /**
     * The create time as the list shows it, formatted once and kept here.
     */
    @Transient
    var timeFormat: String? = null

    /**
     * Set on a comment the user just published, before the server's copy replaces it.
     */
    @Transient
    var fakeId: String? = null

    @Transient
    var commentViewHolderParam: CommentViewHolderParam? = null

    public override fun clone(): Comment {
        return super.clone() as Comment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Comment) return false
        return cid != null && cid == other.cid
    }

    override fun hashCode(): Int {
        return cid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Comment{cid=$cid, text=$text, diggCount=$diggCount, userDigged=$userDigged}"
    }
}
