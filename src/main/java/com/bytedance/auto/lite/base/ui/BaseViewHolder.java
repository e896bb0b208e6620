/*
 * ViewHolder base that forwards clicks on chosen child views to an item listener, along with the
 * holder's current adapter position.
 */
package com.bytedance.auto.lite.base.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.util.AndroidExtKt;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnItemViewClickListener listener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, OnItemViewClickListener listener) {
        super(itemView);

        this.listener = listener;
    }

    public void bindView(T data) {

    }

    @Override
    public void onClick(View v) {
        int adapterPosition = getAdapterPosition();
        // NO_POSITION means the holder is detached or its item was removed, so the click is
        // dropped.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            if (listener != null) {
                listener.onItemClick(v, adapterPosition);
            }
        }
    }

    protected void setClickableView(View view) {
        // Registers this holder as the debounced click handler, with 500 as the debounce interval.
        AndroidExtKt.setDebounceOnClickListener(view, 500, this);
    }
}
