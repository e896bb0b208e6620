/*
 * Declares the search_item_xigua row binding: the five views it exposes, its three bindable
 * variables and static factories. Getters return the protected fields directly, while the setters
 * are abstract and supplied by the implementation, which also fills the view fields. Every factory
 * reaches ViewDataBinding with this layout id, and the shorter overloads pass the default binding
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.ResultItem;
import java.util.function.Consumer;

/**
 * One long-video search result: cover, title and duration.
 */
public abstract class SearchItemXiguaBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Result shown in the row; it is read when bindings run, not at the moment it is set.
   */
  @Bindable
  protected ResultItem mItem;

  /**
   * Raw Consumer that receives the current item when the row is clicked.
   */
  @Bindable
  protected Consumer mItemClick;

  @Bindable
  protected ViewHolder mViewHolder;

  /**
   * Takes the views already located by the subclass; _localFieldCount is how many observables the
   * binding may watch.
   */
  protected SearchItemXiguaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      ImageView ivCover,
      ConstraintLayout rootLayout,
      TextView tvDuration,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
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

  public abstract void setViewHolder(@Nullable ViewHolder viewHolder);

  @Nullable
  public ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static SearchItemXiguaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemXiguaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_item_xigua and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<SearchItemXiguaBinding>inflateInternal(inflater, R.layout.search_item_xigua, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemXiguaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemXiguaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached and no parent layout params are
    // applied.
    return ViewDataBinding.<SearchItemXiguaBinding>inflateInternal(inflater, R.layout.search_item_xigua, null, false, component);
  }

  public static SearchItemXiguaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemXiguaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_item_xigua layout; the cast relies on ViewDataBinding
    // returning that layout's binding.
    return (SearchItemXiguaBinding)bind(component, view, R.layout.search_item_xigua);
  }
}
