/*
 * RecyclerView adapter base that owns its item list, binds each holder to the item at its
 * position, and stores a click listener for subclasses to pass to holders.
 */
package com.bytedance.auto.lite.base.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected final ArrayList<T> mContentList = new ArrayList<>();

    protected OnItemViewClickListener listener;

    /**
     * Returns the live backing list, so changes made through it skip adapter notifications.
     */
    public List<T> getContentList() {
        return mContentList;
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bindView(mContentList.get(position));
    }

    public void setContentList(List<T> contentList) {
        setContentList(contentList, false);
    }

    public void setContentList(List<T> contentList, boolean append) {
        setContentList(contentList, append, false);
    }

    public void setContentList(List<T> contentList, boolean append,
                               boolean notify) {
        // Null or empty input is ignored even when append is false, so this never clears the list.
        if (contentList == null || contentList.isEmpty())
            return;
        if (!append) {
            mContentList.clear();
        }
        mContentList.addAll(contentList);

        // By default no notification is sent, so callers must notify the adapter themselves.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
