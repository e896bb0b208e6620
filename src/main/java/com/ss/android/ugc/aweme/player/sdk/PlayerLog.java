/*
 * Sends player log lines to one process-wide PlayerLogCallback set through setCallback; while none
 * is set, every call is dropped. The one-argument d and e forward at once, while the longer forms
 * first require DEBUG and join their parts with ", " before forwarding.
 */
package com.ss.android.ugc.aweme.player.sdk;

public class PlayerLog {

    public static final String TAG = "PlayerLog";
    public static boolean DEBUG = false;
    public static PlayerLogCallback mCallback;

    public static void d(String msg) {
        if (mCallback != null) {
            mCallback.onLog(TAG, msg);
        }
    }

    public static void d(String log, String msg) {
        if (DEBUG) {
            d(log + ", " + msg);
        }
    }

    /**
     * Takes the same path as d, so onLog receives TAG for both levels and cannot tell them apart.
     */
    public static void e(String msg) {
        if (mCallback != null) {
            mCallback.onLog(TAG, msg);
        }
    }

    /**
     * Passes TAG as the prefix, so with DEBUG on, e("boom", ex) forwards "PlayerLog, boom, "
     * followed by ex's toString.
     */
    public static void e(String msg, Throwable e) {
        e(TAG, msg, e);
    }

    public static void e(String log, String msg) {
        if (DEBUG) {
            e(log + ", " + msg);
        }
    }

    public static void e(String log, String msg, Throwable e) {
        if (DEBUG) {
            if (e != null) {
                e(log + ", " + msg + ", " + e);
            } else {
                e(log + ", " + msg);
            }
        }
    }

    public static void ensureNotReachHere(Throwable throwable, String s) {
        if (mCallback != null) {
            mCallback.ensureNotReachHere(throwable, s);
        }
    }

    public static void setCallback(PlayerLogCallback callback) {
        mCallback = callback;
    }

    public interface PlayerLogCallback {
        void ensureNotReachHere(Throwable throwable, String message);

        void onLog(String tag, String msg);
    }
}
