/*
 * Declares the typed view handles for the account settings screen and the static entry points that
 * create them. Every inflate and bind overload funnels into the data binding library with this
 * layout's resource id, passing the library's default component when the caller gives none; the
 * library's mapper returns the concrete subclass that fills these fields. The includeTitle handle
 * is a nested binding for the title bar, so the screen and its title keep separate pending state.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

public abstract class PersonalAccountSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Nested binding for the included title bar; its views are reached through this handle rather
   * than as fields here.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final RecyclerView rvAccountList;

  @NonNull
  public final SettingItemView svMobile;

  @NonNull
  public final SettingItemView svUnregister;

  @NonNull
  public final TextView tvAccountsTag;

  @NonNull
  public final TextView tvMoreTag;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete subclass passes
   * 1, the one slot being the included title binding.
   */
  protected PersonalAccountSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft,
      Guideline guideRight, PersonalTitleBarBinding includeTitle, RecyclerView rvAccountList,
      SettingItemView svMobile, SettingItemView svUnregister, TextView tvAccountsTag,
      TextView tvMoreTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.rvAccountList = rvAccountList;
    this.svMobile = svMobile;
    this.svUnregister = svUnregister;
    this.tvAccountsTag = tvAccountsTag;
    this.tvMoreTag = tvMoreTag;
  }

  @NonNull
  public static PersonalAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
    // only supplies layout params, and the returned binding always wraps the inflated layout's own
    // root.
    return ViewDataBinding.<PersonalAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_account_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalAccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so no parent layout params are applied and
    // the view is left detached.
    return ViewDataBinding.<PersonalAccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.personal_account_settings_fragment, null, false, component);
  }

  public static PersonalAccountSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalAccountSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves a view already inflated from this layout; the lookup is keyed by this layout id, so
    // the cast holds only for views from that layout.
    return (PersonalAccountSettingsFragmentBinding)bind(component, view, R.layout.personal_account_settings_fragment);
  }
}
