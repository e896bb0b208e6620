/*
 * Gives typed access to the home_fragment_account_tip_small_window layout and its vm variable. The
 * short inflate and bind forms fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads pass this layout id to inflateInternal or to the base bind
 * call and cast the result. The concrete subclass stores the view model through setVm, and getVm
 * reads the stored field back.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.embed.accounttip.HomeAccountTipViewModel;

/**
 * Binding for home_fragment_account_tip_small_window: the account tip shown in the small window, driven by vm.
 */
public abstract class HomeFragmentAccountTipSmallWindowBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setVm. It is null until one is set, and getVm returns it
   * as stored.
   */
  @Bindable
  protected HomeAccountTipViewModel mVm;

  protected HomeFragmentAccountTipSmallWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also marks the model as changed and requests a rebind, which a direct write
   * to mVm would not do.
   */
  public abstract void setVm(@Nullable HomeAccountTipViewModel vm);

  @Nullable
  public HomeAccountTipViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentAccountTipSmallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentAccountTipSmallWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAccountTipSmallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // inflated view to a parent itself.
    return ViewDataBinding.<HomeFragmentAccountTipSmallWindowBinding>inflateInternal(inflater, R.layout.home_fragment_account_tip_small_window, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentAccountTipSmallWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until a caller
    // adds it to one.
    return ViewDataBinding.<HomeFragmentAccountTipSmallWindowBinding>inflateInternal(inflater, R.layout.home_fragment_account_tip_small_window, null, false, component);
  }

  public static HomeFragmentAccountTipSmallWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentAccountTipSmallWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentAccountTipSmallWindowBinding)bind(component, view, R.layout.home_fragment_account_tip_small_window);
  }
}
