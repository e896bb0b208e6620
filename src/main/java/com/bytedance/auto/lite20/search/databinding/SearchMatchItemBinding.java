/*
 * Declares the search_match_item binding: one text view, a bindable Suggest, and static factories
 * that inflate or bind that layout. The setter is abstract and supplied by the implementation; the
 * getter returns the stored field.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.Suggest;

/**
 * One input-match row: the suggestion text, tapped to search it.
 */
public abstract class SearchMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Suggestion whose text the row shows once bindings run.
   */
  @Bindable
  protected Suggest mItem;

  /**
   * Receives the text view already located by the subclass; _localFieldCount is the number of
   * observables it may watch.
   */
  protected SearchMatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  public abstract void setItem(@Nullable Suggest item);

  @Nullable
  public Suggest getItem() {
    return mItem;
  }

  @NonNull
  public static SearchMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_match_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<SearchMatchItemBinding>inflateInternal(inflater, R.layout.search_match_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the result is detached.
    return ViewDataBinding.<SearchMatchItemBinding>inflateInternal(inflater, R.layout.search_match_item, null, false, component);
  }

  public static SearchMatchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMatchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_match_item layout for the cast to hold.
    return (SearchMatchItemBinding)bind(component, view, R.layout.search_match_item);
  }
}
