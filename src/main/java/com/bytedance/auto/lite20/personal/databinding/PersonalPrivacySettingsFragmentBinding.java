/*
 * Typed handle to the views of the privacy settings screen layout: a title bar, three section
 * headings, and SettingItemView rows inside a scroll view, positioned with four guidelines. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the settings layout id, and every
 * bind overload ends in ViewDataBinding.bind. The concrete subclass for the layout then calls the
 * protected constructor to fill the final fields. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

public abstract class PersonalPrivacySettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  /**
   * Unlike the other three guidelines, this one has a binding applied to it: the subclass passes
   * it to titleAnchor on its first pass.
   */
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Included title bar binding; the subclass forwards lifecycle owner, invalidation and rebinds to
   * it.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * Filled with the layout's root view, so callers can reach the root through this field as well
   * as through getRoot().
   */
  @NonNull
  public final ConstraintLayout personalPrivacySettingsFragmentLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Fields here and in the constructor run in alphabetical order, which differs from the slot
   * order the subclass reads them from, so arguments must be matched by name.
   */
  @NonNull
  public final SettingItemView svPersonalInfoCollect;

  @NonNull
  public final SettingItemView svPersonalInfoDownload;

  @NonNull
  public final SettingItemView svPersonalInfoManage;

  @NonNull
  public final SettingItemView svPersonalPrivacyPermission;

  @NonNull
  public final SettingItemView svPersonalPrivacyProtocol;

  @NonNull
  public final SettingItemView svPersonalPrivacyThirdParty;

  @NonNull
  public final SettingItemView svPersonalRecommendClearHistory;

  @NonNull
  public final SettingItemView svPersonalRecommendPersonalize;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Called once by the subclass with views taken from its mapped array; _localFieldCount counts
   * the observed fields the subclass registers.
   */
  protected PersonalPrivacySettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft,
      Guideline guideRight, PersonalTitleBarBinding includeTitle,
      ConstraintLayout personalPrivacySettingsFragmentLayout, ScrollView scrollView,
      SettingItemView svPersonalInfoCollect, SettingItemView svPersonalInfoDownload,
      SettingItemView svPersonalInfoManage, SettingItemView svPersonalPrivacyPermission,
      SettingItemView svPersonalPrivacyProtocol, SettingItemView svPersonalPrivacyThirdParty,
      SettingItemView svPersonalRecommendClearHistory,
      SettingItemView svPersonalRecommendPersonalize, TextView tvInfoTitle, TextView tvPrivacyTitle,
      TextView tvRecommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.personalPrivacySettingsFragmentLayout = personalPrivacySettingsFragmentLayout;
    this.scrollView = scrollView;
    this.svPersonalInfoCollect = svPersonalInfoCollect;
    this.svPersonalInfoDownload = svPersonalInfoDownload;
    this.svPersonalInfoManage = svPersonalInfoManage;
    this.svPersonalPrivacyPermission = svPersonalPrivacyPermission;
    this.svPersonalPrivacyProtocol = svPersonalPrivacyProtocol;
    this.svPersonalPrivacyThirdParty = svPersonalPrivacyThirdParty;
    this.svPersonalRecommendClearHistory = svPersonalRecommendClearHistory;
    this.svPersonalRecommendPersonalize = svPersonalRecommendPersonalize;
    this.tvInfoTitle = tvInfoTitle;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @NonNull
  public static PersonalPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated for callers; the component-free overloads above delegate here with the
    // default component.
    return ViewDataBinding.<PersonalPrivacySettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacySettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_settings_fragment, null, false, component);
  }

  public static PersonalPrivacySettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacySettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must belong to the settings layout.
    return (PersonalPrivacySettingsFragmentBinding)bind(component, view, R.layout.personal_privacy_settings_fragment);
  }
}
