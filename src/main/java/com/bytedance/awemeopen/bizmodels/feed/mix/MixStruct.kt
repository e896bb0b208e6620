/*
 * Gson and Java-serializable model of a mix, mapping snake_case JSON keys onto fields that nest
 * UrlModel, User, ShareInfo and status objects. The extra field arrives as a JSON string.
 * extraData parses it into a MixExtra on first read and caches the result. The getters
 * playListInfo, playListSchema, subType and gameContentCollectionId all read through extraData,
 * falling back to empty strings or SEARCH_DIGG when extra is absent or cannot be parsed.
 */
package com.bytedance.awemeopen.bizmodels.feed.mix

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.bytedance.awemeopen.bizmodels.feed.share.ShareInfo
import com.bytedance.awemeopen.bizmodels.profile.User
import com.google.gson.Gson
import java.io.Serializable

class MixStruct : Serializable {

    @SerializedName("mix_id")
    var mixId: String? = null

    @SerializedName("mix_name")
    var mixName: String? = null

    @SerializedName("icon_url")
    var icon: UrlModel? = null

    @SerializedName("cover_url")
    var cover: UrlModel? = null

    @SerializedName("author")
    var author: User? = null

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("update_time")
    var updateTime: Long = 0

    @SerializedName("has_recommend_mix")
    var hasRecommendMix: Int = 0

    @SerializedName("share_info")
    var shareInfo: ShareInfo? = null

    @SerializedName("watched_episode")
    var watchedEpisode: Long = 0

    @SerializedName("is_serial_mix")
    var isSerialMix: Int = 0

    @SerializedName("status")
    var status: MixStatusStruct? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("extra")
    var extra: String? = null

    @SerializedName("watched_item")
    var watchedItem: String? = null

    @SerializedName("statis")
    var statis: MixStatisStruct? = null

    /**
     * Marked transient, so both Java serialization and Gson skip it, and it is never filled from
     * JSON.
     */
    @Transient
    var hostSceme: String? = null

    @SerializedName("mix_type")
    var mixType: Int = 0

    @SerializedName("mix_pic_type")
    var mixPicType: Int = 0

    interface MixSubType {
        companion object {
            const val SEARCH_DIGG = 0
            const val XIGUA_DIV = 1       //西瓜合集
        }
    }

    interface MixType {
        companion object {
            //业务类型(0:普通; 1:自动合集; 2:播单后合集; 3:播单合集; 4:起始作品合辑; 5:推荐合辑; 7:西瓜集合; 8:AI播单合集；9：游戏专辑）
            const val NORMAL = 0
            const val AUTO = 1          //自动合集
            const val PLAYBACK = 2         //播单后合集
            const val PLAYLIST = 3         //播单合集
            const val PLAYLIST_AUTO = 4          //起始作品合辑
            const val RELATEDLIST_AUTO = 5       //推荐合辑
            const val XIGUA = 7       //西瓜集合
            const val PLAYLIST_AI = 8       //AI播单合集
            const val PLAYLIST_GAME = 9     //游戏专辑
        }
    }



    /**
     * Shape of the JSON carried in extra. Its no-arg constructor lets keys missing from that JSON
     * keep these defaults, so {"sub_type":1} yields mixSubType 1 and empty playlist strings.
     */
    class MixExtra : Serializable {
        @SerializedName("sub_type")
        var mixSubType: Int = MixSubType.SEARCH_DIGG

        @SerializedName("game_content_collection_id")
        var gameContentCollectionId: String = ""

        @SerializedName("playlist_info")
        var playListInfo: String = ""

        @SerializedName("playlist_schema")
        var playListSchema: String = ""
    }



    val playListInfo: String
        get() = extraData?.playListInfo ?: ""


    val playListSchema: String
        get() = extraData?.playListSchema ?: ""


    /**
     * Parsed lazily: while the field is null, each read retries parsing extra, and once a MixExtra
     * is stored, later changes to extra are not seen. A null extra makes Gson return null, and
     * malformed JSON is caught and logged, so callers get null in either case.
     */
    var extraData: MixExtra? = null
        get() {
            if (field == null) {
                try {
                    val gson = Gson()
                    field = gson.fromJson(extra, MixExtra::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return field
        }
        private set

    val subType: Int
        get() = extraData?.mixSubType ?: MixSubType.SEARCH_DIGG


    val gameContentCollectionId: String
        get() = extraData?.gameContentCollectionId ?: ""
}
