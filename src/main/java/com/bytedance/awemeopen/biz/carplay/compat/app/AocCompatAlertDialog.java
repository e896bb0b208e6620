/*
 * Builds a themed dialog from a layout with fixed ids. Builder setters fill one P, and create()
 * hands it to the constructor. The constructor applies the cancel, dismiss and key settings, sets
 * the content view, then calls apply() to fill the title, message, custom view and buttons from P.
 * Each view id is optional: a lookup returning null skips that part. Every bound button calls its
 * listener with its BUTTON_* constant and then dismisses the dialog.
 */
package com.bytedance.awemeopen.biz.carplay.compat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bytedance.awemeopen.biz.carplay.R;

/**
 * Alert dialog of the carplay screens. Its layout must provide the dialog_* ids: title, scroll
 * view holding the message, and a button panel with negative, neutral and positive buttons.
 */
public class AocCompatAlertDialog extends Dialog {

    private final P mParams;

    /**
     * Protected, so instances come from Builder.create() or a subclass.
     */
    protected AocCompatAlertDialog(Context context, int theme, P params) {
        super(context, theme);
        mParams = params;
        // One flag covers both the back key and a touch outside the window.
        setCancelable(params.cancelable);
        setCanceledOnTouchOutside(params.cancelable);
        setOnCancelListener(params.onCancelListener);
        setOnDismissListener(params.onDismissListener);
        setOnKeyListener(params.onKeyListener);
        // Must come before apply(), whose findViewById calls search this layout.
        setContentView(params.layoutRes);
        apply();
    }

    private void apply() {
        Context context = getContext();
        TextView title = findViewById(R.id.dialog_title);
        if (title != null) {
            // A non-zero resource id wins over the text; since the CharSequence setters zero the
            // id, the last setter called decides.
            CharSequence text = mParams.titleId != 0 ? context.getText(mParams.titleId) : mParams.title;
            title.setText(text);
            // Null or empty text hides the view rather than leaving a blank row.
            title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        TextView message = findViewById(R.id.dialog_message_view);
        if (message != null) {
            CharSequence text = mParams.messageId != 0 ? context.getText(mParams.messageId) : mParams.message;
            message.setText(text);
            message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        View custom = mParams.view;
        // A given view wins over a layout id; Builder.setView clears the other one anyway.
        if (custom == null && mParams.viewLayoutRes != 0) {
            // Inflated with no parent, so the layout's root layout_* attributes are not applied,
            // and addView below gives it default parameters.
            custom = LayoutInflater.from(context).inflate(mParams.viewLayoutRes, null, false);
        }
        ViewGroup scroll = findViewById(R.id.dialog_scroll_view);
        // Without dialog_scroll_view the custom view is not shown.
        if (custom != null && scroll != null) {
            // The custom view takes the message's place.
            scroll.removeAllViews();
            scroll.addView(custom);
        }
        // Counts visible buttons; bindButton returns 1 for a shown button and 0 otherwise.
        int shown = 0;
        shown += bindButton(R.id.dialog_button_positive, mParams.positiveTextId, mParams.positiveText,
                mParams.positiveListener, DialogInterface.BUTTON_POSITIVE);
        shown += bindButton(R.id.dialog_button_negative, mParams.negativeTextId, mParams.negativeText,
                mParams.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        shown += bindButton(R.id.dialog_button_neutral, mParams.neutralTextId, mParams.neutralText,
                mParams.neutralListener, DialogInterface.BUTTON_NEUTRAL);
        View panel = findViewById(R.id.dialog_button_panel);
        if (panel != null) {
            // With no label on any button, shown is 0 and the whole panel is hidden.
            panel.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
        }
        // For example, setting only a positive label gives shown 1, so the positive button, the
        // one left VISIBLE, gets the tag; with two or three buttons no tag is set.
        if (shown == 1 && mParams.singleButtonStyle != null) {
            // The only button carries the style name as its tag, so the layout can tell the
            // single-button case apart.
            for (int id : new int[]{R.id.dialog_button_positive, R.id.dialog_button_negative,
                    R.id.dialog_button_neutral}) {
                View b = findViewById(id);
                if (b != null && b.getVisibility() == View.VISIBLE) {
                    b.setTag(mParams.singleButtonStyle);
                }
            }
        }
    }

    /**
     * Resolves the label the way the title is resolved. It hides the button and returns 0 when the
     * label is empty, otherwise shows it and returns 1.
     */
    private int bindButton(int id, int textId, CharSequence text,
                           final DialogInterface.OnClickListener listener, final int which) {
        Button button = findViewById(id);
        if (button == null) {
            return 0;
        }
        CharSequence label = textId != 0 ? getContext().getText(textId) : text;
        if (TextUtils.isEmpty(label)) {
            button.setVisibility(View.GONE);
            return 0;
        }
        button.setText(label);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(AocCompatAlertDialog.this, which);
            }
            // Runs after the listener, and also when the listener is null, so every button click
            // closes the dialog.
            dismiss();
        });
        return 1;
    }

    /**
     * Holds every Builder setting until create(); an id of 0 means the matching CharSequence is
     * used, and cancelable starts true.
     */
    static final class P {
        int layoutRes;
        boolean cancelable = true;
        int titleId;
        CharSequence title;
        int messageId;
        CharSequence message;
        int positiveTextId;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        int negativeTextId;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;
        int neutralTextId;
        CharSequence neutralText;
        DialogInterface.OnClickListener neutralListener;
        DialogInterface.OnCancelListener onCancelListener;
        DialogInterface.OnDismissListener onDismissListener;
        DialogInterface.OnKeyListener onKeyListener;
        int viewLayoutRes;
        View view;
        String singleButtonStyle;
    }

    /**
     * Each setter returns this for chaining, and a later setter for the same field overwrites the
     * earlier value.
     */
    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private final P P = new P();

        public Builder(Context context, int theme, int layoutRes) {
            mContext = context;
            mTheme = theme;
            P.layoutRes = layoutRes;
        }

        /**
         * Passes the Builder's own P, so calling create() twice gives dialogs built from the same
         * P instance.
         */
        public AocCompatAlertDialog create() {
            return new AocCompatAlertDialog(mContext, mTheme, P);
        }

        public Builder setCancelable(boolean cancelable) {
            P.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(int titleId) {
            P.titleId = titleId;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            P.titleId = 0;
            P.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            P.messageId = messageId;
            // Leaves any earlier message text in place, but the non-zero id takes precedence in
            // apply().
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.messageId = 0;
            P.message = message;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // A null listener still leaves a button that dismisses the dialog.
            P.positiveTextId = textId;
            P.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.positiveTextId = 0;
            P.positiveText = text;
            P.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            P.negativeTextId = textId;
            P.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.negativeTextId = 0;
            P.negativeText = text;
            P.negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            P.neutralTextId = textId;
            P.neutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.neutralTextId = 0;
            P.neutralText = text;
            P.neutralListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            P.onCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            P.onDismissListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            P.onKeyListener = listener;
            return this;
        }

        public Builder setView(int layoutId) {
            // Clears the view so apply() inflates this layout instead.
            P.view = null;
            P.viewLayoutRes = layoutId;
            return this;
        }

        public Builder setView(View view) {
            P.viewLayoutRes = 0;
            P.view = view;
            return this;
        }

        /**
         * The tag is applied only when exactly one button ends up visible.
         */
        public Builder singleButtonStyle(String style) {
            P.singleButtonStyle = style;
            return this;
        }
    }
}
