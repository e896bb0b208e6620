/*
 * Typed holder for the ac_bind_system layout. It exposes a confirm button, a description, a
 * checkbox with its notice, a car title text, two included layouts (the sub title and the
 * third-party logo block) and a bindable BindViewModel. The static inflate and bind methods pass
 * the ac_bind_system layout id to ViewDataBinding and cast the result. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). View updates belong to a concrete
 * subclass that implements setViewModel.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.BindViewModel;

public abstract class AcBindSystemBinding extends ViewDataBinding {
  @NonNull
  public final Button bindConfirmOk;

  @NonNull
  public final TextView bindDescription;

  /**
   * A nested binding for the included third-logo layout, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final AcSubBindThirdLogoBinding bindThirdLayout;

  @NonNull
  public final CheckBox confirmCheckbox;

  @NonNull
  public final TextView confirmNotice;

  @NonNull
  public final TextView titleBindCar;

  @NonNull
  public final AcSubTitleBinding titleLayout;

  /**
   * Subclasses read this field when rebinding. getViewModel returns it unchanged, so it is null
   * before setViewModel is called.
   */
  @Bindable
  protected BindViewModel mViewModel;

  protected AcBindSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bindConfirmOk, TextView bindDescription, AcSubBindThirdLogoBinding bindThirdLayout,
      CheckBox confirmCheckbox, TextView confirmNotice, TextView titleBindCar,
      AcSubTitleBinding titleLayout) {
    // _localFieldCount sets how many observable slots the subclass tracks; the views are passed in
    // already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindConfirmOk = bindConfirmOk;
    this.bindDescription = bindDescription;
    this.bindThirdLayout = bindThirdLayout;
    this.confirmCheckbox = confirmCheckbox;
    this.confirmNotice = confirmNotice;
    this.titleBindCar = titleBindCar;
    this.titleLayout = titleLayout;
  }

  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcBindSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent container and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcBindSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root, following LayoutInflater.
    return ViewDataBinding.<AcBindSystemBinding>inflateInternal(inflater, R.layout.ac_bind_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcBindSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcBindSystemBinding>inflateInternal(inflater, R.layout.ac_bind_system, null, false, component);
  }

  @NonNull
  public static AcBindSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcBindSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from ac_bind_system instead of creating a new one. The
    // cast assumes that layout id maps to a subclass of this type.
    return (AcBindSystemBinding)bind(component, view, R.layout.ac_bind_system);
  }
}
