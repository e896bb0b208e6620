package com.bytedance.auto.lite20.uishell.data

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
 * 媒体类型 - 音频
 */
const val MEDIA_TYPE_MUSIC = "music"

/**
 * 媒体正文是否可由视频模块播放
 */
fun FeedItemModel.canPlayByVideoModel(): Boolean {
    // Null and empty playType both mean the item cannot be played by the video module.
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
    // duration is in seconds, so it becomes the upper bound in ms. For example, 180 s gives
    // 180000, a backPosition of 200000 becomes 180000, and -5 becomes 0. A negative duration
    // empties the range, and coerceIn then throws.
    return backPosition.coerceIn(0, TimeUnit.SECONDS.toMillis(duration.toLong()).toInt())
}

/**
 * 颜色
 */
fun BaseColor.getColor(): Int {
    // rgb must not include the leading '#'. parseColor throws IllegalArgumentException on a format
    // it does not accept.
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
    // VIP song is checked first, so an item flagged as both VIP song and VIP download gets "3.0".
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
    return getMediaSource() == MediaSource.SODA
}

/**
 * 媒体来源
 */
fun FeedItemModel.getMediaSource(): MediaSource {
    // A null or empty source maps to UNKNOWN, the same as an unrecognised value.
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
    // A missing mediaType defaults to VIDEO, not AUDIO.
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
 * Only "music" matches here, while getMediaType also treats "audio" as audio.
 */
fun FeedItemModel.isMusicType(): Boolean {
    return mediaType == MEDIA_TYPE_MUSIC
}

/**
 * Adding the source keeps equal item ids from different sources distinct.
 */
fun FeedItemModel.key() = "${itemId}_${source}"

/**
 * 毫秒
 */
fun ExtraInfo.getHistoryDurationMs(): Long = historyDuration.toLongOrNull() ?: 0

fun FeedItemModel.isPlayComplete(): Boolean {
    // No extra means not complete. An unparseable historyDuration counts as 0 ms.
    val historyDurationMs = extra?.getHistoryDurationMs() ?: return false
    val durationMs = TimeUnit.SECONDS.toMillis(duration.toLong())

    // Within 2 s of the end counts as complete. For example, 180 s against 178500 ms leaves 1500,
    // which gives true. History past the end is also complete.
    return durationMs - historyDurationMs <= 2000
}

fun CustomContent.map(): FeedItemModel {
    return FeedItemModel(
        title = title,
        itemId = itemId,
        mediaType = mediaType,
        source = source,
        groupId = playInfo.videoId,
        coverUrl = coverUrl,
        collectionId = collectionInfo.collectionId,
        collectionTitle = collectionInfo.title,
        0,
        authorInfo = AuthorInfo(
            name = authorInfo?.name ?: "",
            userId = authorInfo?.userId ?: "",
            userType = authorInfo?.userType ?: "",
            avatarUrl = authorInfo?.avatarUrl ?: "",
            followStatus = authorInfo?.followStatus ?: 0,
        ),
        playType = playInfo.playType,
        url = playInfo.playUrl,
        duration = duration,
        statisticsInfo = StatisticsInfo(
            playCount = statistics.playCount,
            diggCount = statistics.likeCount,
            collectCount = statistics.favoriteCount,
            commentCount = statistics.commentCount
        ),
        userLiked = ugcInfo.isLiked,
        userFavorite = ugcInfo.isFavorited,
    )
}

fun FeedItemModel.toMediaDescription(): MediaDescriptionCompat {
    val mediaExtras = Bundle().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, itemId)
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        // Author falls back to "unknown" here, but to "" in toMediaMetadata.
        putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, authorInfo?.name ?: "unknown")
        putString(MediaMetadataCompat.METADATA_KEY_ART_URI, coverUrl)
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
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
    return MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, itemId)
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, authorInfo?.name ?: "")
        putString(MediaMetadataCompat.METADATA_KEY_ART_URI, coverUrl)
        // A custom key that carries the deep-link uri built from source.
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
    // A null lyricInfo, a null list and an empty list all give false.
    return lyricInfo?.lyricUrls?.isNotEmpty() ?: false
}
