/*
 * Lets a user drag a FrameLayout by touch, moving it through a pluggable LocationSource that by
 * default reads and writes this view's own translation. On a down event the view records the
 * source's current location and the raw pointer position. Each move adds the pointer's raw delta
 * to that start location, pushes the result to the source and reports it to an optional listener.
 * onInterceptTouchEvent also adds up the pointer's travel and, at release, intercepts only if that
 * travel exceeded the touch slop, which cancels a child's gesture so a drag does not become a
 * child click.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 继承FrameLayout的可拖拽View
 */
public class DraggableView extends FrameLayout {
    private OnLocationChangedListener onLocationChangedListener;
    private LocationSource source;

    /**
     * 实际移动的距离
     */
    private float moveDistance = 0;
    /**
     * Raw screen coordinates are used so that the view's own movement during the drag does not
     * shift the reference frame, as view-relative coordinates would.
     */
    private float downX;
    private float downY;
    /**
     * Source location captured at down; every move is computed from it rather than added step by
     * step, so positions do not drift.
     */
    private float locationX;
    private float locationY;
    /**
     * Raw pointer position of the previous event, used only to add up travel distance.
     */
    private float moveLastX;
    private float moveLastY;

    public interface LocationSource {
        float getLocationX();

        float getLocationY();

        void updateLocation(float x, float y);
    }

    /**
     * Default source that moves the wrapped view through translationX/Y, leaving its layout
     * position untouched.
     */
    public static class TranslationLocationSource implements LocationSource {
        private View view;

        public TranslationLocationSource(View view) {
            this.view = view;
        }

        @Override
        public float getLocationX() {
            return view.getTranslationX();
        }

        @Override
        public float getLocationY() {
            return view.getTranslationY();
        }

        @Override
        public void updateLocation(float x, float y) {
            view.setTranslationX(x);
            view.setTranslationY(y);
        }
    }

    public interface OnLocationChangedListener {
        void onLocationChanged(float x, float y);
    }

    public DraggableView(Context context) {
        super(context);

        source = new TranslationLocationSource(this);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        source = new TranslationLocationSource(this);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        source = new TranslationLocationSource(this);
    }

    public DraggableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        source = new TranslationLocationSource(this);
    }

    private void onDownAction(MotionEvent ev) {
        locationX = source.getLocationX();
        locationY = source.getLocationY();

        downX = ev.getRawX();
        downY = ev.getRawY();
    }

    /**
     * Example: down at raw (100, 200) with translation (10, 0), then a move to raw (130, 190),
     * gives a location of (40, -10).
     */
    private void onMoveAction(MotionEvent ev) {
        float moveX = ev.getRawX() - downX;
        float moveY = ev.getRawY() - downY;

        float currentX = locationX + moveX;
        float currentY = locationY + moveY;

        source.updateLocation(currentX, currentY);

        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(currentX, currentY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDownAction(event);
                moveDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                onMoveAction(event);

                // Sums segment lengths along the path, so a back-and-forth drag counts its full
                // travel even when the net displacement is near zero.
                moveDistance += Math.sqrt(
                    Math.pow(event.getRawX() - moveLastX, 2)
                        + Math.pow(event.getRawY() - moveLastY, 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // 移动距离超过TouchSlop时拦截事件
                int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                return moveDistance > scaledTouchSlop;
            default:
                return false;
        }

        // Reached only after DOWN and MOVE, since every other case returns, so DOWN sets the start
        // point of the first segment.
        moveLastX = event.getRawX();
        moveLastY = event.getRawY();

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDownAction(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMoveAction(event);
                break;
            default:
                break;
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming
        // here when no child consumed it.
        return true;
    }

    /**
     * The new source is written on the next move, but the start location is read from it only on
     * the next down.
     */
    public void setLocationSource(LocationSource source) {
        this.source = source;
    }

    public void setOnLocationChangedListener(OnLocationChangedListener listener) {
        this.onLocationChangedListener = listener;
    }
}
