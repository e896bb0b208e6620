/*
 * Gives typed access to home_fragment_secondary and its bindable HomeSecondaryViewModel variable
 * vm. The views are a back control, a BeginnerView, a loading status view, a RecyclerView, a title
 * TextView and a plain view named vVirtualTitleBar. Subclasses receive the six views in the
 * protected constructor and must implement setVm, while getVm returns the stored field. Inflate
 * overloads load R.layout.home_fragment_secondary and bind overloads wrap an existing root, each
 * using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.page.HomeSecondaryViewModel;
import com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

/**
 * Binding for home_fragment_secondary: a secondary list under a title bar, with its loading state.
 */
public abstract class HomeFragmentSecondaryBinding extends ViewDataBinding {
  @NonNull
  public final BackView btnBack;

  @NonNull
  public final BeginnerView bv;

  @NonNull
  public final LoadingStatusView lsvHomeSecondary;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * Written only by the subclass's setVm; it stays null until a model is set, and getVm returns
   * null until then.
   */
  @Bindable
  protected HomeSecondaryViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks;
   * HomeFragmentSecondaryBindingImpl passes 1, for the title LiveData.
   */
  protected HomeFragmentSecondaryBinding(Object _bindingComponent, View _root, int _localFieldCount, BackView btnBack, BeginnerView bv, LoadingStatusView lsvHomeSecondary, RecyclerView rv, TextView tvTitle, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.bv = bv;
    this.lsvHomeSecondary = lsvHomeSecondary;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  /**
   * HomeFragmentSecondaryBindingImpl stores the model in mVm, marks it dirty and schedules a
   * rebind; null is accepted and leads to a null title.
   */
  public abstract void setVm(@Nullable HomeSecondaryViewModel vm);

  @Nullable
  public HomeSecondaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HomeFragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSecondaryBinding>inflateInternal(inflater, R.layout.home_fragment_secondary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentSecondaryBinding>inflateInternal(inflater, R.layout.home_fragment_secondary, null, false, component);
  }

  public static HomeFragmentSecondaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSecondaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes ViewDataBinding.bind returned
    // this type.
    return (HomeFragmentSecondaryBinding)bind(component, view, R.layout.home_fragment_secondary);
  }
}
