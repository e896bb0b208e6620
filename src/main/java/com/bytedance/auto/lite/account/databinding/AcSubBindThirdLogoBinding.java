/*
 * Declares the two logo image views, the viewModel slot and the static factories for the
 * ac_sub_bind_third_logo layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the object returned is a
 * concrete subclass. Callers then hand in a BindViewModel through setViewModel, which the subclass
 * implements.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.BindViewModel;

/**
 * Binding for the ac_sub_bind_third_logo layout: this app's logo beside the logo of the account type being bound or unbound.
 */
public abstract class AcSubBindThirdLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView thirdLogo;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected BindViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The subclass shown passes
   * 1.
   */
  protected AcSubBindThirdLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appLogo, ImageView thirdLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.thirdLogo = thirdLogo;
  }

  public abstract void setViewModel(@Nullable BindViewModel viewModel);

  @Nullable
  public BindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcSubBindThirdLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSubBindThirdLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AcSubBindThirdLogoBinding>inflateInternal(inflater, R.layout.ac_sub_bind_third_logo, root, attachToRoot, component);
  }

  @NonNull
  public static AcSubBindThirdLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSubBindThirdLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<AcSubBindThirdLogoBinding>inflateInternal(inflater, R.layout.ac_sub_bind_third_logo, null, false, component);
  }

  public static AcSubBindThirdLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSubBindThirdLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (AcSubBindThirdLogoBinding)bind(component, view, R.layout.ac_sub_bind_third_logo);
  }
}
