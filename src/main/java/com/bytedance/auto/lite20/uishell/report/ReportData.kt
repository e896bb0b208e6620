/*
 * Embeds a ReportSceneInfo into a schema URI by storing its JSON under scene_info inside the
 * extras query parameter. Existing extras are parsed, their scene_info is set or replaced, and the
 * query is rebuilt in key order with only extras swapped. Without extras, a new extras object
 * holding only scene_info is appended.
 */
package com.bytedance.auto.lite20.uishell.report

import android.net.Uri
import org.json.JSONObject

/**
 * 原始参数 schema --> ReportSceneInfo JsonObject --> extras Uri --> new 后的 schema
 */
fun ReportSceneInfo.appendToSchemaUri(uri: Uri): Uri {
    val extras = uri.getQueryParameter("extras")
    if (extras != null) {
        // This throws JSONException if extras is not a JSON object.
        val originExtra = JSONObject(extras)
        originExtra.put("scene_info", JSONObject(toString()))
        val newExtra = originExtra.toString()
        val newSchemaBuilder = Uri.parse(uri.toString()).buildUpon().clearQuery()
        // queryParameterNames lists each name once and getQueryParameter returns its first value,
        // so a repeated key keeps a single value.
        for (key in uri.queryParameterNames) {
            newSchemaBuilder.appendQueryParameter(
                key,
                if (key == "extras") newExtra else uri.getQueryParameter(key)
            )
        }

        return newSchemaBuilder.build()
    }
    val newExtra = JSONObject()
    newExtra.put("scene_info", JSONObject(toString()))
    return uri.buildUpon().appendQueryParameter("extras", newExtra.toString()).build()// 没有 extras
}

fun ReportSceneInfo.appendToSchemaString(schema: String): String {
    val uri = Uri.parse(schema)
    return appendToSchemaUri((uri)).toString()
}
