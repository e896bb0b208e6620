/*
 * Declares the views of the ac_unbind_system layout, its two included sub-bindings and its
 * BindViewModel slot, with the factories that inflate or bind it. bindThirdLayout is an
 * AcSubBindThirdLogoBinding, whose own variable is also a BindViewModel, and titleLayout is an
 * AcSubTitleBinding. Both are handed in at construction and stay final. Every factory overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.ac_unbind_system. The view model
 * is set through the abstract setViewModel.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.BindViewModel;

/**
 * Base binding for the ac_unbind_system layout. It holds the included title and logo bindings beside plain views.
 */
public abstract class AcUnbindSystemBinding extends ViewDataBinding {
  @NonNull
  public final Button bindConfirmOk;

  @NonNull
  public final AcSubBindThirdLogoBinding bindThirdLayout;

  @NonNull
  public final AcSubTitleBinding titleLayout;

  @NonNull
  public final TextView titleUnbindCar;

  @NonNull
  public final TextView unbindDescription;

  /**
   * Null until setViewModel runs, and getViewModel returns it as stored.
   */
  @Bindable
  protected BindViewModel mViewModel;

  /**
   * The views are passed in field-name order. A subclass must pass its slots in this order.
   */
  protected AcUnbindSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bindConfirmOk, AcSubBindThirdLogoBinding bindThirdLayout, AcSubTitleBinding titleLayout, TextView titleUnbindCar, TextView unbindDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindConfirmOk = bindConfirmOk;
    this.bindThirdLayout = bindThirdLayout;
    this.titleLayout = titleLayout;
    this.titleUnbindCar = titleUnbindCar;
    this.unbindDescription = unbindDescription;
  }

  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcUnbindSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUnbindSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AcUnbindSystemBinding>inflateInternal(inflater, R.layout.ac_unbind_system, root, attachToRoot, component);
  }

  @NonNull
  public static AcUnbindSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcUnbindSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<AcUnbindSystemBinding>inflateInternal(inflater, R.layout.ac_unbind_system, null, false, component);
  }

  public static AcUnbindSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcUnbindSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_unbind_system.
    return (AcUnbindSystemBinding)bind(component, view, R.layout.ac_unbind_system);
  }
}
