/*
 * Declares the view fields and the vm variable for the motor detail layout. It also provides
 * static entry points that either inflate that layout or attach to a view that already exists.
 * Every inflate overload ends in inflateInternal with the same layout resource, and the shorter
 * overloads pass the default binding component. setVm is left to a subclass, while getVm reads the
 * protected mVm field.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel;

public abstract class ImmerseChildMotorDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView motorAllContents;

  @NonNull
  public final TextView motorCarModelName;

  @NonNull
  public final TextView motorExplainCarModel;

  /**
   * Protected so the subclass's setVm can store it; getVm returns the value stored last, or null
   * before any set.
   */
  @Bindable
  protected ImmerseItemViewModel mVm;

  /**
   * The subclass passes views it has already cast; _localFieldCount is the number of observable
   * slots the subclass tracks.
   */
  protected ImmerseChildMotorDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView motorAllContents, TextView motorCarModelName,
      TextView motorExplainCarModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motorAllContents = motorAllContents;
    this.motorCarModelName = motorCarModelName;
    this.motorExplainCarModel = motorExplainCarModel;
  }

  public abstract void setVm(@Nullable ImmerseItemViewModel vm);

  @Nullable
  public ImmerseItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ImmerseChildMotorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, so the inflated view has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseChildMotorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseChildMotorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads inflate the same layout resource; the type argument fixes the
    // returned binding type.
    return ViewDataBinding.<ImmerseChildMotorDetailFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_motor_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseChildMotorDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseChildMotorDetailFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_motor_detail_fragment, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ImmerseChildMotorDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseChildMotorDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImmerseChildMotorDetailFragmentBinding)bind(component, view, R.layout.immerse_child_motor_detail_fragment);
  }
}
