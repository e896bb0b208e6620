/*
 * Shows toasts from a string resource id or a literal message. The two-argument forms pass
 * Toast.LENGTH_SHORT to the three-argument forms, which do the work.
 */
package com.bytedance.sdk.account.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static final int LENGTH_WITH_ICON = 1500;

    private ToastUtils() {
    }

    public static void showToast(Context context, int resId) {
        showToast(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final int msgId, final int duration) {
        if (context != null) {
            // A null context makes the call do nothing. The toast is built on the application
            // context, not on the context that was passed in.
            Toast.makeText(context.getApplicationContext(), msgId, duration).show();
        }
    }

    public static void showToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final String message, final int duration) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, duration).show();
        }
    }
}
