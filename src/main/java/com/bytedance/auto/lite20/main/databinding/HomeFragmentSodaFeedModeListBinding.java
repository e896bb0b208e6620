/*
 * Typed access to home_fragment_soda_feed_mode_list, whose one exposed view is the RecyclerView
 * rvSodaFeedModeList. A concrete subclass passes that view to the protected constructor. Callers
 * obtain an instance through inflate, which loads R.layout.home_fragment_soda_feed_mode_list, or
 * through bind, which wraps a root already inflated from it. Overloads that omit a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.auto.lite20.main.R;

/**
 * Binding for home_fragment_soda_feed_mode_list.
 */
public abstract class HomeFragmentSodaFeedModeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSodaFeedModeList;

  /**
   * Stores the list view once in a final field, so it stays the same instance for the binding's
   * lifetime.
   */
  protected HomeFragmentSodaFeedModeListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSodaFeedModeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSodaFeedModeList = rvSodaFeedModeList;
  }

  @NonNull
  public static HomeFragmentSodaFeedModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, yet the returned binding covers only the
    // inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSodaFeedModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaFeedModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSodaFeedModeListBinding>inflateInternal(inflater, R.layout.home_fragment_soda_feed_mode_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaFeedModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout parameters stay unresolved until it is attached.
    return ViewDataBinding.<HomeFragmentSodaFeedModeListBinding>inflateInternal(inflater, R.layout.home_fragment_soda_feed_mode_list, null, false, component);
  }

  public static HomeFragmentSodaFeedModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSodaFeedModeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of an inflated home_fragment_soda_feed_mode_list.
    return (HomeFragmentSodaFeedModeListBinding)bind(component, view, R.layout.home_fragment_soda_feed_mode_list);
  }
}
