/*
 * Typed holder for the developer-settings layout. Each public final field gives direct access to
 * one view in that layout, or to the nested title-bar binding, so screen code needs no
 * findViewById. The inflate overloads create the layout and the bind overloads attach to a root
 * that already exists. Both paths end in the ViewDataBinding base, which builds the concrete
 * subclass and fills these fields through the protected constructor. Overloads that take no
 * component use DataBindingUtil's default one.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public abstract class DeveloperSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Guidelines only supply positions that constraints attach to and draw nothing themselves.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * This is a binding object, not a view: the included title-bar layout has its own binding, and
   * its views are reached through this field.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final Button jumpPlayerBtn;

  @NonNull
  public final EditText mediaUrlEt;

  @NonNull
  public final ConstraintLayout personalDeveloperFragmentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SettingItemView svAccessibility;

  @NonNull
  public final SettingItemView svDeviceActivateInfo;

  @NonNull
  public final SettingItemView svDouyinDebug;

  /**
   * Unlike the other sv-prefixed fields, this one is a plain LinearLayout and not a
   * SettingItemView, so SettingItemView methods cannot be called on it.
   */
  @NonNull
  public final LinearLayout svJumpPlayerTestView;

  @NonNull
  public final SettingItemView svPersonalAnywhereDoor;

  @NonNull
  public final SettingItemView svPersonalAppLogTest;

  @NonNull
  public final SettingItemView svPersonalClearData;

  @NonNull
  public final SettingItemView svPersonalClearHomePageData;

  @NonNull
  public final SettingItemView svPersonalClearImageCache;

  @NonNull
  public final SettingItemView svPersonalDoraemonKit;

  @NonNull
  public final SettingItemView svPersonalExitProcess;

  @NonNull
  public final SettingItemView svPersonalFullscreenTest;

  @NonNull
  public final SettingItemView svPersonalGeckoOnline;

  @NonNull
  public final SettingItemView svPersonalKernelLog;

  @NonNull
  public final SettingItemView svPersonalPpeEnv;

  @NonNull
  public final SettingItemView svPersonalVideoSoftDecode;

  @NonNull
  public final TextView tvPersonalAwemeSdkVersion;

  @NonNull
  public final TextView tvPersonalBuildBranch;

  @NonNull
  public final TextView tvPersonalBuildCommitHash;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Only subclasses call this constructor. Each view argument is stored once and never replaced,
   * and _localFieldCount tells the base how many observable slots to reserve for change tracking.
   */
  protected DeveloperSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft,
      Guideline guideRight, PersonalTitleBarBinding includeTitle, Button jumpPlayerBtn,
      EditText mediaUrlEt, ConstraintLayout personalDeveloperFragmentLayout, ScrollView scrollView,
      SettingItemView svAccessibility, SettingItemView svDeviceActivateInfo,
      SettingItemView svDouyinDebug, LinearLayout svJumpPlayerTestView,
      SettingItemView svPersonalAnywhereDoor, SettingItemView svPersonalAppLogTest,
      SettingItemView svPersonalClearData, SettingItemView svPersonalClearHomePageData,
      SettingItemView svPersonalClearImageCache, SettingItemView svPersonalDoraemonKit,
      SettingItemView svPersonalExitProcess, SettingItemView svPersonalFullscreenTest,
      SettingItemView svPersonalGeckoOnline, SettingItemView svPersonalKernelLog,
      SettingItemView svPersonalPpeEnv, SettingItemView svPersonalVideoSoftDecode,
      TextView tvPersonalAwemeSdkVersion, TextView tvPersonalBuildBranch,
      TextView tvPersonalBuildCommitHash, TextView tvRecommendTitle) {
    // Java requires super to run first. It records the component and the root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.jumpPlayerBtn = jumpPlayerBtn;
    this.mediaUrlEt = mediaUrlEt;
    this.personalDeveloperFragmentLayout = personalDeveloperFragmentLayout;
    this.scrollView = scrollView;
    this.svAccessibility = svAccessibility;
    this.svDeviceActivateInfo = svDeviceActivateInfo;
    this.svDouyinDebug = svDouyinDebug;
    this.svJumpPlayerTestView = svJumpPlayerTestView;
    this.svPersonalAnywhereDoor = svPersonalAnywhereDoor;
    this.svPersonalAppLogTest = svPersonalAppLogTest;
    this.svPersonalClearData = svPersonalClearData;
    this.svPersonalClearHomePageData = svPersonalClearHomePageData;
    this.svPersonalClearImageCache = svPersonalClearImageCache;
    this.svPersonalDoraemonKit = svPersonalDoraemonKit;
    this.svPersonalExitProcess = svPersonalExitProcess;
    this.svPersonalFullscreenTest = svPersonalFullscreenTest;
    this.svPersonalGeckoOnline = svPersonalGeckoOnline;
    this.svPersonalKernelLog = svPersonalKernelLog;
    this.svPersonalPpeEnv = svPersonalPpeEnv;
    this.svPersonalVideoSoftDecode = svPersonalVideoSoftDecode;
    this.tvPersonalAwemeSdkVersion = tvPersonalAwemeSdkVersion;
    this.tvPersonalBuildBranch = tvPersonalBuildBranch;
    this.tvPersonalBuildCommitHash = tvPersonalBuildCommitHash;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  /**
   * Goes through the deprecated two-argument overload, so the layout is inflated with no parent
   * and attachToRoot false, and the caller must add the root to a hierarchy.
   */
  @NonNull
  public static DeveloperSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows standard LayoutInflater rules: with attachToRoot true the new view is added to root,
   * and with a null root the layout params of the XML root are not applied.
   */
  @NonNull
  public static DeveloperSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeveloperSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates developer_settings_fragment through DataBindingUtil, which chooses
    // the binding class for that layout id.
    return ViewDataBinding.<DeveloperSettingsFragmentBinding>inflateInternal(inflater, R.layout.developer_settings_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeveloperSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeveloperSettingsFragmentBinding>inflateInternal(inflater, R.layout.developer_settings_fragment, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from developer_settings_fragment, because the base
   * matches the binding by that layout id.
   */
  public static DeveloperSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeveloperSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeveloperSettingsFragmentBinding)bind(component, view, R.layout.developer_settings_fragment);
  }
}
