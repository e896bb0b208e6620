// Stand-in for the closed TTPlayer configuration store.
package com.ss.ttm.player;

import java.util.HashMap;
import java.util.Map;

public class TTPlayerConfiger {
    private static final Map<Integer, Integer> sValues = new HashMap<>();

    private static synchronized void setValue(int key, int value) {
        sValues.put(key, value);
    }
}
