/*
 * Text view that dims itself while pressed and can resize its compound drawables from XML
 * attributes. init reads the attributes and then calls setDrawableSize, which sizes the drawable
 * on each side and reapplies them. onDraw can shift the canvas so that a left drawable and the
 * text are centred together. Only the constructors that take an AttributeSet run init, so the
 * one-argument constructor keeps the defaults and leaves the drawables as they are.
 */
package com.bytedance.auto.lite.base.ui.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.auto.lite.base.R;

public class PressTextView extends AppCompatTextView {

    private boolean mGravityCenter = true;
    private int mLeftWidth = 0;
    private int mLeftHeight = 0;
    private int mTopWidth = 0;
    private int mTopHeight = 0;
    private int mRightWidth = 0;
    private int mRightHeight = 0;
    private int mBottomWidth = 0;
    private int mBottomHeight = 0;
    private boolean mPressEnable = true;
    /**
     * Alpha used while pressed. It is read from pressAlpha and can be replaced through
     * setTransAction.
     */
    private float mTransAction = 0.7f;

    public PressTextView(Context context) {
        super(context);
    }

    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs after the super constructor, so the compound drawables from XML already exist when
     * setDrawableSize resizes them.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PressTextView);
        mGravityCenter = arr.getBoolean(R.styleable.PressTextView_gravityCenter, true);
        mLeftWidth = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableLeftWidth, 0);
        mLeftHeight = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableLeftHeight, 0);
        mTopWidth = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableTopWidth, 0);
        mTopHeight = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableTopHeight, 0);
        mRightWidth = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableRightWidth, 0);
        mRightHeight = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableRightHeight, 0);
        mBottomWidth = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableBottomWidth, 0);
        mBottomHeight = arr.getDimensionPixelOffset(R.styleable.PressTextView_drawableBottomHeight, 0);
        mPressEnable = arr.getBoolean(R.styleable.PressTextView_pressEnable, true);
        mTransAction = arr.getFloat(R.styleable.PressTextView_pressAlpha, 0.7f);
        arr.recycle();

        setDrawableSize();
    }

    /**
     * Sizes one drawable from a width and a height. When only one of them is non-zero, the other
     * follows the drawable's intrinsic aspect ratio. When both are zero, the existing bounds are
     * left alone.
     */
    private void setDrawableBound(Drawable drawable, int width, int height) {
        if (drawable != null) {
            // Intrinsic height over intrinsic width, for example 0.5 for a 48x24 icon.
            double radio =
                    (double) drawable.getIntrinsicHeight() / (double) drawable.getIntrinsicWidth();
            if (width != 0 || height != 0) {
                drawable.setBounds(0, 0, width, height);
                Rect rect = drawable.getBounds();
                // setBounds(0, 0, width, height) makes right equal width and bottom equal height,
                // so the checks below fill in whichever side was given as zero.
                if (rect.right != 0 || rect.bottom != 0) {
                    if (rect.right == 0) {
                        // Only the height was given: width = height / ratio, so height 12 on the
                        // 48x24 icon gives width 24.
                        rect.right = (int) (rect.bottom / radio);
                        drawable.setBounds(rect);
                    }

                    if (rect.bottom == 0) {
                        // Only the width was given: height = width * ratio, so width 40 gives
                        // height 20.
                        rect.bottom = (int) (rect.right * radio);
                        drawable.setBounds(rect);
                    }

                }
            }
        }
    }

    private void setDrawableSize() {
        // The array holds the left, top, right and bottom drawables in that order, matching the
        // cases below. Empty sides are null, and setDrawableBound skips them.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    setDrawableBound(drawables[0], mLeftWidth, mLeftHeight);
                    break;
                case 1:
                    setDrawableBound(drawables[1], mTopWidth, mTopHeight);
                    break;
                case 2:
                    setDrawableBound(drawables[2], mRightWidth, mRightHeight);
                    break;
                case 3:
                    setDrawableBound(drawables[3], mBottomWidth, mBottomHeight);
                    break;
                default:
            }
        }
        // setCompoundDrawables uses each drawable's current bounds, so reapplying the drawables is
        // what makes the new sizes take effect.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the left drawable is taken into account when centring.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null && mGravityCenter) { //手动计算居中，因为没办法设置drawable preview 时进行调节
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Shifts the content right by half the free space. For example, width 200, text 80,
            // icon 24 and padding 8 give a body of 112 and a shift of 44 px. The icon's intrinsic
            // width is used here, not the width set from the attributes.
            canvas.translate((float) Math.floor((getWidth() - bodyWidth) / 2), 0);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The view dims on press and is restored on release or cancel. super still handles
                // every event, so clicks work as usual.
                if (mPressEnable) setAlpha(mTransAction);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressEnable) setAlpha(1f);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Takes effect on the next ACTION_DOWN and does not change the alpha of a press already in
     * progress.
     */
    public void setTransAction(float mTransAction) {
        this.mTransAction = mTransAction;
    }
}
