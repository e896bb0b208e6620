/*
 * Shows or hides the soft keyboard through the application's InputMethodManager, and sets an
 * activity window's soft-input adjust or state bits. Each public setter passes its constant and
 * the matching mask to setWindowSoftInputMaskedValue. That method rewrites only that group of bits
 * and leaves the rest of the window's soft-input mode unchanged.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.awemeopen.infra.base.context.AoContext;

public class KeyboardUtils {
    private static final String TAG = "xs[KeyboardUtils]";

    /**
     * notification keyboard activity status change
     */
    public interface OnKeyboardStatusChangedListener {

        /**
         * keyboard activity status change to open
         */
        void onOpen();

        /**
         * keyboard activity status change to dismiss
         */
        void onDismiss();
    }

    /**
     * dismiss keyboard
     */
    public static void dismissKeyboard(final View currentView) {
        // A null view is ignored; the keyboard is hidden from the window the view is attached to,
        // using the application context rather than the view's.
        if (currentView != null) {
            Context context = AoContext.getApplication();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    /**
     * open keyboard
     */
    public static void openKeyboard(final View focusEt) {
        Context context = AoContext.getApplication();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED marks the keyboard as forced open, so it is not closed until hidden
        // explicitly.
        imm.showSoftInput(focusEt, InputMethodManager.SHOW_FORCED);
    }

    public static void setAdjustResize(final Activity activity) {
        setWindowSoftInputAdjust(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void setAdjustNothing(final Activity activity) {
        setWindowSoftInputAdjust(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public static void setStateAlwaysVisible(final Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static void setStateAlwaysHidden(final Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void setStateHidden(final Activity activity) {
        setWindowSoftInputState(activity, WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private static void setWindowSoftInputAdjust(final Activity activity, final int softInputAdjust) {
        setWindowSoftInputMaskedValue(activity,
                softInputAdjust,
                WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    private static void setWindowSoftInputMaskedValue(final Activity activity, final int softInputMaskedValue, final int masked) {
        final Window window = activity.getWindow();
        final int oldMode = window.getAttributes().softInputMode;
        // Drops any bits of the requested value that fall outside the mask.
        final int newMode = softInputMaskedValue & masked;
        // Skips setSoftInputMode when the masked bits already match, so repeated calls cause no
        // window update.
        if ((oldMode & masked) == newMode) {
            return;
        }
        // Clears the masked group and ORs in the new bits. E.g. old mode 0x12 (ADJUST_RESIZE |
        // STATE_HIDDEN), set to ADJUST_NOTHING 0x30 under mask 0xF0, becomes 0x32 and keeps
        // STATE_HIDDEN.
        int newSoftInputMode = (oldMode & ~masked) | newMode;
        window.setSoftInputMode(newSoftInputMode);
    }

    private static void setWindowSoftInputState(final Activity activity, final int softInputSate) {
        setWindowSoftInputMaskedValue(activity,
                softInputSate,
                WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }
}
