/*
 * Abstract data binding for the device activation info layout, which exposes six text views as
 * title and value pairs. The concrete subclass passes the views to the constructor. The inflate
 * and bind methods all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * personal_device_activate_info layout id. Methods without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so there is one path through the runtime whichever method
 * a caller chooses.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;

public abstract class PersonalDeviceActivateInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateUuid;

  @NonNull
  public final TextView activateUuidTitle;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceIdTitle;

  @NonNull
  public final TextView deviceUuid;

  @NonNull
  public final TextView deviceUuidTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * PersonalDeviceActivateInfoBindingImpl passes 0.
   */
  protected PersonalDeviceActivateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activateUuid, TextView activateUuidTitle, TextView deviceId,
      TextView deviceIdTitle, TextView deviceUuid, TextView deviceUuidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateUuid = activateUuid;
    this.activateUuidTitle = activateUuidTitle;
    this.deviceId = deviceId;
    this.deviceIdTitle = deviceIdTitle;
    this.deviceUuid = deviceUuid;
    this.deviceUuidTitle = deviceUuidTitle;
  }

  @NonNull
  public static PersonalDeviceActivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalDeviceActivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDeviceActivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument lets inflateInternal return the binding without a cast at the call
    // site; attaching follows attachToRoot.
    return ViewDataBinding.<PersonalDeviceActivateInfoBinding>inflateInternal(inflater, R.layout.personal_device_activate_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalDeviceActivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalDeviceActivateInfoBinding>inflateInternal(inflater, R.layout.personal_device_activate_info, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static PersonalDeviceActivateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDeviceActivateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime picks the binding class from the layout id; the cast assumes that the class
    // found for this layout is this type.
    return (PersonalDeviceActivateInfoBinding)bind(component, view, R.layout.personal_device_activate_info);
  }
}
