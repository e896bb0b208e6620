/*
 * Maps a feed item to an int RecyclerView view type.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base;

public interface IViewTypeCreator<T> {
    int getItemViewType(T item);
}
