/*
 * Gson-mapped data for one media card in a list, with a mutable selection flag and a runtime
 * schema override kept alongside the server fields. Artwork URLs are picked per call by night
 * mode. Night mode is read from the resumed activity, or from the application when no activity is
 * resumed. The section name is read through the nested CardExtra.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Card(
    @Expose
    @SerializedName("media_type") val mediaType: String = "audio",
    @Expose
    @SerializedName("schema") val _schema: String = "",
    @Expose
    @SerializedName("plid") val plid: String = "",
    @Expose
    @SerializedName("cid") val cid: String = "",
    @Expose
    @SerializedName("card_type") val ctype: String = "",
    @Expose
    @SerializedName("title") val title: String = "",
    @Expose
    @SerializedName("sub_title") val subtitle: String = "",
    @Expose
    @SerializedName("desc") val desc: String = "",
    @Expose
    @SerializedName("statistic_text") val statisticText: String = "",
    @Expose
    @SerializedName("light_fg_url") val fgUrlLight: String = "",
    @Expose
    @SerializedName("dark_fg_url") val fgUrlDark: String = "",
    @Expose
    @SerializedName("light_bg_url") val bgUrlLight: String = "",
    @Expose
    @SerializedName("dark_bg_url") val bgUrlDark: String = "",
    @Expose
    @SerializedName("statistic_count") val statisticCount: Long = 0,
    @Expose
    @SerializedName("icon") val icon: String = "",
    @Expose
    @SerializedName("extra") val extra: CardExtra? = null,
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode and
     * copy.
     */
    var isSelected: Boolean = false

    fun getBgUrl(): String {
        // Theme is checked on every call, so the URL follows the current day or night mode.
        return if (isDark()) bgUrlDark else bgUrlLight
    }

    fun getFgUrl(): String {
        return if (isDark()) fgUrlDark else fgUrlLight
    }

    /**
     * When non-empty, overrides the server schema; for example "" yields _schema, "x" yields "x".
     */
    var dynamicSchema: String = ""
    val schema: String
        get() = dynamicSchema.ifEmpty { _schema }


    val sectionName: String get() {
        // Falls back to "NULL" when extra is absent, matching CardExtra's own default.
        return extra?.sectionName ?: "NULL"
    }

    override fun toString(): String {
        // A plain Gson() ignores @Expose, so isSelected and dynamicSchema are also written out.
        val gson = Gson()
        return gson.toJson(this)
    }


    companion object {
        /**
         * Shared placeholder marked by cid "empty", with every other field at its default.
         */
        val EMPTY = Card(cid = "empty")
        fun isDark(): Boolean {
            val activity = LifecycleMgr.getResumedActivity()
            return UiManager.isAppNightMode(activity ?: CubeContext.getApplication())
        }
    }
}
