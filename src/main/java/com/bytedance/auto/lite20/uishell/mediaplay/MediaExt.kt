/*
 * Reads media playback query parameters from a Uri. Missing values become "" for strings, -1 for
 * numbers and false for flags, so parsers test for emptiness instead of null. The file also holds
 * shared playback constants.
 */
package com.bytedance.auto.lite20.uishell.mediaplay

import android.net.Uri
import android.text.TextUtils

internal fun Uri.getCategory(): String {
    return this.getQueryParameter("category") ?: ""
}

internal fun Uri.getFromCategory(): String {
    return this.getQueryParameter("from_category") ?: ""
}

internal fun Uri.getItemId(): String {
    return this.getQueryParameter("item_id") ?: ""
}

internal fun Uri.getPlayIndex(): Int {
    // A missing parameter gives -1. isDigitsOnly rejects signs and decimals, so "-3" or "2.5"
    // gives -1, and toIntOrNull turns digit strings too large for Int, such as "99999999999", into
    // -1.
    val index = this.getQueryParameter("play_index") ?: return -1
    return if (TextUtils.isDigitsOnly(index)) {
        index.toIntOrNull() ?: -1
    } else {
        -1
    }
}

internal fun Uri.getPlid(): String {
    return this.getQueryParameter("plid") ?: ""
}

internal fun Uri.getSource(): String {
    return this.getQueryParameter("source") ?: ""
}

internal fun Uri.getStartPosition(): Int {
    // Follows the same rules as getPlayIndex.
    val position = this.getQueryParameter("start_position") ?: return -1
    return if (TextUtils.isDigitsOnly(position)) {
        position.toIntOrNull() ?: -1
    } else {
        -1
    }
}

internal fun Uri.getSpecificMediaId(): String? {
    // Unlike the other string getters, this one returns null when the parameter is missing instead
    // of "".
    return getQueryParameter("special_media_id")
}

internal fun Uri.isAlbum(): Boolean {
    return getQueryParameter("is_album")?.toBooleanStrictOrNull() ?: false
}

internal fun Uri.isFeed(): Boolean {
    // Lenient, unlike isAlbum: "true" in any letter case gives true, and anything else, including
    // "1", gives false.
    return getQueryParameter("is_feed")?.toBoolean() ?: false
}

internal const val POSITION_UPDATE_INTERVAL = 250L
/**
 * These -1 defaults match what getStartPosition and getPlayIndex return for missing or invalid
 * values.
 */
internal const val DEFAULT_PLAY_POSITION = -1
internal const val DEFAULT_PLAY_INDEX = -1
internal const val SEEKBAR_MAX_PROGRESS = 1000
