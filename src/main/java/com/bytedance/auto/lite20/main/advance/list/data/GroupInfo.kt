package com.bytedance.auto.lite20.main.advance.list.data

import android.view.View

import serialization.JsonField
import serialization.JsonKey

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.google.gson.Gson

/**
 * Defaults fill in any key missing from the JSON: empty strings, type -1, priority 0 and one
 * column.
 */
data class GroupInfo(
    @JsonKey("group_id") @JsonField val groupId: String = "",
    @JsonKey("type") @JsonField val groupType: Int = -1,
    @JsonKey("priority") @JsonField val priority: Int = 0,
    @JsonKey("title") @JsonField val title: String = "",
    @JsonKey("title_invisibility") @JsonField val titleHide: Boolean = false,
    @JsonKey("has_sub_page") @JsonField val hasSubPage: Boolean = false,
    @JsonKey("column_count") @JsonField val columnCount: Int = 1,
    @JsonKey("category") @JsonField val category: String = "",
    @JsonKey("light_fg_url") @JsonField val fgUrlLight: String = "",
    @JsonKey("dark_fg_url") @JsonField val fgUrlDark: String = "",
    @JsonKey("light_bg_url") @JsonField val bgUrlLight: String = "",
    @JsonKey("dark_bg_url") @JsonField val bgUrlDark: String = "",
    @JsonKey("lynx_url") @JsonField val lynxUrl: String? = "",
    @JsonKey("params") @JsonField val params: String = "",
    @JsonKey("grid_infos") @JsonField val gridInfo: GroupGridInfo? = null,
    @JsonKey("extra") @JsonField val extra: GroupInfoExtra? = null,
) {
    /**
     * Night mode is checked on every read, so the light or dark URL follows the current theme
     * rather than the one at parse time.
     */
    val bgUrl: String
        get() = if (isDark()) bgUrlDark else bgUrlLight

    val fgUrl: String
        get() = if (isDark()) fgUrlDark else fgUrlLight

    val titleVisibility: Int
        get() = if (titleHide) View.GONE else View.VISIBLE

    /**
     * Shown only when the title is shown and a sub page exists; a hidden title also hides this.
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

    override fun toString(): String {
        // Serializes every field, nested objects included, with a new Gson instance on each call.
        return Gson().toJson(this)
    }
}
