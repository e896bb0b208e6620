/*
 * Non-cancelable dialog built from one layout with a title, scrolling content, a checkbox group
 * and two buttons. onCreate looks up the views, so the setters and isChecked work only once the
 * dialog is created, for example after show(). A scroll listener flags when the content end is
 * reached, and a boolean resource turns on hidden system bars and a non-focusable window.
 */
package com.bytedance.auto.lite.base.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.bytedance.auto.lite.base.R;

@Deprecated
public class CommonDialog extends Dialog {

    protected View mRoot;
    protected View mVerticalLine;
    protected TextView mTitle;
    protected TextView mContent;
    protected CheckBox mGpsCheckBox;
    protected Group mGpsGroup;
    protected ScrollView mScrollView;
    /**
     * Set true the first time the content reaches its end; no method here resets it.
     */
    public boolean mScrollEnd = false;
    protected Guideline mButtonGuideline;

    protected TextView mLeftBtn;

    protected TextView mRightBtn;

    /**
     * Kept so a later setContent can remove the previous pre-draw listener.
     */
    private ViewTreeObserver.OnPreDrawListener mContentPreDrawListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    private void scrollListener() {
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            final int rightEdge = mScrollView.getChildAt(mScrollView.getChildCount() - 1).getBottom();
            final int scrollEdge = mScrollView.getHeight() + mScrollView.getScrollY();

            // Example: child bottom 1200, height 400, scrollY 800 gives 1200 - 1200 = 0, so the
            // end counts as reached.
            if (rightEdge - scrollEdge <= 0) {
                mScrollEnd = true;
            }
        });
    }

    public boolean isChecked() {
        return mGpsCheckBox.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss it; callers must dismiss explicitly.
        setCancelable(false);
        setContentView(R.layout.layout_dialog);
        mRoot = findViewById(R.id.v_dialog_root);
        mVerticalLine = findViewById(R.id.dialog_vertical_line);
        mTitle = findViewById(R.id.tv_dialog_title);
        mContent = findViewById(R.id.tv_dialog_content);
        mLeftBtn = findViewById(R.id.tv_dialog_cancel);
        mRightBtn = findViewById(R.id.tv_dialog_sure);
        mGpsGroup = findViewById(R.id.gps_group);
        mGpsCheckBox = findViewById(R.id.checkbox);
        mScrollView = findViewById(R.id.sv);
        mButtonGuideline = findViewById(R.id.dialog_guide_bottom_vertical);
        scrollListener();
        if (getContext().getResources().getBoolean(R.bool.base_enable_special_flags)) {
            setSystemUiVisibilityFlags();
            setWindowFlags();
        }
    }

    public void onlyLeftButtonVisible() {
        // Hides the right button and divider, then pins the left button's end to the parent end in
        // a cloned constraint set.
        final ConstraintSet set = new ConstraintSet();
        mVerticalLine.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        set.clone((ConstraintLayout) mRoot);
        set.connect(mLeftBtn.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        set.applyTo((ConstraintLayout) mRoot);
    }

    public void setContent(String contentText) {
        mContent.setText(contentText);
        // Removing the old listener first stops repeated calls from stacking listeners on the
        // content.
        if (mContentPreDrawListener != null) {
            mContent.getViewTreeObserver().removeOnPreDrawListener(mContentPreDrawListener);
        }
        mContentPreDrawListener = () -> {
            // Line count is known only after layout, so gravity is picked before each draw: one
            // line is centered horizontally, more lines keep default horizontal alignment.
            final int alignment = mContent.getLineCount() <= 1 ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY;
            mContent.setGravity(alignment | Gravity.CENTER_VERTICAL);
            return true;
        };
        mContent.getViewTreeObserver().addOnPreDrawListener(mContentPreDrawListener);
        mContent.setVisibility(View.VISIBLE);
    }

    public void setLeftButton(String cancelText,
                              View.OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
        mLeftBtn.setText(cancelText);
    }

    public void setRightButton(String sureText,
                               View.OnClickListener listener) {
        mRightBtn.setOnClickListener(listener);
        mRightBtn.setText(sureText);
    }

    public void setTitle(String titleText) {
        mTitle.setText(titleText);
    }

    private void setSystemUiVisibilityFlags() {
        // Sticky immersive mode hiding the status and navigation bars, set on the root view.
        mRoot.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private void setWindowFlags() {
        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                // ORs the flag into the existing ones so the window stops taking input focus while
                // keeping other flags.
                lp.flags = lp.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                window.setAttributes(lp);
            }
        }
    }

}
