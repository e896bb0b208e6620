/*
 * Builds one holder kind and reports which view types it accepts; createHolder takes no view type,
 * so acceptTypes is how a caller picks this factory.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ChildFeedViewHolderFactory<VH extends RecyclerView.ViewHolder> {

    boolean acceptTypes(int viewType);

    VH createHolder(Context context, ViewGroup parent);
}
