/*
 * Declares the view handles and bindable state for the home_item_cell_horizontal_list layout: a
 * title text, a detail view, an enter button and a nested RecyclerView, plus a GroupInfo item, an
 * int position and an ItemClick handler. The static inflate and bind methods create an instance
 * over that layout or attach one to it. HomeItemCellHorizontalListBindingImpl implements the
 * abstract setters, which store each value in the protected fields that the getters return.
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

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;

public abstract class HomeItemCellHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final View btnEnterSecondary;

  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View vDetail;

  @Bindable
  protected GroupInfo mItem;

  /**
   * Not shown on any view; it is handed to the ItemClick when the enter button is clicked.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * The subclass has already found the views it passes in; _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected HomeItemCellHorizontalListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnEnterSecondary, RecyclerView rvGroupContent,
      TextView tvGroupTitle, View vDetail) {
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
  public static HomeItemCellHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellHorizontalListBinding>inflateInternal(inflater, R.layout.home_item_cell_horizontal_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemCellHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root gets no parent layout params until it is
    // added somewhere.
    return ViewDataBinding.<HomeItemCellHorizontalListBinding>inflateInternal(inflater, R.layout.home_item_cell_horizontal_list, null, false, component);
  }

  public static HomeItemCellHorizontalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellHorizontalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the home_item_cell_horizontal_list layout.
    return (HomeItemCellHorizontalListBinding)bind(component, view, R.layout.home_item_cell_horizontal_list);
  }
}
