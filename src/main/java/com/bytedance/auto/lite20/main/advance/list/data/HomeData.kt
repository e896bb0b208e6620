/*
 * Extension functions on Card that derive display values: a media id, up to three theme-dependent
 * cover URLs taken from extra.cardList, a formatted duration, a hot-badge visibility, and playback
 * state read from GlobalAudio's shared player.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import android.view.View

import com.bytedance.auto.lite.base.util.TimeUtils
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio

fun Card.getMediaItemId(): String {
    return extra?.mediaId ?: ""
}

/**
 * Takes index 0 of cardList. It returns "" if extra, the list, that entry or the chosen URL is
 * missing.
 */
fun Card.getMediaCover1(): String {
    val cardList = extra?.cardList ?: return ""
    val firstMediaUrl = cardList.getOrNull(0) ?: return ""
    val cover: String? = if (Card.isDark()) {
        firstMediaUrl.fgUrlDark
    } else {
        firstMediaUrl.fgUrlLight
    }
    return cover ?: ""
}

/**
 * Same as getMediaCover1 but reads index 1.
 */
fun Card.getMediaCover2(): String {
    val cardList = extra?.cardList ?: return ""
    val firstMediaUrl = cardList.getOrNull(1) ?: return ""
    val cover: String? = if (Card.isDark()) {
        firstMediaUrl.fgUrlDark
    } else {
        firstMediaUrl.fgUrlLight
    }
    return cover ?: ""
}

/**
 * Same as getMediaCover1 but reads index 2.
 */
fun Card.getMediaCover3(): String {
    val cardList = extra?.cardList ?: return ""
    val firstMediaUrl = cardList.getOrNull(2) ?: return ""
    val cover: String? = if (Card.isDark()) {
        firstMediaUrl.fgUrlDark
    } else {
        firstMediaUrl.fgUrlLight
    }
    return cover ?: ""
}

/**
 * statisticCount is passed to the formatter as seconds.
 */
fun Card.getMediaDuration(): String {
    return TimeUtils.formatSecond(statisticCount.toInt())
}

/**
 * True only when the player's selected list id equals plid and the player is currently playing.
 */
fun Card.isPlaying(): Boolean {
    return GlobalAudio.obtainAudioPlay().selectedMediaList.id == plid
            && GlobalAudio.obtainAudioPlay().isPlaying()
}

/**
 * The threshold is strict. A count of 100000 gives GONE and 100001 gives VISIBLE.
 */
fun Card.getShowHotBadge(): Int {
    return if (statisticCount > 100000L) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun Card.isItemPlaying(): Boolean {
    return GlobalAudio.obtainAudioPlay().selectedMedia.itemId == (extra?.mediaId ?: "")
            && GlobalAudio.obtainAudioPlay().isPlaying()
}

/**
 * Unlike isItemPlaying, this ignores whether playback is active.
 */
fun Card.isMediaItemSelectedByPlayer(): Boolean {
    return GlobalAudio.obtainAudioPlay().selectedMedia.itemId == (extra?.mediaId ?: "")
}

fun Card.isMediaListSelectedByPlayer(): Boolean {
    return GlobalAudio.obtainAudioPlay().selectedMediaList.id == plid
}
