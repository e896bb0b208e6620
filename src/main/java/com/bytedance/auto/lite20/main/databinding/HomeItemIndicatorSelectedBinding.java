/*
 * Static factories that return a HomeItemIndicatorSelectedBinding, either by inflating
 * R.layout.home_item_indicator_selected or by wrapping a view already built from it. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding.inflateInternal or to
 * ViewDataBinding.bind. The class exposes no child views and no variables.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.main.R;

/**
 * Binding for home_item_indicator_selected.
 */
public abstract class HomeItemIndicatorSelectedBinding extends ViewDataBinding {
  protected HomeItemIndicatorSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false the parent only
    // supplies layout params, and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemIndicatorSelectedBinding>inflateInternal(inflater, R.layout.home_item_indicator_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemIndicatorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemIndicatorSelectedBinding>inflateInternal(inflater, R.layout.home_item_indicator_selected, null, false, component);
  }

  public static HomeItemIndicatorSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemIndicatorSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from this layout, since the binding class is chosen
    // by the layout id.
    return (HomeItemIndicatorSelectedBinding)bind(component, view, R.layout.home_item_indicator_selected);
  }
}
