/*
 * Abstract base for the ac_login binding: it holds the final view references and the
 * LoginViewModel variable. A concrete subclass such as AcLoginBindingImpl fills the fields through
 * the constructor and implements setViewModel. Each inflate and bind overload ends in
 * ViewDataBinding with R.layout.ac_login, using DataBindingUtil's default component when none is
 * given.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

/**
 * Base binding for the ac_login layout (scan to log in) and its layout-port variant; both variants hold the same views.
 */
public abstract class AcLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideStepArrow1;

  @NonNull
  public final ImageView guideStepArrow2;

  @NonNull
  public final ImageView guideStepImage1;

  @NonNull
  public final ImageView guideStepImage2;

  @NonNull
  public final ImageView guideStepImage3;

  @NonNull
  public final TextView guideStepText1;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final TextView loginTitleTextPrefix;

  @NonNull
  public final TextView loginTitleTextSuffix;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final View qrImageCardBg;

  @NonNull
  public final CardView qrImageCardView;

  @NonNull
  public final ImageView qrcodeCenterIcon;

  /**
   * The included sub-title layout's own binding, not a plain view.
   */
  @NonNull
  public final AcSubTitleBinding titleLayout;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Set only through a subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Subclasses must pass the views in this parameter order. _localFieldCount is how many observed
   * objects the subclass tracks, 2 in AcLoginBindingImpl.
   */
  protected AcLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView guideStepArrow1, ImageView guideStepArrow2, ImageView guideStepImage1, ImageView guideStepImage2, ImageView guideStepImage3, TextView guideStepText1, TextView loginTitleText, TextView loginTitleTextPrefix, TextView loginTitleTextSuffix, ImageView qrImage, View qrImageCardBg, CardView qrImageCardView, ImageView qrcodeCenterIcon, AcSubTitleBinding titleLayout, TextView userAgreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideStepArrow1 = guideStepArrow1;
    this.guideStepArrow2 = guideStepArrow2;
    this.guideStepImage1 = guideStepImage1;
    this.guideStepImage2 = guideStepImage2;
    this.guideStepImage3 = guideStepImage3;
    this.guideStepText1 = guideStepText1;
    this.loginTitleText = loginTitleText;
    this.loginTitleTextPrefix = loginTitleTextPrefix;
    this.loginTitleTextSuffix = loginTitleTextSuffix;
    this.qrImage = qrImage;
    this.qrImageCardBg = qrImageCardBg;
    this.qrImageCardView = qrImageCardView;
    this.qrcodeCenterIcon = qrcodeCenterIcon;
    this.titleLayout = titleLayout;
    this.userAgreementText = userAgreementText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding returned is for whichever ac_login variant the resources inflate.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, root, attachToRoot, component);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<AcLoginBinding>inflateInternal(inflater, R.layout.ac_login, null, false, component);
  }

  public static AcLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from ac_login.
    return (AcLoginBinding)bind(component, view, R.layout.ac_login);
  }
}
