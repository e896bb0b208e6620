/*
 * Declares the binding for the search_item_douyin row. It carries three bindable variables (a
 * result item, a raw click Consumer and the row's ViewHolder) and five final view references. The
 * subclass constructor passes the views in from the slots it maps out of the inflated layout.
 * Factories without a component argument forward to the overloads that take one, using
 * DataBindingUtil.getDefaultComponent(). Those overloads inflate or bind against
 * R.layout.search_item_douyin.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.ResultItem;

import java.util.function.Consumer;

public abstract class SearchItemDouyinBinding extends ViewDataBinding {
  @Bindable
  protected ResultItem mItem;

  @Bindable
  protected Consumer mItemClick;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  /**
   * Each view reference is assigned exactly once in the constructor and cannot be replaced
   * afterwards.
   */
  public final ImageView image;

  public final CardView imageBg;

  public final TextView itemTitle;

  public final TextView likeCount;

  public final ImageView likeIcon;

  /**
   * The view arguments arrive in the order image, imageBg, itemTitle, likeCount, likeIcon. The
   * subclass casts each from a fixed slot index, so this order and those indices must stay in
   * step.
   */
  protected SearchItemDouyinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView imageBg, TextView itemTitle, TextView likeCount, ImageView likeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageBg = imageBg;
    this.itemTitle = itemTitle;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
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
  public static SearchItemDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params, and the caller is responsible
    // for adding the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemDouyinBinding>inflateInternal(inflater, R.layout.search_item_douyin, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<SearchItemDouyinBinding>inflateInternal(inflater, R.layout.search_item_douyin, null, false, component);
  }

  public static SearchItemDouyinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemDouyinBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of search_item_douyin, since the lookup uses that
    // layout id and the result is cast to this class.
    return (SearchItemDouyinBinding)bind(component, view, R.layout.search_item_douyin);
  }
}
