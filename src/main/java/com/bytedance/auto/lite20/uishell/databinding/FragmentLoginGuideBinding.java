/*
 * Declares typed view handles for the login-guide layout and the static factories that create or
 * attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login_guide, and each bind overload goes through the base bind with that same
 * layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent()
 * instead. The view fields are final and set once in the protected constructor, which a concrete
 * subclass calls with views taken from the inflated tree.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;

public abstract class FragmentLoginGuideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBtnAreaBg;

  @NonNull
  public final View vLine;

  /**
   * Receives the views in the order the subclass resolves them; _localFieldCount is the number of
   * observable fields that the subclass tracks.
   */
  protected FragmentLoginGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNegative, Button btnPositive, ConstraintLayout clRoot, TextView tvTitle,
      View vBtnAreaBg, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.vBtnAreaBg = vBtnAreaBg;
    this.vLine = vLine;
  }

  @NonNull
  @Deprecated
  public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params, and the view is added to it only when attachToParent is true.
    return ViewDataBinding.<FragmentLoginGuideBinding>inflateInternal(inflater, R.layout.fragment_login_guide, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated form, which fills in the default component.
    return FragmentLoginGuideBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is left unattached and gets no container layout
    // params.
    return FragmentLoginGuideBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginGuideBinding>inflateInternal(inflater, R.layout.fragment_login_guide, null, false, component);
  }

  public static FragmentLoginGuideBinding bind(@NonNull View view) {
    return FragmentLoginGuideBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast expects a view inflated
    // from fragment_login_guide.
    return (FragmentLoginGuideBinding)bind(component, view, R.layout.fragment_login_guide);
  }
}
