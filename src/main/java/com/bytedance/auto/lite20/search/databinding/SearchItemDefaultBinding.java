/*
 * Declares the binding for the search_item_default row layout. It holds three bindable variables
 * in protected fields: a result item, a raw click Consumer and the row's RecyclerView.ViewHolder.
 * It also offers static factories that either inflate the layout or attach to a view already
 * inflated from it. Subclasses supply the setters, and the getters return the stored fields as
 * they are. Each factory without a component argument forwards to its overload that takes one,
 * passing DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.ResultItem;

import java.util.function.Consumer;

/**
 * The constructor is protected, so outside code obtains an instance through inflate or bind.
 */
public abstract class SearchItemDefaultBinding extends ViewDataBinding {
  @Bindable
  protected ResultItem mItem;

  @Bindable
  protected Consumer mItemClick;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  protected SearchItemDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ResultItem item);

  @Nullable
  public ResultItem getItem() {
    return mItem;
  }

  public abstract void setItemClick(@Nullable Consumer itemClick);

  @Nullable
  public Consumer getItemClick() {
    return mItemClick;
  }

  public abstract void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder);

  @Nullable
  public RecyclerView.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static SearchItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemDefaultBinding>inflateInternal(inflater, R.layout.search_item_default, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates a detached view that has no parent layout
    // params.
    return ViewDataBinding.<SearchItemDefaultBinding>inflateInternal(inflater, R.layout.search_item_default, null, false, component);
  }

  public static SearchItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_item_default, because the lookup is keyed by that layout
    // id and the result is cast to this class.
    return (SearchItemDefaultBinding)bind(component, view, R.layout.search_item_default);
  }
}
