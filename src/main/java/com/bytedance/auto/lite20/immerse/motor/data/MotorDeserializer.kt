/*
 * A Gson deserializer that picks the concrete Data subclass from the element's numeric type field,
 * then parses the element as that subclass.
 */
package com.bytedance.auto.lite20.immerse.motor.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class MotorDeserializer : JsonDeserializer<MotorGuideVideoDetailData.Data> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MotorGuideVideoDetailData.Data? {
        val type = json.asJsonObject.get("type").asInt
        // 1144 maps to OutlineData and 1145 to VehicleTypeData; any other code gives null for the
        // element.
        val clazz = when (type) {
            // 已类型提供的数据类型来决定反序列化的数据
            1144 -> OutlineData::class.java
            1145 -> VehicleTypeData::class.java
            else -> null
        }
        return clazz?.let {
            // A fresh Gson is built for each element, and parsing as the subclass does not
            // re-enter this deserializer for the same element, while nested Data fields still come
            // back here.
            createGsonWithDeserializer(this).fromJson(json, it)
        }
    }

    companion object {
        private fun createGsonWithDeserializer(deserializer: JsonDeserializer<*>): Gson {
            return GsonBuilder()
                .registerTypeAdapter(MotorGuideVideoDetailData.Data::class.java, deserializer)
                .create()
        }
    }
}
