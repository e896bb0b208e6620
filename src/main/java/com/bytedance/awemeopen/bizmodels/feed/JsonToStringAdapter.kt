/*
 * Keeps any JSON value as its compact JSON text and writes such text back as raw JSON, not as a
 * quoted string.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 用于将json对象字符串转为String
 */
class JsonToStringAdapter : TypeAdapter<String?>() {
    override fun read(`in`: JsonReader): String? {
        val jsonElement: JsonElement? = Streams.parse(`in`)
        return jsonElement?.toString()
    }

    override fun write(out: JsonWriter, value: String?) {
        // The string is parsed first, so a field holding {"a":1} is emitted as the object {"a":1},
        // matching what read produced.
        val jsonElement: JsonElement? = JsonParser().parse(value)
        TypeAdapters.JSON_ELEMENT.write(out, jsonElement)
    }
}
