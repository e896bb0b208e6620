// Stand-in for the closed APM (Slardar) SDK: keeps the k largest elements by a comparator.
package com.bytedance.apm.util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class TopK<T> {
    private final int k;
    private final Comparator<? super T> comparator;
    private final PriorityQueue<T> heap;

    public TopK(int k, Comparator<? super T> comparator) {
        this.k = k;
        this.comparator = comparator;
        this.heap = new PriorityQueue<>(Math.max(1, k), comparator);
    }

    public synchronized void add(T t) {
        heap.add(t);
        if (heap.size() > k) heap.poll();
    }

    /** Largest first. */
    public synchronized List<T> getTopK() {
        List<T> out = new ArrayList<>(heap);
        out.sort(comparator.reversed());
        return out;
    }

    public synchronized int size() { return heap.size(); }
}
