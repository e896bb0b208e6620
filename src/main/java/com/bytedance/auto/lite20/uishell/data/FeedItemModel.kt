/*
 * Holds one feed entry parsed by Gson from JSON and carried between components as a Parcelable,
 * with extension functions that classify the entry and convert it for media playback. Identity
 * rests on itemId and source alone: equals, hashCode and key() all use that pair. writeToParcel
 * and Creator.createFromParcel form one positional protocol, so both must change together. The
 * extensions map raw strings to MediaSource and MediaType, and clamp or check playback positions
 * against a duration given in seconds. They also build the MediaDescriptionCompat, QueueItem and
 * MediaMetadataCompat objects a media session consumes.
 */
package com.bytedance.auto.lite20.uishell.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import com.bytedance.auto.lite.base.navigation.DeepLinkDestination
import com.bytedance.auto.lite20.uishell.data.custom.CustomContent
import java.util.concurrent.TimeUnit

/**
 * Feed流Item实例类
 */
data class FeedItemModel(
    @Expose
    @SerializedName("title")
    val title: String = "",
    @Expose
    @SerializedName("item_id")
    val itemId: String = "",
    @Expose
    @SerializedName("media_type")
    val mediaType: String = "",
    @Expose
    @SerializedName("source")
    val source: String = "",
    @Expose
    @SerializedName("video_id")
    val vid: String = "",
    @Expose
    @SerializedName("cover_url")
    val coverUrl: String = "",
    @Expose
    @SerializedName("collection_id")
    val collectionId: String = "",
    @Expose
    @SerializedName("collection_name")
    val collectionName: String = "",
    @Expose
    @SerializedName("collection_index")
    val collectionIndex: Int? = 0,
    @Expose
    @SerializedName("duration")
    val duration: Int = 0,
    @Expose
    @SerializedName("from_app")
    val fromApp: String = "",
    @Expose
    @SerializedName("author_info")
    var authorInfo: AuthorInfo? = null,
    @Expose
    @SerializedName("play_type")
    val playType: String = "",
    @Expose
    @SerializedName("play_url")
    val playUrl: String = "",
    @Expose
    @SerializedName("statistics")
    val statistics: StatisticsInfo? = null,
    @Expose
    @SerializedName("next_offset")
    val nextOffset: Long = 0L,
    @Expose
    @SerializedName("has_more")
    val hasMore: Boolean = true,
    @Expose
    @SerializedName("extra")
    val extra: ExtraInfo? = null,
    @Expose
    @SerializedName("publish_time")
    val publishTime: Long = 0L,
    @SerializedName("update_time")
    val updateTime: Long = 0L,
    @Expose
    @SerializedName("is_liked")
    var isLike: Boolean = false,
    @Expose
    @SerializedName("is_favorited")
    var isFavorite: Boolean? = null,
    @Expose
    @SerializedName("impr_id")
    var impressionId: String = "",
    @Expose
    @SerializedName("unavailable")
    var unavailable: Boolean? = false,
    @Expose
    @SerializedName("lyric_info")
    var lyricInfo: LyricInfo? = null,
    @Expose
    @SerializedName("preview_info")
    val previewInfo: PreviewInfo? = null,
    @Expose
    @SerializedName("qishui_label_info")
    val labelInfo: MediaCheckLabelInfo? = null,
    //音频主色调
    @Expose
    @SerializedName("music_colors")
    val musicColors: MusicColors? = null
) : Parcelable {

    /**
     * 是否被选中---本地维护
     */
    var isSelected: Boolean = false

    /**
     * 风险检测结果，默认 -1
     */
    var riskResult: Int = -1

    override fun describeContents(): Int {
        return 0
    }

    // Only itemId and source are compared, so copies that differ in title, like state or
    // isSelected are equal. The same itemId from two sources gives two different items.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FeedItemModel
        if (itemId != other.itemId) return false
        if (source != other.source) return false
        return true
    }

    // Built from the same two fields as equals, so equal items always hash alike and can be used
    // safely as set or map keys.
    override fun hashCode(): Int {
        return 31 * itemId.hashCode() + source.hashCode()
    }

    // Replaces the data class default, so logs and string conversions show only the title.
    override fun toString(): String {
        return title
    }

    // The write order must match the constructor argument order read back in Creator. Each
    // nullable value is written as an int flag, 0 for null or 1 for present, followed by the value
    // only when present. isSelected and riskResult are not written, so after a round trip they
    // return to false and -1.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(itemId)
        parcel.writeString(mediaType)
        parcel.writeString(source)
        parcel.writeString(vid)
        parcel.writeString(coverUrl)
        parcel.writeString(collectionId)
        parcel.writeString(collectionName)
        // For example, a null collectionIndex writes a single 0, while an index of 5 writes 1 and
        // then 5.
        if (collectionIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectionIndex)
        }
        parcel.writeInt(duration)
        parcel.writeString(fromApp)
        if (authorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(playType)
        parcel.writeString(playUrl)
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(nextOffset)
        // Stored as 1 or 0 because the reader turns it back with readInt() != 0.
        parcel.writeInt(if (hasMore) 1 else 0)
        if (extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extra?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(publishTime)
        parcel.writeLong(updateTime)
        parcel.writeInt(if (isLike) 1 else 0)
        // A nullable Boolean takes a presence flag plus a 1 or 0 value, so null, true and false
        // all survive the round trip.
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite == true) 1 else 0)
        }
        parcel.writeString(impressionId)
        if (unavailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unavailable == true) 1 else 0)
        }
        if (lyricInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lyricInfo?.writeToParcel(parcel, flags)
        }
        if (previewInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            previewInfo?.writeToParcel(parcel, flags)
        }

        if (labelInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            labelInfo?.writeToParcel(parcel, flags)
        }

        if (musicColors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            musicColors?.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<FeedItemModel> {
        /**
         * Arguments are read in order, because Kotlin evaluates them left to right, and each
         * conditional first consumes its flag and then its value. The readString()!! calls rely on
         * the writer having stored non-null strings. The last argument tests != 0 instead of == 0,
         * but it follows the same flag rule.
         */
        override fun createFromParcel(parcel: Parcel): FeedItemModel {
            return FeedItemModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(), parcel.readString()!!,
                if (parcel.readInt() == 0) null else AuthorInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!,
                if (parcel.readInt() == 0) null else StatisticsInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong(), parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ExtraInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong(), parcel.readLong(), parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LyricInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PreviewInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MediaCheckLabelInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MusicColors.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FeedItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        const val EMPTY_MEDIA_ID: String = "empty_media"

        @JvmField
        val CREATOR: Parcelable.Creator<FeedItemModel> = Creator()

        /**
         * A placeholder with itemId "empty_media" and every other field at its default. Any item
         * with that id and an empty source compares equal to it.
         */
        val EMPTY_MEDIA = FeedItemModel(itemId = EMPTY_MEDIA_ID)
    }
}

/**
 * 媒体类型 - 音频
 */
const val MEDIA_TYPE_MUSIC = "music"

/**
 * 媒体正文是否可由视频模块播放
 */
fun FeedItemModel.canPlayByVideoModel(): Boolean {
    // An empty playType is rejected before matching. Only "mix" and "vid" count as video-playable,
    // and "url" or any other value gives false.
    if (TextUtils.isEmpty(playType)) {
        return false
    }
    return when (playType) {
        "mix",
        "vid" -> true
        "url" -> false
        else -> false
    }
}

/**
 * 继续上次的播放进度
 *
 * @param backPosition 播放进度（以 ms 为单位）
 */
fun FeedItemModel.ensureStartPosition(backPosition: Int): Int {
    // duration is in seconds and the position in milliseconds. With duration 180, the bound is
    // 180000, so 200000 becomes 180000 and -5 becomes 0. A duration of 0 always yields 0. coerceIn
    // throws if the upper bound is below 0.
    return backPosition.coerceIn(0, TimeUnit.SECONDS.toMillis(duration.toLong()).toInt())
}

/**
 * 颜色
 */
fun BaseColor.getColor(): Int {
    // rgb is prefixed with '#' and passed to Color.parseColor, which throws
    // IllegalArgumentException if the text is not a colour it recognises.
    return Color.parseColor("#" + rgb)
}

/**
 * 颜色
 *
 * @param ratio alpha 混合比例
 */
fun BaseColor.getColorWithAlpha(ratio: Float): Int {
    // alpha 需要固定两位十六进制
    return Color.parseColor("#" + "%02x".format((ratio * 255).toInt()) + rgb)
}

/**
 * 是否是 VIP 歌曲
 */
fun FeedItemModel.isVipSong() = labelInfo?.isVipSong ?: false

/**
 * 是否是 VIP 下载音乐
 */
fun FeedItemModel.isVipDownload() = labelInfo?.isVipDownload ?: false

/**
 * 获取分组付费层级："3.0"为vip歌曲；"2.0"为vip下载；其余为"1.0"
 */
fun FeedItemModel.getGroupPaymentLevel(): String {
    // A VIP song is checked first, so an item flagged both ways reports "3.0". A null labelInfo
    // falls through to "1.0".
    return when {
        this.isVipSong() -> "3.0"
        this.isVipDownload() -> "2.0"
        else -> "1.0"
    }
}

/**
 * 是否是 SODA 媒体
 */
fun FeedItemModel.isSodaMedia(): Boolean {
    // True only when source maps to SODA, that is, when it is exactly "qishui".
    return getMediaSource() == MediaSource.SODA
}

/**
 * 媒体来源
 */
fun FeedItemModel.getMediaSource(): MediaSource {
    // Matching is exact and case-sensitive. An empty or unlisted source gives UNKNOWN.
    if (TextUtils.isEmpty(source)) {
        return MediaSource.UNKNOWN
    }

    return when (source) {
        "qishui" -> MediaSource.SODA
        "douyin" -> MediaSource.DOUYIN
        "vehicle_radio" -> MediaSource.RADIO
        "yunting" -> MediaSource.YUNTING
        "mcc" -> MediaSource.MCC
        "ximalaya" -> MediaSource.XIMALAYA
        "xigua" -> MediaSource.XIGUA
        "toutiao" -> MediaSource.TOUTIAO
        else -> MediaSource.UNKNOWN
    }
}

/**
 * 媒体类型
 */
fun FeedItemModel.getMediaType(): MediaType {
    // An empty mediaType defaults to VIDEO, not to an unknown type. Only "music" and "audio" map
    // to AUDIO, so isVideo is true for every other value.
    if (TextUtils.isEmpty(mediaType)) {
        return MediaType.VIDEO
    }

    return when (mediaType) {
        MEDIA_TYPE_MUSIC,
        "audio" -> MediaType.AUDIO
        else -> MediaType.VIDEO
    }
}

/**
 * 是否是视频
 */
fun FeedItemModel.isVideo() = getMediaType() == MediaType.VIDEO

/**
 * Narrower than getMediaType: "audio" maps to AUDIO there but returns false here.
 */
fun FeedItemModel.isMusicType(): Boolean {
    return mediaType == MEDIA_TYPE_MUSIC
}

/**
 * Uses the same pair as equals. For example, itemId "42" and source "douyin" give "42_douyin".
 */
fun FeedItemModel.key() = "${itemId}_${source}"

/**
 * 毫秒
 */
fun ExtraInfo.getHistoryDurationMs(): Long = historyDuration.toLongOrNull() ?: 0

/**
 * historyDuration is parsed as milliseconds and becomes 0 if it is not a number. With duration 120
 * and history 118500, the gap is 1500, which is at most 2000, so the item counts as complete. A
 * null extra gives false. A history longer than the duration gives a negative gap, so the item
 * counts as complete.
 */
fun FeedItemModel.isPlayComplete(): Boolean {
    val historyDurationMs = extra?.getHistoryDurationMs() ?: return false
    val durationMs = TimeUnit.SECONDS.toMillis(duration.toLong())

    return durationMs - historyDurationMs <= 2000
}

/**
 * collectionIndex is fixed at 0. authorInfo and statistics are always built, so neither is null in
 * the result, and missing author fields become "" or 0. Unmapped fields keep their defaults, such
 * as hasMore true and extra null.
 */
fun CustomContent.map(): FeedItemModel {
    return FeedItemModel(
        title = title,
        itemId = itemId,
        mediaType = mediaType,
        source = source,
        vid = playInfo.videoId,
        coverUrl = coverUrl,
        collectionId = collectionInfo.collectionId,
        collectionName = collectionInfo.title,
        collectionIndex = 0,
        authorInfo = AuthorInfo(
            name = authorInfo?.name ?: "",
            userId = authorInfo?.userId ?: "",
            userType = authorInfo?.userType ?: "",
            avatarUrl = authorInfo?.avatarUrl ?: "",
            followStatus = authorInfo?.followStatus ?: 0,
        ),
        playType = playInfo.playType,
        playUrl = playInfo.playUrl,
        duration = duration,
        statistics = StatisticsInfo(
            playCount = statistics.playCount,
            likeCount = statistics.likeCount,
            favoriteCount = statistics.favoriteCount,
            commentCount = statistics.commentCount
        ),
        isLike = ugcInfo.isLiked,
        isFavorite = ugcInfo.isFavorited,
    )
}

/**
 * Only the media id, title and extras are set on the builder. The author, cover URI and duration
 * travel inside the extras bundle. The author falls back to "unknown", and duration is converted
 * from seconds to milliseconds.
 */
fun FeedItemModel.toMediaDescription(): MediaDescriptionCompat {
    val mediaExtras = Bundle().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, itemId)
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, authorInfo?.name ?: "unknown")
        putString(MediaMetadataCompat.METADATA_KEY_ART_URI, coverUrl)
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.SECONDS.toMillis(duration.toLong()))
    }

    return MediaDescriptionCompat.Builder()
        .setMediaId(itemId)
        .setTitle(title)
        .setExtras(mediaExtras)
        .build()
}

