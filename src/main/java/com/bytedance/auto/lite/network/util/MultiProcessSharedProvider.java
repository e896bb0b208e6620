/*
 * Each call to getMultiprocessShared or edit fetches the same preferences file through the
 * application context and wraps it. MultiProcessShared gives typed reads that fall back to a
 * default, and Editor gives chained puts. No static state is kept beyond the file name, and each
 * wrapper holds only the SharedPreferences or its editor.
 */
package com.bytedance.auto.lite.network.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store for the network library's settings (host config, switches). Values live in one
 * SharedPreferences file; reads see what an Editor committed.
 */
public class MultiProcessSharedProvider {
    private static final String PREFS_NAME = "multi_process_shared";

    private static SharedPreferences prefs(Context context) {
        // Going through the application context gives the same file whichever component's context
        // is passed; MODE_PRIVATE limits the file to this app.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static MultiProcessShared getMultiprocessShared(Context context) {
        return new MultiProcessShared(prefs(context));
    }

    public static Editor edit(Context context) {
        // Each call opens a separate editor, so puts made on one Editor are not written by another
        // Editor's commit.
        return new Editor(prefs(context).edit());
    }

    /**
     * Read access to the shared values.
     */
    public static class MultiProcessShared {
        private final SharedPreferences preferences;

        MultiProcessShared(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public int getInt(String key, int defValue) {
            // A value stored under key with another type makes getInt throw ClassCastException
            // rather than return defValue.
            return preferences.getInt(key, defValue);
        }

        public String getString(String key, String defValue) {
            return preferences.getString(key, defValue);
        }
    }

    /**
     * Collects changes; nothing is written until commit.
     */
    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void commit() {
            // commit writes on the calling thread before it returns.
            editor.commit();
        }
    }
}
