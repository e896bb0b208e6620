package com.bytedance.auto.lite.base.navigation

import android.net.Uri
import org.json.JSONObject

/**
 * Sealed so every destination is declared here. Subclasses compute uri in their constructor calls,
 * so it never changes after construction.
 */
sealed class DeepLinkDestination(val uri: String) {

    class Path(uri: Uri) : DeepLinkDestination(uri.toString())

    open class HotImmerse(topicId: Int, itemId: String, currentPos: Int) : DeepLinkDestination(
        "byted://link/hot_immerse?topic_id=${topicId}&item_id=${itemId}&current_position=${currentPos}"
    )

    /**
     * Always uses the link host and writes all eight parameters, defaults included. Values go in
     * through string templates, so a null extras is written as extras=null. An empty plid is
     * written as plid= with no value.
     */
    open class PlayAlbum(
        enterPageFrom: String = "",
        plid: String = "",
        itemId: String,
        source: String,
        playIndex: Int = -1,
        isAlbum: Boolean = true,
        mediaType: String = "audio",
        extras: String? = ""
    ) : DeepLinkDestination(
        "byted://link/immerse?enter_from_page=${enterPageFrom}" +
                "&item_id=$itemId" +
                "&plid=$plid" +
                "&source=$source" +
                "&play_index=$playIndex" +
                "&is_album=$isAlbum" +
                "&media_type=$mediaType" +
                "&extras=$extras"
    )

    open class PlayItems(
        enterPageFrom: String,
        hasTab: Boolean = false,
        plid: String = "",
        itemId: String = "",
        startPosition: Int = -1,
        playIndex: Int = -1,
        fromCategory: String = "",
        source: String = "",
        category: String = "",
        mediaType: String = "audio",
        extras: String? = "",
        isDeepLink: Boolean = false,
        specialMediaId: String = "",
    ) : DeepLinkDestination(
        "byted://${if (isDeepLink) "deeplink" else "link"}/immerse?" +
                "enter_from_page=${enterPageFrom}" +
                "&source=$source" +
                "&has_tab=$hasTab" +
                "&item_id=$itemId" +
                "&start_position=$startPosition" +
                "&from_category=$fromCategory" +
                "&category=$category" +
                "&plid=$plid" +
                "&play_index=$playIndex" +
                "&media_type=$mediaType" +
                "&extras=$extras" +
                "&special_media_id=$specialMediaId",
    )

    /**
     * The smallest immerse shape, with five parameters and no plid, play_index or position.
     * SearchItem passes enterPageFrom by name and the rest by position, so their order here must
     * stay as it is.
     */
    open class PlayItem(
        enterPageFrom: String,
        itemId: String,
        source: String,
        mediaType: String = "audio",
        extras: String? = ""
    ) : DeepLinkDestination(
        "byted://link/immerse?enter_from_page=${enterPageFrom}" +
                "&item_id=$itemId" +
                "&source=$source" +
                "&media_type=$mediaType" +
                "&extras=$extras"
    )

    // 恢复播放
    open class RestorePlayByKey(
        plid: String,
        mediaType: String = "audio"
    ) : DeepLinkDestination(
        "byted://deeplink/immerse?plid=$plid&media_type=$mediaType&extras=${JSONObject().put("restore", true)}"
    )

    /**
     * 播放作者主页的作品
     */
    class AuthorWorks(
        plid: String,
        playIndex: Int = -1,
        mediaType: String,
        extras: String? = ""
    ) : PlayItems(
        enterPageFrom = "AuthorHome",
        plid = plid,
        playIndex = playIndex,
        mediaType = mediaType,
        extras = extras,
    )

    /**
     * 播放首页播放页推荐流
     */
    class HomePlayList(mediaType: String) : PlayItems(
        enterPageFrom = "Main",
        mediaType = mediaType,
        extras = "redirect",
    )

