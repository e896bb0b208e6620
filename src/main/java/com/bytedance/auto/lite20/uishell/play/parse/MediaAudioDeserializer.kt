/*
 * Builds MediaAudioData from a JSON object by hand, so that video_list, whatever its shape, is
 * kept as its JSON text instead of being mapped to a type.
 */
package com.bytedance.auto.lite20.uishell.play.parse

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class MediaAudioDeserializer : JsonDeserializer<MediaAudioData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MediaAudioData {
        val jsonObject = json.asJsonObject
        var listStr: String? = null
        try {
            // If this read throws, listStr stays null and urlExpire later falls back to
            // Int.MAX_VALUE.
            listStr = jsonObject.get("video_list").toString()
        } catch (e: Exception) {
        }
        // Unlike video_list, errors while reading video_model are not caught here.
        val model = jsonObject.get("video_model").asString
        // A missing video_model_type defaults to 1, the same as the constructor default.
        val modelType = jsonObject.get("video_model_type")?.asInt ?: 1
        return MediaAudioData(
            videoModelType = modelType,
            videoModel = model,
            videoList = listStr
        )
    }
}
