/*
 * Gson factory whose adapter accepts a value either as ordinary JSON or as a string that itself
 * holds JSON, decoding the embedded text with the same Gson instance. On write it serializes the
 * value to JSON text and emits that text as a JSON string, so output always takes the
 * string-wrapped form.
 */
package com.bytedance.awemeopen.bizmodels.repo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public class StringJsonAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        // Returns an adapter for every requested type and never null, so Gson uses this factory
        // for each type it asks about.
        return new Adapter<T>(gson, token);
    }


    public static class Adapter<T> extends TypeAdapter<T> {
        private final Gson gson;
        private final TypeToken<T> token;

        public Adapter(Gson gson, TypeToken<T> token) {
            this.gson = gson;
            this.token = token;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // Example: an object that serializes to {"a":1} is written as the JSON string
            // "{\"a\":1}".
            out.value(gson.toJson(value));
        }

        @Override
        public T read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    //in 类型是String,从String中获取对象
                    String json = in.nextString();
                    // The embedded text is parsed for the target type, so "{\"a\":1}" and {"a":1}
                    // read to the same object.
                    return gson.fromJson(json, token.getType());
                default:
                    //其他类型,如Object,Array,直接执行默认的adapter
                    return gson.fromJson(in, token.getType());
            }
        }
    }
}