    /**
     * 播放首页播放页推荐音频流（deeplink 方式）
     */
    class AudioImmerse(source: String) : PlayItems(
        enterPageFrom = "Main",
        source = source,
        mediaType = "audio",
        extras = "redirect",
        isDeepLink = true
    )

    /**
     * 播放搜索页
     */
    class SearchItem(
        itemId: String,
        source: String,
        mediaType: String,
        extras: String? = ""
    ) :
        PlayItem(enterPageFrom = "SearchResult", itemId, source, mediaType, extras)

    /**
     * Sends the album id as item_id with plid left empty. It inherits media_type=audio,
     * play_index=-1 and is_album=true from PlayAlbum's defaults.
     */
    class SearchAlbumId(
        albumId: String,
        source: String,
        extras: String? = ""
    ) :
        PlayAlbum(enterPageFrom = "SearchResult", itemId = albumId, source = source, extras = extras)

    /**
     * Uses the link host with has_tab=false, and start_position and play_index both at -1. Only
     * the search fields it takes are filled in.
     */
    class SearchItems(
        itemId: String,
        source: String,
        mediaType: String,
        extras: String? = "",
        fromCategory: String = "",
        category: String = "",
        specialMediaId: String = "",
    ) :
        PlayItems(
            enterPageFrom = "SearchResult",
            itemId = itemId,
            fromCategory = fromCategory,
            source = source,
            category = category,
            mediaType = mediaType,
            extras = extras,
            specialMediaId = specialMediaId,
        )

    /**
     * 播放个人中心页
     */
    class UCenterItem(
        plid: String,
        source: String,
        specialMediaId: String = "",
        mediaType: String,
        extras: String? = ""
    ) : PlayItems(
        enterPageFrom = "PersonalHome",
        plid = plid,
        source = source,
        mediaType = mediaType,
        extras = extras,
        specialMediaId = specialMediaId,
    )

    /**
     * 播放个人中心页的专辑内容
     */
    class UCenterAlbumId(
        albumId: String,
        source: String,
        extras: String? = ""
    ) : PlayAlbum(
        enterPageFrom = "PersonalHome",
        itemId = albumId,
        source = source,
        extras = extras,
    )

    /**
     * 播放首页视频流
     */
    class HomePlayFeedVideo(
        extras: String? = "",
    ) :
        PlayItems(enterPageFrom = "Main", mediaType = "video", extras = extras)

    /**
     * Same as HomePlayFeedVideo except media_type=audio. No head item is given, so item_id is
     * empty.
     */
    class HomePlayFeedAudio(extras: String? = "") :
        PlayItems(enterPageFrom = "Main", mediaType = "audio", extras = extras)

    /**
     * Sets has_tab=true and from_category=xigua_video on every call. With headItemId "42" and
     * startPosition 5 the query contains item_id=42&start_position=5 and media_type=video.
     */
    class HomePlayXiguaVideo(headItemId: String, startPosition: Int, extras: String? = "") :
        PlayItems(
            enterPageFrom = "Main",
            hasTab = true,
            itemId = headItemId,
            startPosition = startPosition,
            fromCategory = "xigua_video",
            mediaType = "video",
            extras = extras
        )

    /**
     * 首页跳转头条音频播放
     */
    class HomePlayToutiaoAudio(
        hasTab: Boolean,
        fromCategory: String = "toutiao_audio",
        category: String = "",
        extras: String? = ""
    ) : PlayItems(
        enterPageFrom = "Main",
        hasTab = hasTab,
        fromCategory = fromCategory,
        category = category,
        mediaType = "audio",
        extras = extras
    )

    /**
     * 首页跳转头条音频播放，指定首条音频
     */
    class HomePlayToutiaoAudioWithHead(
        hasTab: Boolean,
        headItemId: String,
        category: String = "",
        extras: String? = ""
    ) : PlayItems(
        enterPageFrom = "Main",
        hasTab = hasTab,
        itemId = headItemId,
        fromCategory = "toutiao_audio",
        category = category,
        mediaType = "audio",
        extras = extras
    )

}
