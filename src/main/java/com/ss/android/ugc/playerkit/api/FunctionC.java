package com.ss.android.ugc.playerkit.api;

/**
 * A one-argument function, usable as a lambda from Java 7-level SDK code.
 */
public interface FunctionC<T, R> {
    R apply(T t);
}
