/*
 * Holds the shared log tag used by the library init-check interceptors.
 */
package com.bytedance.auto.lite.lancet.initcheck.constant;

public class LibraryInitCheckLibrary {

    public static String TAG = "LibraryInitCheck";
}
