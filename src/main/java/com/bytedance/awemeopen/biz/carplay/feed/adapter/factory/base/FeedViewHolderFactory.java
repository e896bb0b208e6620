/*
 * Builds a RecyclerView holder for a view type; unlike the child factory, the type is passed in
 * directly.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface FeedViewHolderFactory<VH extends RecyclerView.ViewHolder> {

    VH createHolder(Context context, ViewGroup parent, int viewType);
}
