/*
 * Wraps AocCompatAlertDialog.Builder in a fluent builder that hands back plain android.app.Dialog
 * objects. Each setter passes its argument to the one inner builder and returns this, so calls can
 * be chained. create() or show() then builds the dialog from whatever was set before. The three
 * constructors chain down to one, which fills in the default theme and layout resources when the
 * caller leaves them out.
 */
package com.bytedance.awemeopen.biz.carplay.compat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.awemeopen.biz.carplay.R;

public class AocCompatDialogBuilder {
    /**
     * Holds every dialog setting. It is assigned once, in the last constructor, and is shared by
     * every setter and by create().
     */
    private final AocCompatAlertDialog.Builder mBuilder;

    /**
     * Uses R.style.AocCompatAlertDialog as the theme, then hands off to the two-argument
     * constructor.
     */
    public AocCompatDialogBuilder(Context context) {
        this(context, R.style.AocCompatAlertDialog);
    }

    public AocCompatDialogBuilder(Context context, int theme) {
        // Passes R.layout.aoc_compat_alert_dialog as the third argument, so a caller that picks a
        // custom theme still gets the default layout.
        this(context, theme, R.layout.aoc_compat_alert_dialog);
    }

    public AocCompatDialogBuilder(Context context, int theme, int aocCompatStyleResId) {
        this.mBuilder = new AocCompatAlertDialog.Builder(context, theme, aocCompatStyleResId);
    }

    public Dialog create() {
        // Hands the build straight to the inner builder; show() goes through this same method.
        return this.mBuilder.create();
    }

    public AocCompatDialogBuilder setCancelable(boolean cancelable) {
        this.mBuilder.setCancelable(cancelable);
        return this;
    }

    public AocCompatDialogBuilder setMessage(int message) {
        this.mBuilder.setMessage(message);
        return this;
    }

    public AocCompatDialogBuilder setMessage(CharSequence message) {
        this.mBuilder.setMessage(message);
        return this;
    }

    public AocCompatDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        this.mBuilder.setNegativeButton(textId, listener);
        return this;
    }

    public AocCompatDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public AocCompatDialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        this.mBuilder.setNeutralButton(textId, listener);
        return this;
    }

    public AocCompatDialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mBuilder.setNeutralButton(text, listener);
        return this;
    }

    public AocCompatDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.mBuilder.setOnCancelListener(listener);
        return this;
    }

    public AocCompatDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mBuilder.setOnDismissListener(listener);
        return this;
    }

    public AocCompatDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
        this.mBuilder.setOnKeyListener(listener);
        return this;
    }

    public AocCompatDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.mBuilder.setPositiveButton(textId, listener);
        return this;
    }

    public AocCompatDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.mBuilder.setPositiveButton(text, listener);
        return this;
    }

    public AocCompatDialogBuilder setTitle(int titleId) {
        this.mBuilder.setTitle(titleId);
        return this;
    }

    public AocCompatDialogBuilder setTitle(CharSequence title) {
        this.mBuilder.setTitle(title);
        return this;
    }

    public AocCompatDialogBuilder setView(int layoutId) {
        this.mBuilder.setView(layoutId);
        return this;
    }

    public AocCompatDialogBuilder setView(View view) {
        this.mBuilder.setView(view);
        return this;
    }

    public Dialog show() {
        // Builds through create(), so the same settings apply, then shows the dialog and returns
        // it so the caller keeps a handle for dismissing it.
        Dialog dialog = this.create();
        dialog.show();
        return dialog;
    }

    public AocCompatDialogBuilder singleButtonStyle(String pi) {
        // Passes pi unchanged to the inner builder and returns this so the call can be chained
        // like the other setters.
        this.mBuilder.singleButtonStyle(pi);
        return this;
    }
}
