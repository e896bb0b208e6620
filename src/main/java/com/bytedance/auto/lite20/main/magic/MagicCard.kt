/*
 * Describes one recommended card that Gson parses from the response fields, plus two show
 * timestamps that are not part of the JSON mapping. showTime turns those timestamps into how long
 * the card still needs to stay on screen. schemaWithReportInfo adds the click report details to
 * the card's schema.
 */
package com.bytedance.auto.lite20.main.magic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.bytedance.auto.lite20.uishell.report.ReportSceneInfo
import com.bytedance.auto.lite20.uishell.report.appendToSchemaString

class MagicCard(
    @Expose @SerializedName("card_type") val cardType: Int,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("cover_url") val coverUrl: String,
    @Expose @SerializedName("content_type_desc") val contentTypeDesc: String,
    @Expose @SerializedName("content_type_color") val contentTypeColor: String,
    @Expose @SerializedName("schema") val schema: String,
    @Expose @SerializedName("tab_category") val tabCategory: String,
    @Expose @SerializedName("source") val source: String,
) {
    /**
     * Both timestamps start at 0, and showTime treats an endShowTime of 0 or less as never shown.
     */
    var startShowTime: Long = 0
    var endShowTime: Long = 0
    override fun toString(): String {
        return "MagicCard(cardType=$cardType, title='$title', description='$description', coverUrl='$coverUrl', contentTypeDesc='$contentTypeDesc', contentTypeColor='$contentTypeColor', schema='$schema', tabCategory='$tabCategory', source='$source', startShowTime=$startShowTime, endShowTime=$endShowTime)"
    }


    /**
     * 展示时长 默认10s
     */
    val showTime: Long get() = if (endShowTime > 0) {
        val showTime = endShowTime - startShowTime
        // For example, start 1000 and end 4000 gives 3000 ms shown, so 7000 ms remain; 10000 ms or
        // more shown gives 0.
        if (showTime < 10000L) {
            10000L - showTime
        } else 0L
    } else {
        10000L
    }

    /**
     * Every read builds a new ReportSceneInfo.
     */
    val reportSceneInfo get() = ReportSceneInfo(
        enterFromPage = "recommend_widget",
        action = "click_widget",
    )

    /**
     * The schema string combined with the widget click report info, recomputed on every read.
     */
    val schemaWithReportInfo: String get() = reportSceneInfo.appendToSchemaString(schema)
}
