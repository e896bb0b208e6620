/*
 * Declares the typed views and the factory methods for the ac_login_select layout. The layout
 * holds a CheckBox, two ConstraintLayout buttons with their icon and text views, a tips text, an
 * agreement text and the included title binding. Subclasses such as AcLoginSelectBindingImpl pass
 * the located views to the constructor and implement setViewModel. The static bind and inflate
 * helpers resolve R.layout.ac_login_select through ViewDataBinding and cast the result to this
 * type.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

public abstract class AcLoginSelectBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox confirmCheckbox;

  @NonNull
  public final ConstraintLayout loginDouyinBtn;

  @NonNull
  public final ImageView loginDouyinIcon;

  @NonNull
  public final TextView loginDouyinText;

  @NonNull
  public final ConstraintLayout loginMobileBtn;

  @NonNull
  public final TextView loginMobileText;

  @NonNull
  public final AcSubTitleBinding titleLayout;

  @NonNull
  public final TextView tvLoginMobileTopTips;

  @NonNull
  public final TextView userAgreementText;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Every view argument is stored once in a final field; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected AcLoginSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox confirmCheckbox, ConstraintLayout loginDouyinBtn, ImageView loginDouyinIcon,
      TextView loginDouyinText, ConstraintLayout loginMobileBtn, TextView loginMobileText,
      AcSubTitleBinding titleLayout, TextView tvLoginMobileTopTips, TextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmCheckbox = confirmCheckbox;
    this.loginDouyinBtn = loginDouyinBtn;
    this.loginDouyinIcon = loginDouyinIcon;
    this.loginDouyinText = loginDouyinText;
    this.loginMobileBtn = loginMobileBtn;
    this.loginMobileText = loginMobileText;
    this.titleLayout = titleLayout;
    this.tvLoginMobileTopTips = tvLoginMobileTopTips;
    this.userAgreementText = userAgreementText;
  }

  /**
   * Each implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static AcLoginSelectBinding bind(@NonNull View view) {
    // Delegates using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcLoginSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged to the deprecated overload.
    return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to the ac_login_select layout.
    return (AcLoginSelectBinding)bind(component, view, R.layout.ac_login_select);
  }

  @NonNull
  @Deprecated
  public static AcLoginSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_login_select into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return (AcLoginSelectBinding)inflateInternal(layoutInflater, R.layout.ac_login_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcLoginSelectBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (AcLoginSelectBinding)inflateInternal(layoutInflater, R.layout.ac_login_select, null, false, component);
  }

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
