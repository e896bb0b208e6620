/*
 * Shows a load-more footer under a vertical pager, which the user can pull up from the pager's
 * last page. onInterceptTouchEvent claims an upward drag once it passes the touch slop, and
 * onTouchEvent sizes the footer with the pull. On release, onTouchEvent decides whether to load,
 * leave or hide. The footer stays pinned to the bottom: showStatus and hideStatus resize it and
 * shift the pager by the same height, and the show methods let the host mirror load results. bind
 * must supply the pager, or no drag ever starts.
 */
package com.bytedance.awemeopen.biz.carplay.base.view.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.awemeopen.biz.carplay.R;
import com.bytedance.awemeopen.biz.carplay.base.view.load.DoubleBallSwipeRefreshLayout;
import com.bytedance.awemeopen.infra.base.log.AoLogger;

/**
 * Pull-up footer of a vertical feed pager. On the last page a drag upwards shows the load-more
 * status under the pager, between minHeight and maxHeight. Releasing past minHeight asks for the
 * next page; when there is no more, releasing past pull2LeaveHeight calls the pull-up-to-leave
 * listener instead.
 */
public class LoadMoreFrameLayout extends FrameLayout {
    private static final String TAG = "LoadMoreFrameLayout";

    public interface OnPullUp2LeaveListener {
        void onPullUp2Leave();
    }

    protected int mSlop;
    protected int minHeight;
    protected int maxHeight;
    protected int pull2LeaveHeight;

    private ViewPager2 mViewPager;
    private DoubleBallSwipeRefreshLayout mRefreshLayout;
    private LoadMoreStatusLayout mStatusLayout;
    private ILoadMoreListener mLoadMoreListener;
    private OnPullUp2LeaveListener mPullUp2LeaveListener;
    private String mLabel = "";

    private float mDownY;
    private boolean mDragging;
    /**
     * Raw upward pull, not clamped to maxHeight, so the release can compare it with
     * pull2LeaveHeight; it is reset to 0 after each drag.
     */
    private int mPullDistance;

    public LoadMoreFrameLayout(Context context) {
        this(context, null);
    }

    public LoadMoreFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init has to run first, because the LayoutParams below read minHeight, which would
        // otherwise still be 0.
        init(context);
        mStatusLayout = createLoadMoreStatusLayout();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight);
        lp.gravity = Gravity.BOTTOM;
        mStatusLayout.setVisibility(View.GONE);
        addView(mStatusLayout, lp);
    }

    protected void init(Context context) {
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minHeight = getResources().getDimensionPixelSize(R.dimen.dimen_standard_120);
        maxHeight = getResources().getDimensionPixelSize(R.dimen.dimen_standard_240);
        pull2LeaveHeight = getResources().getDimensionPixelSize(R.dimen.dimen_standard_200);
    }

    protected LoadMoreStatusLayout createLoadMoreStatusLayout() {
        return new LoadMoreStatusLayout(getContext());
    }

    public LoadMoreStatusLayout getStatusLayout() {
        return mStatusLayout;
    }

    public void bind(ViewPager2 viewPager, DoubleBallSwipeRefreshLayout refreshLayout) {
        mViewPager = viewPager;
        mRefreshLayout = refreshLayout;
        // Retry and hand-more taps notify the same listener as a released pull does.
        mStatusLayout.setReloadClick(v -> requestLoadMore());
        mStatusLayout.setHandMoreClick(v -> requestLoadMore());
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setLoadMoreListener(ILoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullUp2LeaveListener(OnPullUp2LeaveListener listener) {
        mPullUp2LeaveListener = listener;
    }

    public void showLoading() {
        mStatusLayout.loading();
        showStatus(minHeight);
    }

    public void showError() {
        mStatusLayout.error();
        showStatus(minHeight);
    }

    public void showNoMore() {
        mStatusLayout.noMore();
        hideStatus();
    }

    public void resetState() {
        mStatusLayout.reset();
        hideStatus();
    }

    private void requestLoadMore() {
        AoLogger.i(TAG, mLabel + " load more");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Shifting the pager up by the footer's height keeps both in view; a height of 150 gives the
     * pager translationY -150.
     */
    private void showStatus(int height) {
        ViewGroup.LayoutParams lp = mStatusLayout.getLayoutParams();
        lp.height = height;
        mStatusLayout.setLayoutParams(lp);
        mStatusLayout.setVisibility(View.VISIBLE);
        if (mViewPager != null) {
            mViewPager.setTranslationY(-height);
        }
    }

    private void hideStatus() {
        mStatusLayout.setVisibility(View.GONE);
        if (mViewPager != null) {
            mViewPager.setTranslationY(0f);
        }
    }

    /**
     * The pager is on its last page and cannot scroll further down.
     */
    private boolean atLastPage() {
        // An unbound pager or an empty adapter counts as not being at the last page, which blocks
        // dragging.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return false;
        }
        int count = mViewPager.getAdapter().getItemCount();
        return count > 0 && mViewPager.getCurrentItem() == count - 1;
    }

    private boolean isRefreshing() {
        return mRefreshLayout != null && mRefreshLayout.isRefreshing();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && atLastPage() && !isRefreshing() && !mStatusLayout.isLoading()
                        && mDownY - ev.getY() > mSlop) {
                    mDragging = true;
                    // Moving the start point by the slop makes the pull count from where the drag
                    // was recognised: a down at 1000 with slop 16 and a move to 980 sets mDownY to
                    // 984, so a later move to 900 pulls 84.
                    mDownY -= mSlop;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        // Once this is true, the drag is taken from the pager and the rest of the gesture arrives
        // in onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    mPullDistance = (int) Math.max(0f, mDownY - ev.getY());
                    // The footer follows the finger within minHeight and maxHeight: with 100 and
                    // 200, pulls of 40, 150 and 300 show 100, 150 and 200.
                    int height = Math.max(minHeight, Math.min(maxHeight, mPullDistance));
                    // Load-more tips appear only while the status layout reports isNormal.
                    mStatusLayout.showLoadMoreTips(mStatusLayout.isNormal());
                    showStatus(height);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                mStatusLayout.showLoadMoreTips(false);
                // A cancel never loads or leaves; it only hides or restores the footer below.
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // Leaving needs three things: the no-more state, an up with a raw pull of at least
                // pull2LeaveHeight, and a listener. A no-more pull that misses any of these is
                // just hidden.
                if (released && mStatusLayout.isNoMore() && mPullDistance >= pull2LeaveHeight
                        && mPullUp2LeaveListener != null) {
                    AoLogger.i(TAG, mLabel + " pull up to leave");
                    hideStatus();
                    mPullUp2LeaveListener.onPullUp2Leave();
                } else if (released && mPullDistance >= minHeight && !mStatusLayout.isNoMore()) {
                    showLoading();
                    requestLoadMore();
                } else if (mStatusLayout.isNormal() || mStatusLayout.isNoMore()) {
                    hideStatus();
                } else {
                    // Other states, such as an error, keep the footer at minHeight so their
                    // message stays visible.
                    showStatus(minHeight);
                }
                mPullDistance = 0;
                return true;
            }
            default:
                return mDragging;
        }
    }
}
