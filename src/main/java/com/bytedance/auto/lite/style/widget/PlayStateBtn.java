package com.bytedance.auto.lite.style.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The round "play here" button on home cards. toggleMode switches it between the play and the
 * pause state; it is selected while playing, so a selector set as src or background follows the
 * state. Without a drawable it draws the play triangle or the pause bars itself.
 */
public class PlayStateBtn extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean isPlaying = false;

    public PlayStateBtn(Context context) {
        this(context, null);
    }

    public PlayStateBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayStateBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void toggleMode(boolean isPlaying) {
        if (this.isPlaying == isPlaying) {
            return;
        }
        this.isPlaying = isPlaying;
        setSelected(isPlaying);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h) * 0.5f;
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        if (isPlaying) {
            float barWidth = size / 3.5f;
            float gap = barWidth;
            canvas.drawRect(cx - gap / 2f - barWidth, cy - size / 2f, cx - gap / 2f, cy + size / 2f, paint);
            canvas.drawRect(cx + gap / 2f, cy - size / 2f, cx + gap / 2f + barWidth, cy + size / 2f, paint);
        } else {
            path.reset();
            path.moveTo(cx - size / 3f, cy - size / 2f);
            path.lineTo(cx + size / 2f, cy);
            path.lineTo(cx - size / 3f, cy + size / 2f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
