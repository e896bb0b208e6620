/*
 * Exposes typed handles to the views of layout home_item_cell_default, where the enter-secondary
 * control is a LinearLayout. It also holds a GroupInfo item, its list position and an ItemClick
 * handler as bindable variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource. The
 * getters read the protected fields that the abstract setters fill.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;

public abstract class HomeItemCellDefaultBinding extends ViewDataBinding {
  /**
   * The Impl subclass gives this container the item title as its content description and routes a
   * debounced click on it to the ItemClick handler.
   */
  @NonNull
  public final LinearLayout btnEnterSecondary;

  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View vDetail;

  /**
   * Set these through the setters: in the Impl subclass a setter also marks a dirty bit and
   * requests a rebind, which a direct field write would skip.
   */
  @Bindable
  protected GroupInfo mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected HomeItemCellDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnEnterSecondary, RecyclerView rvGroupContent, TextView tvGroupTitle,
      View vDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterSecondary = btnEnterSecondary;
    this.rvGroupContent = rvGroupContent;
    this.tvGroupTitle = tvGroupTitle;
    this.vDetail = vDetail;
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
  public static HomeItemCellDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the inflated root and
    // does not receive it as a child.
    return ViewDataBinding.<HomeItemCellDefaultBinding>inflateInternal(inflater, R.layout.home_item_cell_default, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<HomeItemCellDefaultBinding>inflateInternal(inflater, R.layout.home_item_cell_default, null, false, component);
  }

  public static HomeItemCellDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_cell_default.
    return (HomeItemCellDefaultBinding)bind(component, view, R.layout.home_item_cell_default);
  }
}
