/*
 * Image view that flips a checked flag on each click and exposes it as the checked drawable state,
 * so a state-list drawable can show both looks. A listener is called only when the value actually
 * changes.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatImageView;

/**
 * 选择控件，点击切换选中状态
 */

public class CheckedImageView extends AocCompatImageView implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckedImageView checkedImageView, boolean isChecked);
    }

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private boolean broadcasting;

    public CheckedImageView(Context context) {
        this(context, null);
    }

    public CheckedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This is the view's only click listener, so calling setOnClickListener elsewhere replaces
        // it and turns off toggling.
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot leaves room for state_checked, which mergeDrawableStates writes into the
        // array it was given.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        // Setting the same value does nothing: no redraw and no callback.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            // If the listener calls setChecked again, the state and drawable still update, but the
            // nested callback is skipped to avoid recursion. The outer call then clears the flag.
            if (broadcasting) {
                return;
            }
            broadcasting = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, checked);
            }
            broadcasting = false;
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
