/*
 * All overloads end in the three-argument CharSequence form. It drops a null context and null or
 * empty text, then shows the toast on the main thread. It runs directly when the caller is already
 * on that thread, and otherwise posts through a Handler on the main looper.
 */
package com.bytedance.awemeopen.infra.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a toast from any thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        // Resolving an unknown resId throws Resources.NotFoundException here, on the caller's
        // thread.
        showToast(context, context.getString(resId), duration);
    }

    public static void showToast(final Context context, final CharSequence text, final int duration) {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // The toast is built on the application context, not on the context passed in.
        Runnable show = () -> Toast.makeText(context.getApplicationContext(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
