/*
 * Gson type adapter that reads an Integer from JSON holding a boolean, a null or a number, and
 * writes the Integer back unchanged.
 */
package com.bytedance.awemeopen.bizmodels.repo;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class Boolean2IntAdapter extends TypeAdapter<Integer> {


    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        int state;
        switch (in.peek()) {
            case BOOLEAN:
                state = in.nextBoolean() ? 1 : 0;
                break;
            // A JSON null is consumed and mapped to 0, so a read never returns null; true gives 1
            // and false gives 0.
            case NULL:
                in.nextNull();
                state = 0;
                break;
            default:
                // Other tokens go to nextInt, so a number or numeric string passes through and
                // anything else makes the read fail.
                state = in.nextInt();
                break;
        }
        return state;
    }
}
