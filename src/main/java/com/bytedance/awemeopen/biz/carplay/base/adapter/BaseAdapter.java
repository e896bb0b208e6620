/*
 * Adapter base that keeps its items in an AsyncListDiffer and routes diffed updates back to
 * itself. Item count, item lookup and list submission all delegate to the differ's current list,
 * and getBasicItemCount reports that size to LoadMoreRecyclerViewAdapter. Subclasses see each
 * committed list swap through onCurrentListChanged.
 */
package com.bytedance.awemeopen.biz.carplay.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends
  LoadMoreRecyclerViewAdapter<VH> {

  @SuppressWarnings("WeakerAccess") /* synthetic access */
  final AsyncListDiffer<T> mDiffer;
  /**
   * Forwards the differ's list change notifications to the overridable onCurrentListChanged at the
   * end of the class.
   */
  private final AsyncListDiffer.ListListener<T> mListener =
      new AsyncListDiffer.ListListener<T>() {
        @Override
        public void onCurrentListChanged(@NonNull List<T> previousList,
            @NonNull List<T> currentList) {
          BaseAdapter.this.onCurrentListChanged(previousList, currentList);
        }
      };

  protected BaseAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
    // AdapterListUpdateCallback wrapping this adapter makes the differ's insert, remove, move and
    // change events land on this adapter.
    mDiffer = new AsyncListDiffer<>(new AdapterListUpdateCallback(this),
        new AsyncDifferConfig.Builder<>(diffCallback).build());
    // Both constructors register the listener right after creating the differ; without it
    // onCurrentListChanged would never fire.
    mDiffer.addListListener(mListener);
  }

  protected BaseAdapter(@NonNull AsyncDifferConfig<T> config) {
    mDiffer = new AsyncListDiffer<>(new AdapterListUpdateCallback(this), config);
    mDiffer.addListListener(mListener);
  }

  @Override
  public int getBasicItemCount() {
    return mDiffer.getCurrentList().size();
  }

  protected T getItem(int position) {
    return mDiffer.getCurrentList().get(position);
  }

  public List<T> getCurrentList() {
    return mDiffer.getCurrentList();
  }

  public void submitList(@Nullable List<T> list) {
    mDiffer.submitList(list);
  }

  public void submitList(@Nullable final List<T> list,
      @Nullable final Runnable commitCallback) {
    mDiffer.submitList(list, commitCallback);
  }

  /**
   * Empty hook that subclasses override to react after a new list replaces the previous one.
   */
  public void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList) {

  }
}
