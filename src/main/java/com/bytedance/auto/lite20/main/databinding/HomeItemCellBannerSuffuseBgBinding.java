/*
 * Exposes typed handles to the views of layout home_item_cell_banner_suffuse_bg: a PlayStateBtn,
 * an indicator RecyclerView, title and subtitle text views and a ViewPager2. It also holds a
 * GroupInfo item, a position and an ItemClick as bindable variables. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout
 * resource. The getters read the protected fields that the abstract setters fill.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;

public abstract class HomeItemCellBannerSuffuseBgBinding extends ViewDataBinding {
  /**
   * The Impl subclass sets this button's play state, hover listener and pressed-alpha effect once
   * per full invalidate.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvBgSubtitle;

  @NonNull
  public final TextView tvBgTitle;

  /**
   * The pager, indicator and both text views get no data from the Impl subclass's executeBindings;
   * callers fill them directly.
   */
  @NonNull
  public final ViewPager2 vpVirtualBg;

  /**
   * The Impl subclass's setters only store these values, so a change here redraws nothing by
   * itself.
   */
  @Bindable
  protected GroupInfo mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected HomeItemCellBannerSuffuseBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, RecyclerView rvIndicator, TextView tvBgSubtitle,
      TextView tvBgTitle, ViewPager2 vpVirtualBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.rvIndicator = rvIndicator;
    this.tvBgSubtitle = tvBgSubtitle;
    this.tvBgTitle = tvBgTitle;
    this.vpVirtualBg = vpVirtualBg;
  }

  public abstract void setItem(@Nullable GroupInfo item);

  @Nullable
  public GroupInfo getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCellBannerSuffuseBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellBannerSuffuseBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellBannerSuffuseBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the inflated root and
    // does not receive it as a child.
    return ViewDataBinding.<HomeItemCellBannerSuffuseBgBinding>inflateInternal(inflater, R.layout.home_item_cell_banner_suffuse_bg, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellBannerSuffuseBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<HomeItemCellBannerSuffuseBgBinding>inflateInternal(inflater, R.layout.home_item_cell_banner_suffuse_bg, null, false, component);
  }

  public static HomeItemCellBannerSuffuseBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellBannerSuffuseBgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_cell_banner_suffuse_bg.
    return (HomeItemCellBannerSuffuseBgBinding)bind(component, view, R.layout.home_item_cell_banner_suffuse_bg);
  }
}
