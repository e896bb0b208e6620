/*
 * Binding for the search_tab_item layout: it holds the tab-name TextView and the Tab bound to it,
 * and gives the entry points that inflate the layout or attach to an existing view. The short
 * inflate and bind overloads pass DataBindingUtil's default component on to the deprecated
 * overloads, which hand the layout id to ViewDataBinding.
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
import com.bytedance.auto.lite20.search.data.Tab;

/**
 * One result tab: its name.
 */
public abstract class SearchTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabName;

  /**
   * Written only through the subclass's setItem; getItem returns null until a tab has been set.
   */
  @Bindable
  protected Tab mItem;

  protected SearchTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
  }

  /**
   * ResultMainFragment sets the tab and then calls executePendingBindings, so the name is on
   * screen before the view becomes a tab's custom view.
   */
  public abstract void setItem(@Nullable Tab item);

  @Nullable
  public Tab getItem() {
    return mItem;
  }

  @NonNull
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root itself.
    return ViewDataBinding.<SearchTabItemBinding>inflateInternal(inflater, R.layout.search_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<SearchTabItemBinding>inflateInternal(inflater, R.layout.search_tab_item, null, false, component);
  }

  public static SearchTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_tab_item.
    return (SearchTabItemBinding)bind(component, view, R.layout.search_tab_item);
  }
}
