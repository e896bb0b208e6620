/*
 * Gives typed access to the title bar binding and the image view of the download example layout.
 * The layout declares no variables, so the concrete subclass only wires the title bar. The static
 * factories inflate the layout or wrap an existing view, and each overload without a component
 * passes DataBindingUtil's default one.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding;

/**
 * Shows an example of the downloaded personal information.
 */
public abstract class PersonalPrivacyDownloadExampleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivExample;

  /**
   * _localFieldCount is passed up to ViewDataBinding. Both views are stored unchanged in parameter
   * order.
   */
  protected PersonalPrivacyDownloadExampleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalTitleBarBinding includeTitle,
      ImageView ivExample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivExample = ivExample;
  }

  @NonNull
  public static PersonalPrivacyDownloadExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyDownloadExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates personal_privacy_download_example_fragment into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<PersonalPrivacyDownloadExampleFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_download_example_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalPrivacyDownloadExampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyDownloadExampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<PersonalPrivacyDownloadExampleFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_download_example_fragment, null, false, component);
  }

  public static PersonalPrivacyDownloadExampleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyDownloadExampleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the example layout.
    return (PersonalPrivacyDownloadExampleFragmentBinding)bind(component, view, R.layout.personal_privacy_download_example_fragment);
  }
}
