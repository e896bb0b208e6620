/*
 * Declares the view-holding half of the uishell_title_bar data binding: a back button and a title
 * text, fixed at construction. Every factory here defers to the data binding library, which
 * inflates or binds the layout and returns a concrete subclass. The overloads without a component
 * fill in DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

public abstract class UishellTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final BackView btnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, handed to
   * ViewDataBinding for its change tracking.
   */
  protected UishellTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView btnBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UishellTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.uishell_title_bar into root as attachToRoot says and returns the binding
    // the library creates for that layout.
    return ViewDataBinding.<UishellTitleBarBinding>inflateInternal(inflater, R.layout.uishell_title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UishellTitleBarBinding>inflateInternal(inflater, R.layout.uishell_title_bar, null, false, component);
  }

  public static UishellTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so this depends on the library mapping this layout id to a
    // UishellTitleBarBinding subclass.
    return (UishellTitleBarBinding)bind(component, view, R.layout.uishell_title_bar);
  }
}
