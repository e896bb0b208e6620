/*
 * Flattens the server portrait into string pairs. update stores the Params, and each parse call
 * reads it afresh, so update must come first or parse returns an empty map.
 */
package com.ss.android.ugc.aweme.playerkit.configpickerimpl.parse.portrait;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.playerkit.configpicker.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the server portrait of the Params (a JSON object of key to value) into a string map.
 */
public class ServerPortraitParser {
    private Params params;

    public void update(Params params) {
        this.params = params;
    }

    public Map<String, String> parse() {
        Map<String, String> result = new HashMap<>();
        if (params == null) {
            return result;
        }
        JsonElement portrait = params.getServerPortrait();
        // A portrait that is missing, or is an array or a primitive, yields an empty map rather
        // than an error.
        if (portrait == null || !portrait.isJsonObject()) {
            return result;
        }
        JsonObject object = portrait.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            // JSON null values are dropped, so such a key is absent from the map rather than
            // mapped to null.
            if (value == null || value.isJsonNull()) {
                continue;
            }
            // A primitive gives its plain text, so the number 3 becomes "3" and a string loses its
            // quotes; arrays and objects keep their JSON text, so [1,2] becomes "[1,2]".
            result.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return result;
    }
}
