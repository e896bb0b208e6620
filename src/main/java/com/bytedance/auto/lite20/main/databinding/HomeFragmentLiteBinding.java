/*
 * Gives typed access to the home_fragment_lite layout, whose binding exposes no views and no
 * variables. Every inflate overload ends in inflateInternal with R.layout.home_fragment_lite, and
 * every bind overload ends in ViewDataBinding.bind with that same id. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which stays null unless the app registered
 * one.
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
 * Binding for home_fragment_lite, the lite home host.
 */
public abstract class HomeFragmentLiteBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; _localFieldCount is how many observables the subclass tracks, and
   * HomeFragmentLiteBindingImpl passes 0.
   */
  protected HomeFragmentLiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, so its layout parameters are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentLiteBinding>inflateInternal(inflater, R.layout.home_fragment_lite, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentLiteBinding>inflateInternal(inflater, R.layout.home_fragment_lite, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_fragment_lite, and the cast assumes the returned
   * binding is of this type.
   */
  public static HomeFragmentLiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentLiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentLiteBinding)bind(component, view, R.layout.home_fragment_lite);
  }
}
