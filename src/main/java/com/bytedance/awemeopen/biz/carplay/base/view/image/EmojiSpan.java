/*
 * ImageSpan that draws its drawable vertically centered on the text line and reports font metrics
 * that fit the line height to the drawable. When mLength is set and the span covers a range of a
 * different length, the hasDrawn flag makes draw calls alternate between drawing and skipping.
 * While that flag is set, getSize reports a width of 0.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义emoji表情
 */

public class EmojiSpan extends ImageSpan {
    private Integer mLength;
    private CharSequence mText;
    private String mFrom = null;
    private boolean hasDrawn = false;
    private int translateX;

    public EmojiSpan(Drawable drawable) {
        this(drawable, null, null, null);
    }

    public EmojiSpan(Drawable b, Integer length, CharSequence text, String from) {
        super(b);
        mLength = length;
        mText = text;
        mFrom = from;
    }

    /**
     * This constructor leaves mLength and mText null, so the length checks never apply and getText
     * returns an empty string.
     */
    public EmojiSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
        int top, int y, int bottom, Paint paint) {
        if (mLength != null
                && mLength != (end - start) && hasDrawn) {
            hasDrawn = false;
            return;
        }
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Midpoint of the glyph box minus half the drawable height. Example: y=50, ascent=-20,
        // descent=6 gives (56+30)/2=43; a 30px-tall drawable gives 43-15=28, so the drawable spans
        // 28 to 58.
        int transY = (y + fm.descent + y + fm.ascent)  / 2 -
                b.getBounds().bottom / 2;
        // On a span at the top of the layout, a negative offset is clamped to 0 so the image is
        // not pushed above the first line.
        if (transY < 0 && top == 0) {
            transY = 0;
        }
        canvas.save();
        canvas.translate(0 + x + translateX, transY);
        // Skips drawing a recycled bitmap, which Android rejects with an exception.
        if (!(b instanceof BitmapDrawable)
                || !((BitmapDrawable) b).getBitmap().isRecycled()) {
            b.draw(canvas);
        }
        canvas.restore();
        if (mLength != null
                && mLength != (end - start)) {
            hasDrawn = true;
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
        Paint.FontMetricsInt fm) {
        if (mLength != null
                && mLength != (end - start) && hasDrawn) {
            return 0;
        }
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;
            // Example: a font height of 40 gives fontCenterY 10, and a 30px drawable gives centerY
            // 15, so ascent=-25 and descent=5. The line is then exactly the drawable's 30px tall.
            int fontCenterY = fontHeight / 4;
            int top = (centerY - fontCenterY);
            int bottom = top;

            fm.ascent = -(centerY + fontCenterY);
            fm.top = fm.ascent;
            fm.bottom = bottom;
            fm.descent = bottom;
        }
        // The right edge of the bounds is reported as the width, which equals the width when the
        // bounds start at 0.
        return rect.right;
    }

    public CharSequence getText() {
        return mText != null ? mText : "";
    }

    /**
     * The horizontal shift is applied only at draw time; getSize ignores it, so the reserved space
     * does not change.
     */
    public void setTranslateX(int translateX) {
        this.translateX = translateX;
    }
}
