/*
 * Maps adapter positions onto three kinds of row. The header, when shown, takes position 0, the
 * basic items follow, and the footer, when shown, takes the last position. getItemViewType picks
 * the kind, and onCreateViewHolder and onBindViewHolder route to the matching hooks, passing the
 * basic hooks an index with the header removed.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows are an optional header, the basic items, and an optional footer. The footer
 * uses view type Integer.MIN_VALUE and the header Integer.MIN_VALUE + 1, so basic item types must
 * stay above both.
 */
public abstract class RecyclerViewWithFooterAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_FOOTER = Integer.MIN_VALUE;
    public static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

    /**
     * The footer starts shown and the header hidden.
     */
    protected boolean mShowFooter = true;
    protected boolean mShowHeader = false;

    public abstract int getBasicItemCount();

    public abstract VH onCreateBasicViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBasicViewHolder(VH holder, int position);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder footerViewHolder);

    /**
     * Reached only after setShowHeader(true), since the header starts hidden.
     */
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder) {
    }

    public int getBasicItemViewType(int position) {
        return 0;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        // Refreshes the whole list only when the flag actually changes, because the row count and
        // every position after the header shift.
        if (mShowFooter != showFooter) {
            mShowFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    public boolean isShowHeader() {
        return mShowHeader;
    }

    public void setShowHeader(boolean showHeader) {
        if (mShowHeader != showHeader) {
            mShowHeader = showHeader;
            notifyDataSetChanged();
        }
    }

    protected int getHeaderCount() {
        return mShowHeader ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: with header and footer both shown and 3 basic items, this gives 5 rows.
        return getHeaderCount() + getBasicItemCount() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mShowHeader && position == 0) {
            return TYPE_HEADER;
        }
        // In the example above, position 1 + 3 = 4 is the footer, and positions 1 to 3 fall
        // through as basic items 0 to 2.
        if (mShowFooter && position == getHeaderCount() + getBasicItemCount()) {
            return TYPE_FOOTER;
        }
        return getBasicItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent);
        }
        return onCreateBasicViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so the index
        // shift below matches getItemViewType.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_FOOTER) {
            onBindFooterViewHolder(holder);
        } else if (viewType == TYPE_HEADER) {
            onBindHeaderViewHolder(holder);
        } else {
            // The cast is unchecked: the holder was made by onCreateBasicViewHolder for this view
            // type.
            onBindBasicViewHolder((VH) holder, position - getHeaderCount());
        }
    }
}
