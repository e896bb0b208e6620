package com.bytedance.awemeopen.biz.carplay.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

/**
 * Holds the current list of an adapter and diffs every submitted list against it, reporting the
 * changes to the update callback and the list change to every listener.
 */
public class AsyncListDiffer<T> {

    public interface ListListener<T> {
        void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
    }

    private final androidx.recyclerview.widget.AsyncListDiffer<T> mDiffer;

    public AsyncListDiffer(@NonNull ListUpdateCallback listUpdateCallback,
                           @NonNull AsyncDifferConfig<T> config) {
        mDiffer = new androidx.recyclerview.widget.AsyncListDiffer<>(listUpdateCallback,
                config.toRecyclerViewConfig());
    }

    @NonNull
    public List<T> getCurrentList() {
        return mDiffer.getCurrentList();
    }

    public void submitList(@Nullable List<T> newList) {
        mDiffer.submitList(newList);
    }

    public void submitList(@Nullable List<T> newList, @Nullable Runnable commitCallback) {
        mDiffer.submitList(newList, commitCallback);
    }

    public void addListListener(@NonNull final ListListener<T> listener) {
        mDiffer.addListListener(listener::onCurrentListChanged);
    }
}
