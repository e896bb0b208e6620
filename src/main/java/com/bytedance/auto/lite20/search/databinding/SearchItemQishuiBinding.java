/*
 * Declares the binding for the search_item_qishui row. It carries the same three bindable
 * variables as the other search rows and six final view references: a card, cover and VIP images,
 * and author, duration and title texts. The subclass constructor passes these in from its mapped
 * view slots. Factories without a component argument forward to the overloads that take one, using
 * DataBindingUtil.getDefaultComponent(). Those overloads inflate or bind against
 * R.layout.search_item_qishui.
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

public abstract class SearchItemQishuiBinding extends ViewDataBinding {
  @Bindable
  protected ResultItem mItem;

  @Bindable
  protected Consumer mItemClick;

  @Bindable
  protected RecyclerView.ViewHolder mViewHolder;

  /**
   * In SearchItemQishuiBindingImpl, card is reached only by its id and gets no binding updates.
   * The other five views are rewritten whenever the item changes.
   */
  public final CardView card;

  public final ImageView ivCover;

  public final ImageView ivVip;

  public final TextView tvAuthor;

  public final TextView tvDuration;

  public final TextView tvTitle;

  /**
   * The view arguments arrive in the order card, ivCover, ivVip, tvAuthor, tvDuration, tvTitle.
   * The subclass casts each from a fixed slot, so reordering the parameters means changing those
   * casts as well.
   */
  protected SearchItemQishuiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView ivCover, ImageView ivVip, TextView tvAuthor, TextView tvDuration,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivCover = ivCover;
    this.ivVip = ivVip;
    this.tvAuthor = tvAuthor;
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

  public abstract void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder);

  @Nullable
  public RecyclerView.ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static SearchItemQishuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemQishuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemQishuiBinding>inflateInternal(inflater, R.layout.search_item_qishui, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemQishuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemQishuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view is created without container layout params.
    return ViewDataBinding.<SearchItemQishuiBinding>inflateInternal(inflater, R.layout.search_item_qishui, null, false, component);
  }

  public static SearchItemQishuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemQishuiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_item_qishui, because the binding is looked up by that
    // layout id and then cast to this class.
    return (SearchItemQishuiBinding)bind(component, view, R.layout.search_item_qishui);
  }
}
