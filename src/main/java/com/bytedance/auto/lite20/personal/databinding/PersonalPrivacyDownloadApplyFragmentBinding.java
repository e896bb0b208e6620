/*
 * Holds typed references to the views of the personal-information download request layout (the
 * e-mail field, the apply button and the included title bar binding) plus the bound view model.
 * The static factories either inflate the layout or wrap a view that is already inflated, and each
 * overload without a component argument passes DataBindingUtil's default component to its sibling.
 * The concrete subclass fills the fields through the protected constructor and implements setVm
 * along with the update logic.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding;
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel;

/**
 * Personal-information download request: the e-mail address and the apply button.
 */
public abstract class PersonalPrivacyDownloadApplyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInfoDownload;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * Null until a view model is supplied.
   */
  @Bindable
  protected PersonalPrivacySettingsViewModel mVm;

  /**
   * _localFieldCount is how many observable slots the subclass watches. The three views are stored
   * unchanged, so the subclass must pass them in this parameter order.
   */
  protected PersonalPrivacyDownloadApplyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnInfoDownload,
      EditText etEmail,
      PersonalTitleBarBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoDownload = btnInfoDownload;
    this.etEmail = etEmail;
    this.includeTitle = includeTitle;
  }

  /**
   * Implemented by the concrete subclass, and null is accepted.
   */
  public abstract void setVm(@Nullable PersonalPrivacySettingsViewModel vm);

  @Nullable
  public PersonalPrivacySettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PersonalPrivacyDownloadApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyDownloadApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<PersonalPrivacyDownloadApplyFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_download_apply_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalPrivacyDownloadApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacyDownloadApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root gets no layout params from a parent and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<PersonalPrivacyDownloadApplyFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_download_apply_fragment, null, false, component);
  }

  public static PersonalPrivacyDownloadApplyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacyDownloadApplyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the personal_privacy_download_apply_fragment
    // layout.
    return (PersonalPrivacyDownloadApplyFragmentBinding)bind(component, view, R.layout.personal_privacy_download_apply_fragment);
  }
}
