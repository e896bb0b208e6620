/*
 * Reads a Boolean from either a JSON boolean or a JSON number, treating any nonzero number as
 * true. Writes real JSON booleans or null.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntAsBooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(`in`: JsonReader): Boolean? {
        val token = `in`.peek()
        return when (token) {
            JsonToken.BOOLEAN -> {
                `in`.nextBoolean()
            }
            JsonToken.NUMBER -> {
                // 0 reads as false, while 1 and -3 read as true. nextInt rejects numbers that are
                // not whole ints, such as 1.5.
                `in`.nextInt() != 0
            }
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> {
                throw JsonParseException("Expected BOOLEAN or NUMBER but was $token")
            }
        }
    }

}
