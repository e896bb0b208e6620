/*
 * Gives typed access to the views of the home_fragment_secondary_douyin layout, plus static entry
 * points that create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. Any overload called without a component passes DataBindingUtil's default
 * component. A concrete subclass finds the views and hands them to the protected constructor,
 * which stores each one once in a final field.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

/**
 * Callers get instances through the static factories below rather than the protected constructor,
 * because the subclass has to find the views first.
 */
public abstract class HomeFragmentSecondaryDouyinBinding extends ViewDataBinding {
  public final BackView btnBack;

  public final BeginnerView bv;

  public final FrameLayout flDouyinListContainer;

  public final Guideline glHomeTopCenter;

  public final LoadingStatusView lsvHomeSecondary;

  public final TextView tvTitle;

  public final View vVirtualTitleBar;

  /**
   * The local field count goes straight to ViewDataBinding. Each view argument is stored
   * unchanged, so a field refers to whatever view the subclass found for it.
   */
  protected HomeFragmentSecondaryDouyinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackView btnBack, BeginnerView bv, FrameLayout flDouyinListContainer, Guideline glHomeTopCenter,
      LoadingStatusView lsvHomeSecondary, TextView tvTitle, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.bv = bv;
    this.flDouyinListContainer = flDouyinListContainer;
    this.glHomeTopCenter = glHomeTopCenter;
    this.lsvHomeSecondary = lsvHomeSecondary;
    this.tvTitle = tvTitle;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static HomeFragmentSecondaryDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload further
    // down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSecondaryDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent gives the layout's root its layout params. attachToRoot then decides
    // whether the root is also added to that parent.
    return ViewDataBinding.<HomeFragmentSecondaryDouyinBinding>inflateInternal(inflater, R.layout.home_fragment_secondary_douyin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a parent itself.
    return ViewDataBinding.<HomeFragmentSecondaryDouyinBinding>inflateInternal(inflater, R.layout.home_fragment_secondary_douyin, null, false, component);
  }

  public static HomeFragmentSecondaryDouyinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSecondaryDouyinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a home_fragment_secondary_douyin layout. The binding that
    // ViewDataBinding.bind returns is cast to this type.
    return (HomeFragmentSecondaryDouyinBinding)bind(component, view, R.layout.home_fragment_secondary_douyin);
  }
}
