/*
 * Exposes one FrameLayout, lynxCardContainer, for the home_item_cell_lynx layout and has no
 * bindable variables. The binding therefore only inflates that layout or attaches to it, and hands
 * the container to callers who fill it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;

public abstract class HomeItemCellLynxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lynxCardContainer;

  protected HomeItemCellLynxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lynxCardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container is the layout's root view, since HomeItemCellLynxBindingImpl passes in
    // bindings[0].
    this.lynxCardContainer = lynxCardContainer;
  }

  @NonNull
  public static HomeItemCellLynxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellLynxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellLynxBinding>inflateInternal(inflater, R.layout.home_item_cell_lynx, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemCellLynxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellLynxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params until it is attached.
    return ViewDataBinding.<HomeItemCellLynxBinding>inflateInternal(inflater, R.layout.home_item_cell_lynx, null, false, component);
  }

  public static HomeItemCellLynxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellLynxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the home_item_cell_lynx layout.
    return (HomeItemCellLynxBinding)bind(component, view, R.layout.home_item_cell_lynx);
  }
}
