/*
 * Extension helpers on Aweme and Aweme lists: one puts the first challenge as a hashtag at the
 * front of the description, others read the download URL, mute flag and download permission, and
 * the rest find an item by aid. The hashtag helper changes desc and textExtra together so that the
 * span offsets stay in line with the text.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.desc

import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.Challenge
import com.bytedance.awemeopen.bizmodels.feed.video.TextExtraStruct

/**
 * Adds "#name " in front of desc and records it as a type-1 span. For example, challengeName "cat"
 * gives "#cat ", so the span runs from 0 to 5 and every existing span moves 5 to the right.
 * Nothing changes if desc already contains "#cat".
 */
fun Aweme.convertChallengeToHashTag() {
    val textExtraStructList: List<Challenge?>? = challengeList
    if (textExtraStructList != null && textExtraStructList.isNotEmpty()) {
        val challenge = textExtraStructList[0]
        if (challenge != null && !TextUtils.isEmpty(challenge.challengeName)) {
            val sb = StringBuilder().append("#").append(challenge.challengeName).append(" ")
            val newHashTag = TextExtraStruct()
            newHashTag.type = 1
            newHashTag.hashTagName = challenge.challengeName
            newHashTag.start = 0
            newHashTag.cid = challenge.cid
            newHashTag.end = sb.length
            val currentDesc: String = desc
            if (!currentDesc.contains("#" + challenge.challengeName)) {
                desc = sb.append(currentDesc).toString()
                val deltaLength: Int = newHashTag.end - newHashTag.start
                // Existing spans must be shifted before the new span is added, so the new span's
                // 0..end range is not shifted too.
                textExtra?.let {
                    textExtra?.forEach {
                        it.start += deltaLength
                        it.end += deltaLength
                    }
                } ?: run {
                    textExtra = mutableListOf()
                }
                textExtra = textExtra.orEmpty() + newHashTag
            }
        }
    }
}

fun Aweme.getDownloadUrl(): String {
    // Returns the first URL, or "" when the video, its downloadAddr or its urlList is missing or
    // empty.
    return if (video == null || video?.downloadAddr == null || video?.downloadAddr?.urlList == null || video?.downloadAddr?.urlList?.isEmpty() == true) "" else video?.downloadAddr?.urlList!![0]
}

fun Aweme.isMute(): Boolean {
    // Returns false when status or videoMuteInfo is null.
    return status != null && status!!.videoMuteInfo != null && status!!.videoMuteInfo.isMute
}

val Aweme.isAllowDownloadGeneral
    get() = awemeACLShareInfo?.downloadGeneral?.code == 0

/**
 * Matches by aid with TextUtils.equals, so two null aids count as equal.
 */
fun List<Aweme>.containsAweme(aweme: Aweme): Boolean {
    for (item in this) {
        if (TextUtils.equals(item.aid, aweme.aid)) {
            return true
        }
    }
    return false
}

fun List<Aweme>.containsAweme(aid: String): Boolean {
    for (item in this) {
        if (TextUtils.equals(item.aid, aid)) {
            return true
        }
    }
    return false
}

/**
 * Returns the index of the first item with the same aid, or -1.
 */
fun List<Aweme>.indexAweme(aweme: Aweme): Int {
    for (i in indices) {
        if (TextUtils.equals(get(i).aid, aweme.aid)) {
            return i
        }
    }
    return -1
}

fun List<Aweme>.indexAweme(aid: String): Int {
    var index = -1
    for (i in indices) {
        if (TextUtils.equals(get(i).aid, aid)) {
            return i
        }
    }
    return index
}
