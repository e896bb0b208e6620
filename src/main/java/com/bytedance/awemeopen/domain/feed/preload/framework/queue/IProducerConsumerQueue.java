/*
 * Producer-consumer queue contract: put one item, several or a list; take one or a requested
 * count; check membership by a string id.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.queue;

import java.util.List;

/**
 *  Produce-Consumer Queue
 */

public interface IProducerConsumerQueue<T> {

    boolean contains(String id);

    void put(T t);

    void put(T... t);

    void put(List<? extends T> data);

    T take();

    List<T> take(int length);
}
