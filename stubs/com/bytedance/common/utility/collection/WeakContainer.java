// Stand-in for the closed common utility library: a set that holds its elements weakly; iteration skips
// collected ones and works on a copy, so elements may be added or removed while iterating.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakContainer<E> implements Iterable<E> {
    private final Map<E, Boolean> map = Collections.synchronizedMap(new WeakHashMap<E, Boolean>());

    public void add(E e) { if (e != null) map.put(e, Boolean.TRUE); }

    public void remove(E e) { if (e != null) map.remove(e); }

    public boolean contains(E e) { return e != null && map.containsKey(e); }

    public boolean isEmpty() { return map.isEmpty(); }

    public int size() { return map.size(); }

    public void clear() { map.clear(); }

    @Override
    public Iterator<E> iterator() {
        List<E> copy;
        synchronized (map) {
            copy = new ArrayList<>(map.keySet());
        }
        return copy.iterator();
    }
}
