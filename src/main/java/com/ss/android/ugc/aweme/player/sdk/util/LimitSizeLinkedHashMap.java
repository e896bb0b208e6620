package com.ss.android.ugc.aweme.player.sdk.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap in insertion order that holds at most maxSize entries: putting one more drops
 * the eldest. Not synchronized.
 */
public class LimitSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public LimitSizeLinkedHashMap(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
