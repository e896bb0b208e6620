/*
 * Row data for the play-list dialogs, passing index and selection to BaseData; isPlaying is
 * mutable so an adapter can toggle it in place.
 */
package com.bytedance.auto.lite20.uishell.adapter

import com.bytedance.auto.lite.base.ui.BaseData

class PlayItem(
    val itemId: String,
    val title: String,
    val coverUrl: String? = "",
    val playCount: Long? = 0,
    index: Int,
    isSelected: Boolean,
    val unavailable: Boolean,
    val duration: Int? = 0,
    val authorName: String? = "",
    var isPlaying: Boolean,
    val source: String,
    val isVipSong: Boolean,
) :
    BaseData(index, isSelected) {
    companion object {
        /**
         * A shared row with id "empty", blank title and source, index 0, and marked unavailable.
         */
        val empty = PlayItem(
            itemId = "empty",
            title = "",
            index = 0,
            isSelected = false,
            unavailable = true,
            isPlaying = false,
            source = "",
            isVipSong = false
        )
    }
}
