package com.ss.android.ugc.playerkit.api;

/**
 * A value supplier, usable as a lambda from Java 7-level SDK code.
 */
public interface SupplierC<T> {
    T get();

    /**
     * Lets a supplier redo its choice from data it gave before (a url supplier picks the url
     * again); by default the data is kept as it is.
     */
    default T adjustUrl(T data) {
        return data;
    }
}
