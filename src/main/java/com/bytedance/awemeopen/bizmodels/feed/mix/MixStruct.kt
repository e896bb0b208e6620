package com.bytedance.awemeopen.bizmodels.feed.mix

import b5.c_2
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.bytedance.awemeopen.bizmodels.feed.share.ShareInfo
import com.bytedance.awemeopen.bizmodels.profile.User
import com.google.gson.Gson
import java.io.Serializable

class MixStruct : Serializable {

    @c_2("mix_id")
    var mixId: String? = null

    @c_2("mix_name")
    var mixName: String? = null

    @c_2("icon_url")
    var icon: UrlModel? = null

    @c_2("cover_url")
    var cover: UrlModel? = null

    @c_2("author")
    var author: User? = null

    @c_2("create_time")
    var createTime: Long = 0

    @c_2("update_time")
    var updateTime: Long = 0

    @c_2("has_recommend_mix")
    var hasRecommendMix: Int = 0

    @c_2("share_info")
    var shareInfo: ShareInfo? = null

    @c_2("watched_episode")
    var watchedEpisode: Long = 0

    @c_2("is_serial_mix")
    var isSerialMix: Int = 0

    @c_2("status")
    var status: MixStatusStruct? = null

    @c_2("desc")
    var desc: String? = null

    @c_2("extra")
    var extra: String? = null

    @c_2("watched_item")
    var watchedItem: String? = null

    @c_2("statis")
    var statis: MixStatisStruct? = null

    /**
     * Marked transient, so Java serialization and Gson (by default) skip it.
     */
    @Transient
    var hostSceme: String? = null

    @c_2("mix_type")
    var mixType: Int = 0

    @c_2("mix_pic_type")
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



    class MixExtra : Serializable {
        @c_2("sub_type")
        var mixSubType: Int = MixSubType.SEARCH_DIGG

        @c_2("game_content_collection_id")
        var gameContentCollectionId: String = ""

        @c_2("playlist_info")
        var playListInfo: String = ""

        @c_2("playlist_schema")
        var playListSchema: String = ""
    }



    /**
     * Falls back to an empty string when extra is missing or cannot be parsed.
     */
    val playListInfo: String
        get() = extraData?.playListInfo ?: ""


    val playListSchema: String
        get() = extraData?.playListSchema ?: ""


    /**
     * Parsed lazily from the extra JSON string on the first read, then kept in the backing field.
     */
    var extraData: MixExtra? = null
        get() {
            // A null result is not kept, so the next read parses again. This happens when extra is
            // null or empty, or when parsing fails.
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
        /**
         * Only the getter fills this field.
         */
        private set

    val subType: Int
        get() = extraData?.mixSubType ?: MixSubType.SEARCH_DIGG


    val gameContentCollectionId: String
        get() = extraData?.gameContentCollectionId ?: ""
}
