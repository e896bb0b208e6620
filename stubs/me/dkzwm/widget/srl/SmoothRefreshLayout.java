// Stand-in for me.dkzwm.widget.srl.SmoothRefreshLayout (dkzwm's pull-to-refresh layout; not served by any registry): pulling the content from the top (or left) shows the header and starts a refresh.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class SmoothRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    private static final byte SR_STATUS_INIT = 1;
    private static final byte SR_STATUS_PREPARE = 2;
    private static final byte SR_STATUS_REFRESHING = 3;
    private static final byte SR_STATUS_COMPLETE = 5;
    private static final float RESISTANCE = 0.5f;

    private IRefreshView<IIndicator> mHeaderView;
    private OnRefreshListener mListener;
    private boolean mDisableRefresh;
    private boolean mDisableLoadMore;
    private boolean mKeepRefreshView;
    private byte mStatus = SR_STATUS_INIT;
    private int mCurrentPos;
    private float mDownPos;
    private boolean mDragging;
    private final int mTouchSlop;

    private final IIndicator mIndicator = new IIndicator() {
        @Override
        public int getCurrentPos() {
            return mCurrentPos;
        }

        @Override
        public int getHeaderHeight() {
            return headerSize();
        }
    };

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    protected boolean isHorizontal() {
        return false;
    }

    public void setHeaderView(IRefreshView<IIndicator> header) {
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = header;
        int size = header.getCustomHeight();
        LayoutParams lp = isHorizontal()
                ? new LayoutParams(size, LayoutParams.MATCH_PARENT, Gravity.START)
                : new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        addView(header.getView(), lp);
        applyPos(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    /**
     * The flag is only stored: this stub has no footer and never calls onLoadingMore, while the
     * library can show a footer and start a load-more when the content is pulled past its end.
     */
    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    public void setEnableKeepRefreshView(boolean enable) {
        mKeepRefreshView = enable;
    }

    public boolean isRefreshing() {
        return mStatus == SR_STATUS_REFRESHING;
    }

    /**
     * Ends a running refresh and pulls the header back.
     */
    public void refreshComplete() {
        if (mStatus != SR_STATUS_REFRESHING) {
            return;
        }
        mStatus = SR_STATUS_COMPLETE;
        if (mHeaderView != null) {
            mHeaderView.onRefreshComplete(this, true);
        }
        // The header is put back at once through reset, with no scroll animation, unlike the
        // library, which scrolls the content and header back smoothly when a refresh completes.
        reset();
    }

    private void reset() {
        applyPos(0);
        mStatus = SR_STATUS_INIT;
        if (mHeaderView != null) {
            mHeaderView.onReset(this);
        }
    }

    private int headerSize() {
        if (mHeaderView == null) {
            return 0;
        }
        View v = mHeaderView.getView();
        int measured = isHorizontal() ? v.getWidth() : v.getHeight();
        return measured > 0 ? measured : mHeaderView.getCustomHeight();
    }

    private boolean contentCanPull() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeaderView != null && child == mHeaderView.getView()) {
                continue;
            }
            if (isHorizontal() ? child.canScrollHorizontally(-1) : child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    private void applyPos(int pos) {
        mCurrentPos = pos;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = pos;
            if (mHeaderView != null && child == mHeaderView.getView()) {
                offset = pos - headerSize();
            }
            if (isHorizontal()) {
                child.setTranslationX(offset);
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    private float eventPos(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyPos(mCurrentPos);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeaderView == null || mDisableRefresh || mStatus != SR_STATUS_INIT) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos = eventPos(ev);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (eventPos(ev) - mDownPos > mTouchSlop && contentCanPull()) {
                    mDragging = true;
                    mStatus = SR_STATUS_PREPARE;
                    mHeaderView.onRefreshPrepare(this);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int pos = (int) Math.max(0f, (eventPos(ev) - mDownPos) * RESISTANCE);
                pos = Math.min(pos, headerSize() * 2);
                applyPos(pos);
                mHeaderView.onRefreshPositionChanged(this, mStatus, mIndicator);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mHeaderView.onFingerUp(this, mIndicator);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentPos >= headerSize()) {
                    mStatus = SR_STATUS_REFRESHING;
                    // The stub jumps straight to the header's size (or to 0) on release, while the
                    // library scrolls there with an animation.
                    applyPos(mKeepRefreshView ? headerSize() : 0);
                    mHeaderView.onRefreshBegin(this, mIndicator);
                    if (mListener != null) {
                        mListener.onRefreshing();
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }
}
