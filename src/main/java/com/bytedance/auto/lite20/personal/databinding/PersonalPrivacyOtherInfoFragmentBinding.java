/*
 * Declares the typed view holder for the other-info privacy screen. It exposes the SettingItemView
 * rows svUserId, svDeviceId, svAppName and svAppVersion, along with three guidelines, the root
 * ConstraintLayout and the title-bar binding. Each static entry point resolves
 * R.layout.personal_privacy_other_info_fragment through ViewDataBinding, which creates the
 * concrete subclass that finds the views and calls the protected constructor. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

public abstract class PersonalPrivacyOtherInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Binding object for the included title bar, distinct from a plain view field.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * Holds this layout's root ConstraintLayout, which is slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout personalPrivacyInfoManageFragmentLayout;

  @NonNull
  public final SettingItemView svAppName;

  @NonNull
  public final SettingItemView svAppVersion;

  @NonNull
  public final SettingItemView svDeviceId;

  @NonNull
  public final SettingItemView svUserId;

  /**
   * Stores the located views once each; the subclass passes 1 as the local field count.
   */
  protected PersonalPrivacyOtherInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideHorizontal, Guideline guideLeft, Guideline guideRight,
      PersonalTitleBarBinding includeTitle, ConstraintLayout personalPrivacyInfoManageFragmentLayout,
      SettingItemView svAppName, SettingItemView svAppVersion, SettingItemView svDeviceId,
      SettingItemView svUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.personalPrivacyInfoManageFragmentLayout = personalPrivacyInfoManageFragmentLayout;
    this.svAppName = svAppName;
    this.svAppVersion = svAppVersion;
    this.svDeviceId = svDeviceId;
    this.svUserId = svUserId;
  }

  /**
   * Forwards with the default component to the overload that inflates with no parent.
   */
  @NonNull
  public static PersonalPrivacyOtherInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalPrivacyOtherInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the new tree is added to root before the binding is returned.
   */
  @NonNull
  @Deprecated
  public static PersonalPrivacyOtherInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyOtherInfoFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_other_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyOtherInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyOtherInfoFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_other_info_fragment, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static PersonalPrivacyOtherInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyOtherInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalPrivacyOtherInfoFragmentBinding)bind(component, view, R.layout.personal_privacy_other_info_fragment);
  }
}
