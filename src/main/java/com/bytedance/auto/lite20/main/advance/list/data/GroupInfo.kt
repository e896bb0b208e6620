/*
 * Gson-mapped description of one home-list group, with nested grid and extra objects and both
 * light and dark image URLs. The bgUrl and fgUrl getters call the companion isDark on every read,
 * so they follow the current theme without rebuilding the object. The two visibility getters turn
 * the title flags into View visibility constants for layouts. toString renders the whole object as
 * JSON.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import android.view.View

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.google.gson.Gson

data class GroupInfo(
    @SerializedName("group_id") @Expose val groupId: String = "",
    @SerializedName("type") @Expose val groupType: Int = -1,
    @SerializedName("priority") @Expose val priority: Int = 0,
    @SerializedName("title") @Expose val title: String = "",
    @SerializedName("title_invisibility") @Expose val titleHide: Boolean = false,
    @SerializedName("has_sub_page") @Expose val hasSubPage: Boolean = false,
    @SerializedName("column_count") @Expose val columnCount: Int = 1,
    @SerializedName("category") @Expose val category: String = "",
    @SerializedName("light_fg_url") @Expose val fgUrlLight: String = "",
    @SerializedName("dark_fg_url") @Expose val fgUrlDark: String = "",
    @SerializedName("light_bg_url") @Expose val bgUrlLight: String = "",
    @SerializedName("dark_bg_url") @Expose val bgUrlDark: String = "",
    @SerializedName("lynx_url") @Expose val lynxUrl: String? = "",
    @SerializedName("params") @Expose val params: String = "",
    @SerializedName("grid_infos") @Expose val gridInfo: GroupGridInfo? = null,
    @SerializedName("extra") @Expose val extra: GroupInfoExtra? = null,
) {
    /**
     * Nothing is cached: each read checks night mode again and returns either the dark or the
     * light URL.
     */
    val bgUrl: String
        get() = if (isDark()) bgUrlDark else bgUrlLight

    val fgUrl: String
        get() = if (isDark()) fgUrlDark else fgUrlLight

    val titleVisibility: Int
        get() = if (titleHide) View.GONE else View.VISIBLE

    /**
     * Visible only when the title is shown and a sub page exists. For example, titleHide=false
     * with hasSubPage=true gives VISIBLE, while titleHide=true gives GONE whatever hasSubPage is.
     */
    val secondaryVisibility: Int
        get() = if (!titleHide && hasSubPage) View.VISIBLE else View.GONE

    companion object {
        // Night mode of the resumed activity, falling back to the application context
        fun isDark(): Boolean {
            return UiManager.isAppNightMode(
                LifecycleMgr.getResumedActivity() ?: CubeContext.getApplication()
            )
        }
    }

    /**
     * A fresh Gson is created on every call, so printing or logging a group produces its JSON
     * form.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
