/*
 * Holds scene fields for reporting, each defaulting to "NULL". toString serializes them with Gson
 * into a JSON object keyed by the SerializedName names, which appendToSchemaUri parses back into
 * scene_info.
 */
package com.bytedance.auto.lite20.uishell.report

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportSceneInfo(
    @SerializedName("search_key") @Expose val searchKey: String = "NULL",
    @SerializedName("section_name") @Expose val sectionName: String = "NULL",
    @SerializedName("card_id") @Expose val cardId: String= "NULL",
    @SerializedName("enter_from_page") @Expose val enterFromPage: String= "NULL",
    @SerializedName("action") @Expose val action: String= "NULL",
    @SerializedName("tab_name") @Expose val tabName: String= "NULL",
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
