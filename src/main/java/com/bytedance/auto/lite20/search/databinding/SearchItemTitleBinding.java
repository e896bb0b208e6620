/*
 * Declares the typed handle to the search_item_title layout: the root and title text as public
 * fields, and three bindable variables, the result item, a click consumer and the row's view
 * holder. The subclass implements the setters, each storing its value and requesting a rebind, and
 * the getters read the stored fields. inflate builds a fresh layout and bind wraps a view already
 * inflated from it, both with the default binding component unless one is given.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.ResultItem;
import java.util.function.Consumer;

/**
 * A header row between result groups: the group title.
 */
public abstract class SearchItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ResultItem mItem;

  /**
   * This is a raw Consumer, so accept takes any Object and nothing checks the element type at
   * compile time.
   */
  @Bindable
  protected Consumer mItemClick;

  /**
   * Null until setViewHolder runs; getViewHolder returns whatever was stored last.
   */
  @Bindable
  protected ViewHolder mViewHolder;

  /**
   * Only two views: the subclass passes the root from slot 0 and the text from slot 1.
   */
  protected SearchItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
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

  /**
   * With attachToRoot false, root only lends layout params and the header is not added to it.
   */
  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemTitleBinding>inflateInternal(inflater, R.layout.search_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemTitleBinding>inflateInternal(inflater, R.layout.search_item_title, null, false, component);
  }

  public static SearchItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemTitleBinding)bind(component, view, R.layout.search_item_title);
  }
}
