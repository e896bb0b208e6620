/*
 * Declares the account information page's fields, the included title bar binding and a
 * SettingItemView for the mobile number, plus factories that inflate the layout or bind an
 * existing tree. The inflate overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component, which call inflateInternal with
 * personal_privacy_account_info_fragment.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

/**
 * Account information page: the bound mobile number.
 */
public abstract class PersonalPrivacyAccountInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * A custom widget from this module's widget package; this binding only holds it.
   */
  @NonNull
  public final SettingItemView svMobile;

  /**
   * Only generated subclasses build this; they pass views already cast from their slot arrays.
   */
  protected PersonalPrivacyAccountInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalTitleBarBinding includeTitle,
      SettingItemView svMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.svMobile = svMobile;
  }

  @NonNull
  public static PersonalPrivacyAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the page to root right away; false only uses root for layout params.
    return ViewDataBinding.<PersonalPrivacyAccountInfoFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_account_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalPrivacyAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<PersonalPrivacyAccountInfoFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_account_info_fragment, null, false, component);
  }

  public static PersonalPrivacyAccountInfoFragmentBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyAccountInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the subclass registered for this layout id and the result is cast here.
    return (PersonalPrivacyAccountInfoFragmentBinding)bind(component, view, R.layout.personal_privacy_account_info_fragment);
  }
}
