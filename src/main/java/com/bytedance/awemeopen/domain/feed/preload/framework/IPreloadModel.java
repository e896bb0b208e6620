package com.bytedance.awemeopen.domain.feed.preload.framework;

/**
 * An item waiting in the preload queue: its ids, its place in the queue's linked list, its
 * priority and how often fetching it has failed.
 */
public interface IPreloadModel<T extends IPreloadModel<T>> {
    String id();

    String aid();

    String gid();

    T getNext();

    void setNext(T next);

    int getPriority();

    void setPriority(int priority);

    void setRetryTimes(int timesNew);

    int getRetryTimes();
}
