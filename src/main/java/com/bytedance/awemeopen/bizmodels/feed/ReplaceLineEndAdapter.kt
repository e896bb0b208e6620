/*
 * Normalizes string values on read by turning each CRLF pair into LF. JSON null passes through,
 * and strings are written unchanged.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 将字符串值中的 CRLF 换行替换为 LF
 */
class ReplaceLineEndAdapter : TypeAdapter<String?>() {
    override fun read(`in`: JsonReader): String? {
        // Numbers, booleans, objects and arrays are rejected with a JsonSyntaxException naming the
        // token and its path.
        val token = `in`.peek()
        return when (token) {
            JsonToken.STRING -> {
                val desc = `in`.nextString()
                // "a\r\nb" becomes "a\nb", and a lone \r is kept.
                if (desc.contains("\r\n")) {
                    desc.replace("\r\n", "\n")
                } else {
                    desc
                }
            }
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> throw JsonSyntaxException("expect STRING, but got ${token.name} at ${`in`.path}")

        }
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
