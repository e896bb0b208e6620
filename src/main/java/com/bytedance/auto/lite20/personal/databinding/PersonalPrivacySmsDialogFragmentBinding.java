/*
 * Typed handle to the views of the SMS code dialog layout, plus a bindable slot for a
 * PersonalPrivacySettingsViewModel. The inflate overloads lead to ViewDataBinding.inflateInternal
 * and the bind overloads to ViewDataBinding.bind, both with the dialog layout id. The concrete
 * subclass then fills the view fields through the protected constructor. The model is supplied
 * through setVm and read back with getVm.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.vm.PersonalPrivacySettingsViewModel;

public abstract class PersonalPrivacySmsDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearInputCodeBtn;

  @NonNull
  public final View editBg;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView sendSmsBtn;

  @NonNull
  public final EditText smsCodeEditText;

  @NonNull
  public final TextView title;

  /**
   * Holds the model last given to the binding; it is null until something assigns it, and getVm
   * returns it as is.
   */
  @Bindable
  protected PersonalPrivacySettingsViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments come
   * from its mapped array.
   */
  protected PersonalPrivacySmsDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearInputCodeBtn, View editBg, Button leftBtn,
      TextView message, Button rightBtn, TextView sendSmsBtn, EditText smsCodeEditText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearInputCodeBtn = clearInputCodeBtn;
    this.editBg = editBg;
    this.leftBtn = leftBtn;
    this.message = message;
    this.rightBtn = rightBtn;
    this.sendSmsBtn = sendSmsBtn;
    this.smsCodeEditText = smsCodeEditText;
    this.title = title;
  }

  /**
   * Abstract: storing the model and any rebind it triggers are left to the concrete subclass.
   */
  public abstract void setVm(@Nullable PersonalPrivacySettingsViewModel vm);

  @Nullable
  public PersonalPrivacySettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PersonalPrivacySmsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalPrivacySmsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySmsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacySmsDialogFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_sms_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySmsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacySmsDialogFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_sms_dialog_fragment, null, false, component);
  }

  public static PersonalPrivacySmsDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacySmsDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from the dialog layout.
    return (PersonalPrivacySmsDialogFragmentBinding)bind(component, view, R.layout.personal_privacy_sms_dialog_fragment);
  }
}
