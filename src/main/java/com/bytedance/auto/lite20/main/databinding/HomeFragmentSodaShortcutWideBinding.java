/*
 * Declares typed references to the views of the wide Soda shortcut layout, plus static factories.
 * The fields are the same seven as in the narrow binding but are tied to
 * R.layout.home_fragment_soda_shortcut_wide. Each inflate overload ends in inflateInternal, and
 * the runtime-built subclass fills the fields through the protected constructor. bind wraps a view
 * tree that was already inflated from this layout.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for home_fragment_soda_shortcut_wide: the wide Soda window.
 */
public abstract class HomeFragmentSodaShortcutWideBinding extends ViewDataBinding {
  /**
   * Like every field here, this is set once from the subclass's mapped bindings array and never
   * changes.
   */
  @NonNull
  public final MusicFuncBtnView homeIcFullscreen;

  @NonNull
  public final ImageView homeIcSodaMusic;

  @NonNull
  public final Group homeSodaMusicTitleBar;

  @NonNull
  public final TextView homeSodaMusicTx;

  @NonNull
  public final LoadingStatusViewConstraint loadingStatusView;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  @NonNull
  public final ViewPager2 vpSoda;

  /**
   * Only the generated subclass calls this; its argument order must match the field order that its
   * bindings[i] casts follow.
   */
  protected HomeFragmentSodaShortcutWideBinding(Object _bindingComponent, View _root, int _localFieldCount, MusicFuncBtnView homeIcFullscreen, ImageView homeIcSodaMusic, Group homeSodaMusicTitleBar, TextView homeSodaMusicTx, LoadingStatusViewConstraint loadingStatusView, SmartRefreshLayout rlPlayList, ViewPager2 vpSoda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIcFullscreen = homeIcFullscreen;
    this.homeIcSodaMusic = homeIcSodaMusic;
    this.homeSodaMusicTitleBar = homeSodaMusicTitleBar;
    this.homeSodaMusicTx = homeSodaMusicTx;
    this.loadingStatusView = loadingStatusView;
    this.rlPlayList = rlPlayList;
    this.vpSoda = vpSoda;
  }

  @NonNull
  public static HomeFragmentSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout params are not resolved
    // against a container, and the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding the runtime creates; the wide
    // layout has its own id, separate from the narrow one.
    return ViewDataBinding.<HomeFragmentSodaShortcutWideBinding>inflateInternal(inflater, R.layout.home_fragment_soda_shortcut_wide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<HomeFragmentSodaShortcutWideBinding>inflateInternal(inflater, R.layout.home_fragment_soda_shortcut_wide, null, false, component);
  }

  public static HomeFragmentSodaShortcutWideBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentSodaShortcutWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding to build for the given view; the cast narrows
    // the general ViewDataBinding it returns.
    return (HomeFragmentSodaShortcutWideBinding)bind(component, view, R.layout.home_fragment_soda_shortcut_wide);
  }
}
