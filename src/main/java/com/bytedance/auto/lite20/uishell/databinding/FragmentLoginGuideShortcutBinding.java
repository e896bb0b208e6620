/*
 * Declares typed view handles for the shortcut variant of the login-guide layout, with factories
 * that inflate or bind it. Every path uses R.layout.fragment_login_guide_shortcut. The inflate
 * overloads reach ViewDataBinding.inflateInternal, and the bind overloads reach the base bind.
 * Where the caller gives no component, DataBindingUtil.getDefaultComponent() is passed in. The six
 * final view fields are assigned once in the protected constructor, which a concrete subclass
 * calls with views found in the inflated tree.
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

public abstract class FragmentLoginGuideShortcutBinding extends ViewDataBinding {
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
   * The subclass supplies the views in this parameter order; _localFieldCount tells the base class
   * how many observable fields that subclass registers.
   */
  protected FragmentLoginGuideShortcutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNegative, Button btnPositive, ConstraintLayout clRoot,
      TextView tvTitle, View vBtnAreaBg, View vLine) {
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
  public static FragmentLoginGuideShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The view is added to parent only when attachToParent is true; otherwise parent only supplies
    // layout params.
    return ViewDataBinding.<FragmentLoginGuideShortcutBinding>inflateInternal(inflater, R.layout.fragment_login_guide_shortcut, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginGuideShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers do not need to supply one.
    return FragmentLoginGuideShortcutBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginGuideShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached to any container.
    return FragmentLoginGuideShortcutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginGuideShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument inflate but with an explicit component, a null parent and no
    // attach.
    return ViewDataBinding.<FragmentLoginGuideShortcutBinding>inflateInternal(inflater, R.layout.fragment_login_guide_shortcut, null, false, component);
  }

  public static FragmentLoginGuideShortcutBinding bind(@NonNull View view) {
    return FragmentLoginGuideShortcutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginGuideShortcutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from fragment_login_guide_shortcut, since the base bind
    // resolves the binding by that layout id.
    return (FragmentLoginGuideShortcutBinding)bind(component, view, R.layout.fragment_login_guide_shortcut);
  }
}
