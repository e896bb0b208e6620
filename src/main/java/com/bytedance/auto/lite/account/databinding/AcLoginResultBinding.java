/*
 * Declares the typed view fields and the factory methods for the ac_login_result layout;
 * subclasses such as AcLoginResultBindingImpl pass in the views and implement setViewModel. The
 * static bind and inflate helpers either take the default component from DataBindingUtil or accept
 * one explicitly. They then delegate to ViewDataBinding's bind or inflateInternal with
 * R.layout.ac_login_result and cast the result to this type. The view model lives in mViewModel
 * and is read back through getViewModel.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

public abstract class AcLoginResultBinding extends ViewDataBinding {

  @NonNull
  public final View cardBackground;

  @NonNull
  public final ImageView imgLoginStatus;

  @NonNull
  public final ImageView imgLoginSuccess;

  @NonNull
  public final TextView loginStatus;

  @Bindable
  protected LoginViewModel mViewModel;

  @NonNull
  public final AcSubTitleBinding titleLayout;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already located in the inflated layout.
   */
  protected AcLoginResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cardBackground, ImageView imgLoginStatus, ImageView imgLoginSuccess,
      TextView loginStatus, AcSubTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.imgLoginStatus = imgLoginStatus;
    this.imgLoginSuccess = imgLoginSuccess;
    this.loginStatus = loginStatus;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static AcLoginResultBinding bind(@NonNull View view) {
    // Uses whichever component DataBindingUtil currently holds as its default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginResultBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; with attachToRoot false the root only
    // supplies layout parameters.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to the ac_login_result layout.
    return (AcLoginResultBinding)bind(component, view, R.layout.ac_login_result);
  }

  @NonNull
  @Deprecated
  public static AcLoginResultBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcLoginResultBinding)inflateInternal(layoutInflater, R.layout.ac_login_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcLoginResultBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the new root gets no layout parameters
    // from a container.
    return (AcLoginResultBinding)inflateInternal(layoutInflater, R.layout.ac_login_result, null, false, component);
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
