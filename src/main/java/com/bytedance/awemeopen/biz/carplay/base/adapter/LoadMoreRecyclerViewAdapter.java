/*
 * Adds paging status rows to a RecyclerView adapter: a header row that loads earlier items and a
 * footer row that loads more items. The footer and header view holders are built by hooks from the
 * footer base adapter. The show and reset methods record a status code in a field and push it to
 * the live holder if there is one. Binding a row reapplies the recorded code and, when the status
 * view reports normal, calls the matching listener, so a row coming into view starts the next
 * load. Grid and staggered layouts are adjusted so the footer spans the full width.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.ILoadMoreViewCallBack;
import com.bytedance.awemeopen.biz.carplay.base.view.loadmore.LoadMoreStatusLayout;
import com.bytedance.awemeopen.biz.carplay.base.view.status.AbsStatusLayout;
import com.bytedance.awemeopen.infra.base.log.AoLogger;

public abstract class LoadMoreRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerViewWithFooterAdapter<VH> {

    /**
     * Assigned to the newest footer status layout before setLoadMoreStatusLayout runs, so that
     * hook can configure it.
     */
    protected ILoadMoreViewCallBack mStatusLayout;
    public interface ILoadMore {
        void loadMore();
    }

    public interface ILoadForward {
        void loadForward();
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * Last footer status: 0 from resetLoadMoreState, or 1, 3, 4 or 5 from the show methods; a
     * footer bound later shows this value.
     */
    protected int mLoadMoreStatus = 0;
    private int mLoadForwardStatus = 0;
    protected ILoadMore mLoadMoreListener;
    protected ILoadForward mLoadForwardListener;
    /**
     * While true, binding the footer does not call loadMore; nothing in this class sets it.
     */
    protected boolean isHandLoadMore = false;
    /**
     * Overwritten each time a footer holder is created, so only the newest one receives show and
     * reset calls.
     */
    protected LoadMoreViewHolder mLoadMoreViewHolder;
    private LoadForwardViewHolder mLoadForwardViewHolder;

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid the footer is made full-span so it sits below all columns instead of
        // inside one column.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(getItemViewType(holder.getLayoutPosition()) == Integer.MIN_VALUE);
        }
    }

    public void resetLoadMoreState() {
        mLoadMoreStatus = 0;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.reset();
        }
    }

    public void resetLoadForwardState() {
        mLoadForwardStatus = 0;
        if (mLoadForwardViewHolder != null) {
            mLoadForwardViewHolder.reset();
        }
    }

    @Override
    public int getItemCount() {
        // With no data rows the adapter reports zero items, so no header or footer is bound and no
        // load is started by binding them.
        if (getBasicItemCount() == 0) {
            return 0;
        }
        return super.getItemCount();
    }

    // Integer.MIN_VALUE is the footer view type
    public boolean isFooter(int position) {
        return getItemViewType(position) == Integer.MIN_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup reads spanSizeLookup on every call, so setSpanSizeLookup works before or
            // after attach. Example: with span count 4, the footer takes 4 spans, and a data row
            // takes the custom size or 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == Integer.MIN_VALUE) {
                        return gridLayoutManager.getSpanCount();
                    } else if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Height of the blank spacer placed under the footer status view; subclasses override it to
     * reserve space below the footer.
     */
    public int getLoadStatusFooterBottomBlankHeight(ViewGroup viewGroup) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public RecyclerView.ViewHolder createHeaderViewHolder(final ViewGroup parent) {
        // A click on the header status view asks the listener to load forward again.
        AbsStatusLayout forwardStatusLayout = createHeaderStatusLayout(parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadForwardListener != null) {
                    mLoadForwardListener.loadForward();
                }
            }
        });
        // Kept in a field so the showLoadForward methods can update the view directly.
        return mLoadForwardViewHolder = new LoadForwardViewHolder(forwardStatusLayout);
    }

    protected class LoadForwardViewHolder extends RecyclerView.ViewHolder {

        private AbsStatusLayout statusView;

        public LoadForwardViewHolder(AbsStatusLayout itemView) {
            super(itemView);
            this.statusView = itemView;
        }

        private void reset() {
            statusView.reset();
        }

        private void showLoading() {
            statusView.loading();
        }

        private void showError() {
            statusView.error();
        }

        private void showNoMore() {
            statusView.noMore();
        }

        /**
         * Unlike the footer, this has no hand-load check, so a normal header always calls
         * loadForward when bound.
         */
        public void bind() {
            statusView.setState(mLoadForwardStatus);
            if (statusView.isNormal()) {
                if (mLoadForwardListener != null) {
                    mLoadForwardListener.loadForward();
                }
            }
        }
    }

    public void setLoadForwardListener(ILoadForward listener) {
        this.mLoadForwardListener = listener;
    }

    /**
     * Reload and hand-more clicks share one listener; in the footer path both end in loadMore.
     */
    protected ILoadMoreViewCallBack createFooterStatusLayout(final ViewGroup parent,
                                                             View.OnClickListener retryListener) {
        LoadMoreStatusLayout loadMoreStatusLayout = createLoadMoreStatusLayout(parent.getContext());
        int height = getStatusViewHeight(parent);
        // The width fills the parent; the height comes from getStatusViewHeight, which is
        // WRAP_CONTENT unless overridden.
        loadMoreStatusLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        loadMoreStatusLayout.setReloadClick(retryListener);
        loadMoreStatusLayout.setHandMoreClick(retryListener);
        return loadMoreStatusLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        // A new header holder is built each time, which stores itself in the field. While the
        // field is null, the showLoadForward methods only record the status, and it reaches the
        // view on the next bind.
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder) {
        ((LoadForwardViewHolder) headerViewHolder).bind();
    }

    public RecyclerView.ViewHolder createFooterViewHolder(final ViewGroup parent) {
        // A vertical container stacks the status view above a blank spacer, both centred
        // horizontally.
        LinearLayout fl = new LinearLayout(parent.getContext());
        fl.setOrientation(LinearLayout.VERTICAL);
        fl.setGravity(Gravity.CENTER_HORIZONTAL);
        fl.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ILoadMoreViewCallBack fv = createFooterStatusLayout(parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.loadMore();
                }
            }
        });
        fl.addView(fv.getView());
        View v = new View(parent.getContext());
        fl.addView(v);

        // The spacer height is logged as a warning under the footerDimen tag.
        int h = getLoadStatusFooterBottomBlankHeight(parent);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                h));
        AoLogger.w("footerDimen", "h=" + h);

        // The field must be set before the hook below, which may read it.
        mStatusLayout = fv;
        setLoadMoreStatusLayout();
        return mLoadMoreViewHolder = new LoadMoreViewHolder(fl, fv.getView());
    }

    /**
     * Subclasses supply the header status view; this default returns null.
     */
    protected AbsStatusLayout createHeaderStatusLayout(final ViewGroup parent,
                                                       View.OnClickListener retryListener) {
        return null;
    }

    protected LoadMoreStatusLayout createLoadMoreStatusLayout(Context context) {
        return new LoadMoreStatusLayout(context);
    }

    protected int getStatusViewHeight(ViewGroup parent) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    protected class LoadMoreViewHolder extends RecyclerView.ViewHolder
            implements AbsStatusLayout.OnStateChangedListener {

        private AbsStatusLayout statusView;

        public LoadMoreViewHolder(ViewGroup parent, AbsStatusLayout statusView) {
            super(parent);
            this.statusView = statusView;
            // The holder listens to its own status view so state changes reach
            // onLoadMoreStateChanged.
            statusView.setOnStateChangedListener(this);
        }

        private void reset() {
            statusView.reset();
        }

        private void showLoading() {
            statusView.loading();
        }

        private void showError() {
            statusView.error();
        }

        private void showNoMore() {
            statusView.noMore();
        }

        private void showHandMore() {
            statusView.handMore();
        }

        public void bind() {
            // Reapplies the recorded code, so a footer rebound after scrolling shows the last
            // status rather than a stale one.
            statusView.setState(mLoadMoreStatus);
            // Only the normal state with hand loading off triggers loadMore; other states wait for
            // a show call or a click.
            if (statusView.isNormal() && !isHandLoadMore) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.loadMore();
                }
            }
        }

        @Override
        public void onStateChanged(int oldState, int newState) {
            onLoadMoreStateChanged(this, oldState, newState);
        }
    }

    /**
     * Empty hook called on each footer status change with the old and new state values.
     */
    public void onLoadMoreStateChanged(RecyclerView.ViewHolder holder,
                                       int oldState,
                                       int newState) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(final ViewGroup parent) {
        return createFooterViewHolder(parent);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder footerViewHolder) {
        ((LoadMoreViewHolder) footerViewHolder).bind();
    }

    /**
     * Empty hook, called right after a footer status layout is created and stored in
     * mStatusLayout.
     */
    public void setLoadMoreStatusLayout() {

    }

    public void setLoadMoreListener(ILoadMore listener) {
        this.mLoadMoreListener = listener;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    /**
     * Each show method follows the same order: record the code first so later binds keep it, then
     * update the current holder if one exists.
     */
    public void showLoadMoreLoading() {
        mLoadMoreStatus = 1;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.showLoading();
        }
    }

    public void showLoadForwardLoading() {
        mLoadForwardStatus = 1;
        if (mLoadForwardViewHolder != null) {
            mLoadForwardViewHolder.showLoading();
        }
    }

    public void showLoadMoreError() {
        mLoadMoreStatus = 4;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.showError();
        }
    }

    public void showLoadForwardError() {
        mLoadForwardStatus = 4;
        if (mLoadForwardViewHolder != null) {
            mLoadForwardViewHolder.showError();
        }
    }

    public void showLoadMoreNoMore() {
        mLoadMoreStatus = 3;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.showNoMore();
        }
    }

    public void showLoadForwardNoMore() {
        mLoadForwardStatus = 3;
        if (mLoadForwardViewHolder != null) {
            mLoadForwardViewHolder.showNoMore();
        }
    }

    /**
     * Records status 5 and shows the hand-more view, but leaves isHandLoadMore unchanged.
     */
    public void showLoadHandMore() {
        mLoadMoreStatus = 5;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.showHandMore();
        }
    }
}
