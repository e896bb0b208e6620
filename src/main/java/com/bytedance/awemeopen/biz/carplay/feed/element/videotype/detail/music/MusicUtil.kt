/*
 * Builds the display string for a video's music line. A non-empty musicDisplayMappingTitle on the
 * aweme wins. Otherwise the track name and author are formatted, and when several conditions hold,
 * an origin label and the PGC sound showInfo are appended inside full-width brackets. With no
 * music, a default-info string paired with the user's nickname is returned, and the optional
 * listener is told which case occurred.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.videotype.detail.music

import android.content.Context
import android.text.TextUtils

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.music.Music
import com.bytedance.awemeopen.bizmodels.profile.User

object MusicUtil {

    private fun shouldAdjustMusicTitle(music: Music, aweme: Aweme): Boolean {
        return false
    }

    fun getMusicTitle(
        context: Context,
        music: Music?,
        user: User?,
        aweme: Aweme,
        listener: OnMusicTitleGenerateListener? = null,
    ): String {
        return music?.let {
            val musicTitle = if (!TextUtils.isEmpty(aweme.musicDisplayMappingTitle)) {
                aweme.musicDisplayMappingTitle
            } else if (shouldAdjustMusicTitle(it, aweme)) {
                it.musicName
            } else {
                val matchedPGCSoundInfo = music.matchedPGCSoundInfo
                val urlList = music.playUrl?.urlList
                // All of these must hold: not an ad, PGC sound info with non-empty showInfo, a
                // non-zero musicStatus, a non-empty play URL list, and a non-null user whose
                // isGovMediaVip is false.
                val isShowOrigin =
                    !aweme.isAd && null != matchedPGCSoundInfo &&
                            !TextUtils.isEmpty(matchedPGCSoundInfo.showInfo) &&
                            music.musicStatus != 0 && null != urlList &&
                            urlList.size > 0 && null != user && !user.isGovMediaVip
                if (isShowOrigin) {
                    val originInfo = context.resources.getString(R.string.aoc_music_title_with_music, it.musicName, it.authorName) +
                            "（" + context.resources.getString(R.string.aoc_music_sound_title_origin) + "：" +
                            matchedPGCSoundInfo?.showInfo.toString() + "）"
                    originInfo
                } else {
                    context.resources.getString(R.string.aoc_music_title_with_music, it.musicName, it.authorName)
                }

            }
            // This fires only on the non-null music path, after the title has been built.
            listener?.executeWhenMusicIsNotNull()
            musicTitle ?: ""
        } ?: run {
            // A null user leaves the nickname slot empty rather than failing.
            val musicAuthor = context.resources.getString(R.string.aoc_music_title, context.resources.getString(R.string.aoc_music_info_default), if (user == null) "" else user.nickname)
            listener?.executeWhenMusicIsNull()
            musicAuthor
        } ?: ""
    }

    interface OnMusicTitleGenerateListener {
        fun executeWhenMusicIsNotNull()
        fun executeWhenMusicIsNull()
    }
}
