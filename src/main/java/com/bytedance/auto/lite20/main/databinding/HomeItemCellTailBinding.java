/*
 * Entry points that produce a HomeItemCellTailBinding for R.layout.home_item_cell_tail, either by
 * inflating the layout or by wrapping a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take an explicit component. Those call ViewDataBinding.inflateInternal, or
 * ViewDataBinding.bind for the bind path. No views or variables are exposed, so a subclass only
 * tracks rebinding state.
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
 * Binding for home_item_cell_tail.
 */
public abstract class HomeItemCellTailBinding extends ViewDataBinding {
  /**
   * Subclasses pass their count of observed fields through to ViewDataBinding;
   * HomeItemCellTailBindingImpl passes 0 because it observes nothing.
   */
  protected HomeItemCellTailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeItemCellTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the (inflater, component) overload, which passes a null parent and attachToRoot
   * false, so the view has no layout params from a container until the caller adds it.
   */
  @NonNull
  public static HomeItemCellTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellTailBinding>inflateInternal(inflater, R.layout.home_item_cell_tail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellTailBinding>inflateInternal(inflater, R.layout.home_item_cell_tail, null, false, component);
  }

  public static HomeItemCellTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellTailBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCellTailBinding)bind(component, view, R.layout.home_item_cell_tail);
  }
}
