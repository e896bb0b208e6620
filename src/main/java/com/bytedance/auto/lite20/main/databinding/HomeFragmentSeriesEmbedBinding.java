/*
 * Gives typed access to the three views of the home_fragment_series_embed layout: a fragment
 * container, a guideline and a plain view. It also provides the static entry points that create or
 * attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload ends in ViewDataBinding.bind. When the caller gives no
 * component, DataBindingUtil's default component is used.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite20.main.R;

/**
 * The root layout is not exposed as a field. Only these three child views are.
 */
public abstract class HomeFragmentSeriesEmbedBinding extends ViewDataBinding {
  public final FragmentContainerView fcHomeSeriesFeeder;

  public final Guideline glHomeTopCenter;

  public final View vVirtualTitleBar;

  /**
   * Stores each view as given. Any field is only as correct as the order in which the subclass
   * passes its slots.
   */
  protected HomeFragmentSeriesEmbedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcHomeSeriesFeeder, Guideline glHomeTopCenter,
      View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcHomeSeriesFeeder = fcHomeSeriesFeeder;
    this.glHomeTopCenter = glHomeTopCenter;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static HomeFragmentSeriesEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSeriesEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent supplies the root's layout params, and attachToRoot decides whether the root is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSeriesEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSeriesEmbedBinding>inflateInternal(inflater, R.layout.home_fragment_series_embed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSeriesEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, so the caller must add it to a container.
    return ViewDataBinding.<HomeFragmentSeriesEmbedBinding>inflateInternal(inflater, R.layout.home_fragment_series_embed, null, false, component);
  }

  public static HomeFragmentSeriesEmbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSeriesEmbedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a home_fragment_series_embed layout. The result of ViewDataBinding.bind
    // is cast to this type.
    return (HomeFragmentSeriesEmbedBinding)bind(component, view, R.layout.home_fragment_series_embed);
  }
}
