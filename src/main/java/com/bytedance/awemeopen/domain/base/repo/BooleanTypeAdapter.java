/*
 * Gson deserializer that turns boolean literals, the strings "true" and "false" in any letter
 * case, and the integers 0 and 1 into a Boolean. Any other string or number gives null instead of
 * throwing.
 */
package com.bytedance.awemeopen.domain.base.repo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // The element is cast to JsonPrimitive before any check, so it must be a primitive.
        if (((JsonPrimitive) jsonElement).isBoolean()) {
            return Boolean.valueOf(jsonElement.getAsBoolean());
        }
        if (((JsonPrimitive) jsonElement).isString()) {
            String asString = jsonElement.getAsString();
            if (asString.equalsIgnoreCase("true")) {
                return Boolean.TRUE;
            }
            if (asString.equalsIgnoreCase("false")) {
                return Boolean.FALSE;
            }
            return null;
        }
        // Only numbers reach this point. For example, 0 gives FALSE, 1 gives TRUE, and 2 or -1
        // give null.
        int asInt = jsonElement.getAsInt();
        if (asInt == 0) {
            return Boolean.FALSE;
        }
        if (asInt == 1) {
            return Boolean.TRUE;
        }
        return null;
    }
}
