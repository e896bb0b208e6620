/*
 * Gives typed access to the six views of the home_fragment_soda layout: two fragment containers, a
 * guideline, a text view, a constraint-based loading view and a plain view. It also provides the
 * static entry points that create or attach a binding for it. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload funnels into
 * ViewDataBinding.bind. DataBindingUtil's default component is used whenever none is given.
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
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.main.R;

/**
 * Holds references only. Instances come from the static factories, which return a concrete
 * subclass that has already found the views.
 */
public abstract class HomeFragmentSodaBinding extends ViewDataBinding {
  public final FragmentContainerView fcvAccountTip;

  public final Guideline glHomeTopCenter;

  public final TextView homeTxMusicModeSelect;

  public final LoadingStatusViewConstraint loadingRoot;

  public final FragmentContainerView musicFeedFragment;

  public final View vVirtualTitleBar;

  /**
   * Keeps each view exactly as passed. Two arguments share the FragmentContainerView type, so
   * swapping their order would still compile but would fill the wrong fields.
   */
  protected HomeFragmentSodaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvAccountTip, Guideline glHomeTopCenter,
      TextView homeTxMusicModeSelect, LoadingStatusViewConstraint loadingRoot,
      FragmentContainerView musicFeedFragment, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvAccountTip = fcvAccountTip;
    this.glHomeTopCenter = glHomeTopCenter;
    this.homeTxMusicModeSelect = homeTxMusicModeSelect;
    this.loadingRoot = loadingRoot;
    this.musicFeedFragment = musicFeedFragment;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static HomeFragmentSodaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSodaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, its layout params apply to the root, and attachToRoot controls
    // whether the root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSodaBinding>inflateInternal(inflater, R.layout.home_fragment_soda, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<HomeFragmentSodaBinding>inflateInternal(inflater, R.layout.home_fragment_soda, null, false, component);
  }

  public static HomeFragmentSodaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSodaBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a home_fragment_soda layout. The result of ViewDataBinding.bind is cast
    // to this type.
    return (HomeFragmentSodaBinding)bind(component, view, R.layout.home_fragment_soda);
  }
}