/**
 * 转换成媒体播放器的 QueueItem
 *
 * @param pos 在队列中的位置
 */
fun FeedItemModel.toQueueItem(pos: Long) = MediaSessionCompat.QueueItem(toMediaDescription(), pos)

/**
 * 转换成媒体播放器的 MediaMetadata
 *
 * @param durationMs 时长 ms
 */
fun FeedItemModel.toMediaMetadata(durationMs: Long = -1): MediaMetadataCompat {
    // A durationMs of 0 or less, including the default -1, falls back to duration in seconds. With
    // duration 200 that gives 200000, while passing 185300 keeps 185300. The author falls back to
    // "" here, not "unknown". The "media.widget.schema" key carries a deep link URI built from
    // source.
    return MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, itemId)
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, authorInfo?.name ?: "")
        putString(MediaMetadataCompat.METADATA_KEY_ART_URI, coverUrl)
        putString("media.widget.schema", DeepLinkDestination.AudioImmerse(source).uri)
        putLong(
            MediaMetadataCompat.METADATA_KEY_DURATION,
            if (durationMs <= 0) TimeUnit.SECONDS.toMillis(duration.toLong()) else durationMs,
        )
    }.build()
}

/**
 * 歌词相关
 */
fun FeedItemModel.hasLyrics(): Boolean {
    // False when lyricInfo is null, when lyricUrls is null, or when lyricUrls is empty.
    return lyricInfo?.lyricUrls?.isNotEmpty() ?: false
}
