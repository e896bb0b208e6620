/*
 * Typed access to the personal_settings_fragment layout: an included title-bar binding and five
 * SettingItemView rows, with no bindable variables. The static inflate and bind overloads all go
 * through ViewDataBinding with this layout id, and the forms without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves the views and wires the
 * included binding in as a child, so refreshes and pending checks pass through to it.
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
 * The settings page: title bar and the rows for privacy settings, agreement, privacy policy, community policy and about.
 */
public abstract class PersonalSettingsFragmentBinding extends ViewDataBinding {
  /**
   * A child binding for the included title bar rather than a view. Its views are reached as
   * includeTitle.btnBack and so on, and its root through includeTitle.getRoot().
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final SettingItemView svAbout;

  @NonNull
  public final SettingItemView svAgreement;

  @NonNull
  public final SettingItemView svCommunityPolicy;

  @NonNull
  public final SettingItemView svPrivacy;

  @NonNull
  public final SettingItemView svPrivacySettings;

  /**
   * The subclass passes 1 for _localFieldCount, because the included binding is watched as local
   * field 0.
   */
  protected PersonalSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalTitleBarBinding includeTitle,
      SettingItemView svAbout,
      SettingItemView svAgreement,
      SettingItemView svCommunityPolicy,
      SettingItemView svPrivacy,
      SettingItemView svPrivacySettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.svAbout = svAbout;
    this.svAgreement = svAgreement;
    this.svCommunityPolicy = svCommunityPolicy;
    this.svPrivacy = svPrivacy;
    this.svPrivacySettings = svPrivacySettings;
  }

  @NonNull
  public static PersonalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding registered for this layout id. The parent is used for layout params and
    // only receives the inflated tree when attachToRoot is true.
    return ViewDataBinding.<PersonalSettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<PersonalSettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_settings_fragment, null, false, component);
  }

  public static PersonalSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a personal_settings_fragment layout.
    return (PersonalSettingsFragmentBinding)bind(component, view, R.layout.personal_settings_fragment);
  }
}
