/*
 * Gives typed access to the views of the home_fragment_secondary_hot layout, including a
 * RecyclerView. It also provides static entry points that create or attach a binding for it. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload funnels into ViewDataBinding.bind. DataBindingUtil's default component stands in
 * whenever no component is given. The subclass finds the views and passes them to the protected
 * constructor, which keeps each one in a final field.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

/**
 * Instances come from the static factories, which return the concrete subclass after it has found
 * every view.
 */
public abstract class HomeFragmentSecondaryHotBinding extends ViewDataBinding {
  public final BackView btnBack;

  public final BeginnerView bv;

  public final Guideline glHomeTopCenter;

  public final LoadingStatusView lsvHomeSecondaryHot;

  public final RecyclerView rv;

  public final TextView tvTitle;

  public final View vVirtualTitleBar;

  /**
   * Only stores its arguments. Which view lands in which field depends on the argument order the
   * subclass uses.
   */
  protected HomeFragmentSecondaryHotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackView btnBack, BeginnerView bv, Guideline glHomeTopCenter,
      LoadingStatusView lsvHomeSecondaryHot, RecyclerView rv, TextView tvTitle,
      View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.bv = bv;
    this.glHomeTopCenter = glHomeTopCenter;
    this.lsvHomeSecondaryHot = lsvHomeSecondaryHot;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static HomeFragmentSecondaryHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSecondaryHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout params apply to the root. attachToRoot controls whether
    // the root is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSecondaryHotBinding>inflateInternal(inflater, R.layout.home_fragment_secondary_hot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root to a parent
    // itself.
    return ViewDataBinding.<HomeFragmentSecondaryHotBinding>inflateInternal(inflater, R.layout.home_fragment_secondary_hot, null, false, component);
  }

  public static HomeFragmentSecondaryHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSecondaryHotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of a home_fragment_secondary_hot layout. The result of
    // ViewDataBinding.bind is cast to this type.
    return (HomeFragmentSecondaryHotBinding)bind(component, view, R.layout.home_fragment_secondary_hot);
  }
}
