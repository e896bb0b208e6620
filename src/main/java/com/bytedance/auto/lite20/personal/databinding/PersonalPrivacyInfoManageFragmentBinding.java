/*
 * Declares the typed view holder for the privacy-info management screen. Its fields are three
 * SettingItemView rows, three guidelines, the root ConstraintLayout and the nested title-bar
 * binding. All static entry points resolve R.layout.personal_privacy_info_manage_fragment through
 * ViewDataBinding, which builds the concrete subclass; that subclass finds the views and feeds
 * them to the protected constructor. The overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class PersonalPrivacyInfoManageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Nested binding for the included title bar, whose views are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * Holds this layout's root ConstraintLayout, which sits in slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout personalPrivacyInfoManageFragmentLayout;

  @NonNull
  public final SettingItemView svAccountInfo;

  @NonNull
  public final SettingItemView svOtherInfo;

  @NonNull
  public final SettingItemView svSearchHistory;

  /**
   * Only stores the views; finding and casting them is the subclass's job. The local field count
   * is handed unchanged to the base class.
   */
  protected PersonalPrivacyInfoManageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideHorizontal, Guideline guideLeft, Guideline guideRight,
      PersonalTitleBarBinding includeTitle, ConstraintLayout personalPrivacyInfoManageFragmentLayout,
      SettingItemView svAccountInfo, SettingItemView svOtherInfo, SettingItemView svSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.personalPrivacyInfoManageFragmentLayout = personalPrivacyInfoManageFragmentLayout;
    this.svAccountInfo = svAccountInfo;
    this.svOtherInfo = svOtherInfo;
    this.svSearchHistory = svSearchHistory;
  }

  /**
   * Inflates with a null parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static PersonalPrivacyInfoManageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies the default component. When attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static PersonalPrivacyInfoManageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoManageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyInfoManageFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_manage_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoManageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacyInfoManageFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_manage_fragment, null, false, component);
  }

  /**
   * Binds an existing view tree; the overload below fixes the layout id to
   * personal_privacy_info_manage_fragment.
   */
  public static PersonalPrivacyInfoManageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyInfoManageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PersonalPrivacyInfoManageFragmentBinding)bind(component, view, R.layout.personal_privacy_info_manage_fragment);
  }
}
