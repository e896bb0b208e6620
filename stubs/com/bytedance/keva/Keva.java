// Stand-in for the closed Keva key-value storage: one named repo, stored in the SharedPreferences file
// "keva_<name>" of the KevaBuilder context (in memory until a context is set). Mode 0 single-process, 1 multi.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Keva {
    public static final int MODE_SINGLE_PROCESS = 0;
    public static final int MODE_MULTI_PROCESS = 1;

    private static final Map<String, Keva> REPOS = new ConcurrentHashMap<>();

    private final String name;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private Keva(String name) {
        this.name = name;
    }

    public static Keva getRepo(String name, int mode) {
        Keva k = REPOS.get(name);
        if (k == null) {
            Keva created = new Keva(name);
            k = REPOS.putIfAbsent(name, created);
            if (k == null) k = created;
        }
        return k;
    }

    public static Keva getRepo(String name) { return getRepo(name, MODE_SINGLE_PROCESS); }

    /** The backing preferences once a context is known; values stored before that are moved into them. */
    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context c = KevaBuilder.getInstance().getContext();
            if (c == null) return null;
            prefs = c.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE);
            if (!memory.isEmpty()) {
                SharedPreferences.Editor e = prefs.edit();
                for (Map.Entry<String, Object> entry : memory.entrySet()) put(e, entry.getKey(), entry.getValue());
                e.apply();
                memory.clear();
            }
        }
        return prefs;
    }

    @SuppressWarnings("unchecked")
    private static void put(SharedPreferences.Editor e, String key, Object v) {
        if (v instanceof Integer) e.putInt(key, (Integer) v);
        else if (v instanceof Long) e.putLong(key, (Long) v);
        else if (v instanceof Float) e.putFloat(key, (Float) v);
        else if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
        else if (v instanceof Set) e.putStringSet(key, (Set<String>) v);
        else e.putString(key, (String) v);
    }

    private void store(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) {
            if (value == null) memory.remove(key);
            else memory.put(key, value);
            return;
        }
        SharedPreferences.Editor e = p.edit();
        if (value == null) e.remove(key);
        else put(e, key, value);
        e.apply();
    }

    private Object read(String key) {
        SharedPreferences p = prefs();
        return p == null ? memory.get(key) : p.getAll().get(key);
    }

    private <T> T read(String key, Class<T> type, T defValue) {
        Object v = read(key);
        return type.isInstance(v) ? type.cast(v) : defValue;
    }

    public void storeInt(String key, int value) { store(key, value); }

    public void storeLong(String key, long value) { store(key, value); }

    public void storeFloat(String key, float value) { store(key, value); }

    public void storeBoolean(String key, boolean value) { store(key, value); }

    public void storeString(String key, String value) { store(key, value); }

    public void storeStringSet(String key, Set<String> value) { store(key, value); }

    public int getInt(String key, int defValue) { return read(key, Integer.class, defValue); }

    public long getLong(String key, long defValue) { return read(key, Long.class, defValue); }

    public float getFloat(String key, float defValue) { return read(key, Float.class, defValue); }

    public boolean getBoolean(String key, boolean defValue) { return read(key, Boolean.class, defValue); }

    public String getString(String key, String defValue) { return read(key, String.class, defValue); }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValue) { return read(key, Set.class, defValue); }

    public boolean contains(String key) { return read(key) != null; }

    public void erase(String key) { store(key, null); }

    public void clear() {
        SharedPreferences p = prefs();
        if (p == null) memory.clear();
        else p.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        SharedPreferences p = prefs();
        return Collections.unmodifiableMap(p == null ? new HashMap<>(memory) : new HashMap<>(p.getAll()));
    }
}
