/*
 * Gson-mapped extra payload of a Card, carrying child cards, a media id, a section name and
 * separate light and dark gradients. The gradient getter chooses between them on each read, using
 * the same night-mode check as Card.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ui.widget.gradient.GradientData
import com.bytedance.auto.lite.infra.core.api.LifecycleMgr
import com.bytedance.auto.lite.infra.core.context.CubeContext
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardExtra(
    @Expose
    @SerializedName("card_list") val cardList: List<Card>? = emptyList(),
    @Expose
    @SerializedName("special_media_id") val mediaId: String = "",
    @Expose
    @SerializedName("section_name") val sectionName: String = "NULL",
    @Expose
    @SerializedName("gradient_light")
    val gradientLight: GradientData? = null,
    @Expose
    @SerializedName("gradient_dark")
    val gradientDark: GradientData? = null
) {
    /**
     * Reads night mode on every access and returns gradientDark or gradientLight, either of which
     * may be null.
     */
    val gradient: GradientData?
        get() {
            val activity = LifecycleMgr.getResumedActivity()
            return if (UiManager.isAppNightMode(activity ?: CubeContext.getApplication()))
                gradientDark
            else
                gradientLight
        }
}
