package com.ss.android.ugc.aweme.bitrateselector.api.mapbuilder;

import java.util.HashMap;
import java.util.Map;

/** The conditions of a SHIFT selection: the current network speed. */
public class ShiftMapBuilder {

    /** The key the speed-shift selector reads the speed from. */
    public static final String KEY_SPEED = "speed";

    private final Map<String, Object> map = new HashMap<>();

    public ShiftMapBuilder speed(int speed) {
        map.put(KEY_SPEED, speed);
        return this;
    }

    /** A new mutable map of the values set so far. */
    public Map<String, Object> build() {
        return new HashMap<>(map);
    }
}
