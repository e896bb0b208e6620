/*
 * Gives callers a typed handle on home_fragment_list and exposes four child views as final fields:
 * a BeginnerView, a FadedSlideBgView, a LoadingStatusView and a RecyclerView. The implementation
 * finds each view by id and passes it to the protected constructor, so the fields are set before
 * the binding is returned. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and every bind overload ends in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is supplied when no component is passed.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.longvideo.FadedSlideBgView;
import com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView;

/**
 * Binding for home_fragment_list: the card list with its loading state, beginner hint and faded background.
 */
public abstract class HomeFragmentListBinding extends ViewDataBinding {
  /**
   * View with id bv, filled from bindings slot 1.
   */
  @NonNull
  public final BeginnerView bv;

  /**
   * View with id fsbv, from slot 2.
   */
  @NonNull
  public final FadedSlideBgView fsbv;

  /**
   * View with id lsv_home_cell, from slot 3; the field name is that id in camel case.
   */
  @NonNull
  public final LoadingStatusView lsvHomeCell;

  /**
   * RecyclerView with id rv_home_cell, from slot 4.
   */
  @NonNull
  public final RecyclerView rvHomeCell;

  /**
   * Parameter order must match the order of the casts in HomeFragmentListBindingImpl, because the
   * arguments are matched by position, not by id.
   */
  protected HomeFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, BeginnerView bv, FadedSlideBgView fsbv, LoadingStatusView lsvHomeCell, RecyclerView rvHomeCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bv = bv;
    this.fsbv = fsbv;
    this.lsvHomeCell = lsvHomeCell;
    this.rvHomeCell = rvHomeCell;
  }

  /**
   * With a null root, attachToRoot is ignored; with a non-null root and false, the list only gets
   * the parent's layout params.
   */
  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentListBinding>inflateInternal(inflater, R.layout.home_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentListBinding>inflateInternal(inflater, R.layout.home_fragment_list, null, false, component);
  }

  /**
   * Binds an existing tree from this layout and fills the four view fields from it.
   */
  public static HomeFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentListBinding)bind(component, view, R.layout.home_fragment_list);
  }
}
