/*
 * Gives typed access to the privacy information-collection layout: the included title bar binding
 * and two SettingItemView rows, one for traceless search and one for traceless reading. There is
 * no view model variable. The concrete subclass wires only the title bar, and the static factories
 * inflate the layout or wrap an existing view, with DataBindingUtil's default component used when
 * none is given.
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
 * Information-collection switches: traceless search and traceless reading.
 */
public abstract class PersonalPrivacyInfoCollectFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final SettingItemView svTracelessRead;

  @NonNull
  public final SettingItemView svTracelessSearch;

  /**
   * _localFieldCount goes to ViewDataBinding, and the views are stored unchanged. The subclass
   * passes the reading row before the search row, matching this parameter order.
   */
  protected PersonalPrivacyInfoCollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalTitleBarBinding includeTitle,
      SettingItemView svTracelessRead,
      SettingItemView svTracelessSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.svTracelessRead = svTracelessRead;
    this.svTracelessSearch = svTracelessSearch;
  }

  @NonNull
  public static PersonalPrivacyInfoCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates personal_privacy_info_collect_fragment into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<PersonalPrivacyInfoCollectFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_collect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalPrivacyInfoCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyInfoCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<PersonalPrivacyInfoCollectFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_info_collect_fragment, null, false, component);
  }

  public static PersonalPrivacyInfoCollectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyInfoCollectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the information-collection layout.
    return (PersonalPrivacyInfoCollectFragmentBinding)bind(component, view, R.layout.personal_privacy_info_collect_fragment);
  }
}
