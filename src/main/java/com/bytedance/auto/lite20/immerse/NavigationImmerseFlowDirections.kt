/*
 * Builds the navigation directions for three actions, each pairing an action id from R with a
 * Bundle of arguments. A caller gets one through a companion factory function. The matching
 * private data class holds the values and copies them into a new Bundle under fixed string keys
 * whenever the navigation library asks for arguments. Defaults are written twice, once on each
 * factory and once on its data class, so a changed default must be edited in both places to stay
 * consistent.
 */
package com.bytedance.auto.lite20.immerse

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances, so the class only serves as a namespace for its
 * companion factories.
 */
class NavigationImmerseFlowDirections private constructor() {
    /**
     * Being a data class, two directions with equal fields compare equal, which NavDirections
     * users may rely on when comparing pending navigations.
     */
    private data class ActionImmerseVideoPlayList(
        val enterFrom: Int = 1,
        val playListType: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_immerse_video_play_list

        /**
         * Each call returns a fresh Bundle; unlike the other two actions, keys here are camelCase,
         * so the destination must read "enterFrom" and "playListType" exactly.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("enterFrom", this.enterFrom)
                result.putInt("playListType", this.playListType)
                return result
            }
    }

    /**
     * settingType has no default, so every caller must pass it, while mediaType falls back to
     * "audio".
     */
    private data class ImmerseActionSettingdialogfragment(
        val settingType: Int,
        val mediaType: String = "audio"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.immerse_action_settingdialogfragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("setting_type", this.settingType)
                result.putString("media_type", this.mediaType)
                return result
            }
    }

    /**
     * Nullable string fields default to the empty string rather than null, and playIndex and
     * startPosition default to -1.
     */
    private data class ImmerseReload(
        val extras: String? = "redirect",
        val hasTab: Boolean = false,
        val isFeed: Boolean = false,
        val fromCategory: String? = "",
        val category: String? = "",
        val listName: String? = "",
        val enterFromPage: String? = "",
        val plid: String? = "",
        val playIndex: Int = -1,
        val itemId: String? = "",
        val source: String? = "",
        val isAlbum: Boolean = false,
        val mediaType: String = "audio",
        val startPosition: Int = -1,
        val specialMediaId: String? = "",
        val playMode: String? = "auto_play",
        val showList: Boolean = false,
        val exitActivity: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.immerse_reload

        /**
         * All eighteen fields are always written, even when left at their defaults. For example,
         * immerseReload() with no arguments yields play_index -1, play_mode "auto_play" and extras
         * "redirect". A null string argument is still stored under its key with a null value,
         * because putString accepts null.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("extras", this.extras)
                result.putBoolean("has_tab", this.hasTab)
                result.putBoolean("is_feed", this.isFeed)
                result.putString("from_category", this.fromCategory)
                result.putString("category", this.category)
                result.putString("list_name", this.listName)
                result.putString("enter_from_page", this.enterFromPage)
                result.putString("plid", this.plid)
                result.putInt("play_index", this.playIndex)
                result.putString("item_id", this.itemId)
                result.putString("source", this.source)
                result.putBoolean("is_album", this.isAlbum)
                result.putString("media_type", this.mediaType)
                result.putInt("start_position", this.startPosition)
                result.putString("special_media_id", this.specialMediaId)
                result.putString("play_mode", this.playMode)
                result.putBoolean("show_list", this.showList)
                result.putBoolean("exit_activity", this.exitActivity)
                return result
            }
    }

    companion object {
        /**
         * Factories return the NavDirections interface, which keeps the private data classes
         * hidden from callers.
         */
        fun actionImmerseVideoPlayList(enterFrom: Int = 1, playListType: Int = 0): NavDirections =
            ActionImmerseVideoPlayList(enterFrom, playListType)

        fun immerseActionSettingdialogfragment(settingType: Int, mediaType: String = "audio"): NavDirections =
            ImmerseActionSettingdialogfragment(settingType, mediaType)

        /**
         * Arguments are passed by name, so reordering the constructor parameters cannot silently
         * swap two fields of the same type.
         */
        fun immerseReload(
            extras: String? = "redirect",
            hasTab: Boolean = false,
            isFeed: Boolean = false,
            fromCategory: String? = "",
            category: String? = "",
            listName: String? = "",
            enterFromPage: String? = "",
            plid: String? = "",
            playIndex: Int = -1,
            itemId: String? = "",
            source: String? = "",
            isAlbum: Boolean = false,
            mediaType: String = "audio",
            startPosition: Int = -1,
            specialMediaId: String? = "",
            playMode: String? = "auto_play",
            showList: Boolean = false,
            exitActivity: Boolean = false
        ): NavDirections = ImmerseReload(
            extras = extras,
            hasTab = hasTab,
            isFeed = isFeed,
            fromCategory = fromCategory,
            category = category,
            listName = listName,
            enterFromPage = enterFromPage,
            plid = plid,
            playIndex = playIndex,
            itemId = itemId,
            source = source,
            isAlbum = isAlbum,
            mediaType = mediaType,
            startPosition = startPosition,
            specialMediaId = specialMediaId,
            playMode = playMode,
            showList = showList,
            exitActivity = exitActivity
        )
    }
}
