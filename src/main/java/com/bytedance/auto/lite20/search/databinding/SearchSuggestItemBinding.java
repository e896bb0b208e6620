/*
 * Declares the search_suggest_item binding: one text view, bindable Suggest and ViewHolder
 * variables, and static factories for that layout. The setters are abstract and supplied by the
 * implementation, which also fills itemText; the getters return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.data.Suggest;

/**
 * One trending suggestion: its text, tapped to search it.
 */
public abstract class SearchSuggestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Suggestion whose text fills itemText when bindings run.
   */
  @Bindable
  protected Suggest mItem;

  /**
   * Holder stored for the row; the shown bindings update no view from it.
   */
  @Bindable
  protected ViewHolder mViewHolder;

  /**
   * Takes the text view located by the subclass; _localFieldCount is the number of observables it
   * may watch.
   */
  protected SearchSuggestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  public abstract void setItem(@Nullable Suggest item);

  @Nullable
  public Suggest getItem() {
    return mItem;
  }

  public abstract void setViewHolder(@Nullable ViewHolder viewHolder);

  @Nullable
  public ViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates search_suggest_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<SearchSuggestItemBinding>inflateInternal(inflater, R.layout.search_suggest_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<SearchSuggestItemBinding>inflateInternal(inflater, R.layout.search_suggest_item, null, false, component);
  }

  public static SearchSuggestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_suggest_item layout for the cast to hold.
    return (SearchSuggestItemBinding)bind(component, view, R.layout.search_suggest_item);
  }
}
