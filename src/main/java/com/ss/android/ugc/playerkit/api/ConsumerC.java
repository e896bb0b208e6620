package com.ss.android.ugc.playerkit.api;

/**
 * A value consumer, usable as a lambda from Java 7-level SDK code.
 */
public interface ConsumerC<T> {
    void accept(T t);
}
