package com.ss.android.ugc.playerkit.api;

/**
 * A value supplier, usable as a lambda from Java 7-level SDK code.
 */
public interface SupplierC<T> {
    T get();
}
