/*
 * Binds the home_item_cell_douyin_hot layout to a click handler, a GroupInfo item and a position.
 * The static factories reach an instance in one of two ways: by inflating through
 * ViewDataBinding.inflateInternal, or by wrapping a view through ViewDataBinding.bind, each with
 * this layout's ID. Every short overload adds the default component before delegating. The setters
 * are abstract and are implemented by the subclass; the getters return the protected fields
 * directly.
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

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;

public abstract class HomeItemCellDouyinHotBinding extends ViewDataBinding {
  /**
   * Holds the click handler. It is null until a setter stores one.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected GroupInfo mItem;

  /**
   * Holds the position as a primitive int, so it reads 0 before anything is set.
   */
  @Bindable
  protected int mPosition;

  /**
   * The local field count is handed to ViewDataBinding unchanged; the concrete subclass passes 0.
   */
  protected HomeItemCellDouyinHotBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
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

  @NonNull
  public static HomeItemCellDouyinHotBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the (LayoutInflater, Object) overload, because the default component is
    // typed as DataBindingComponent. That overload inflates with a null parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellDouyinHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach flag are kept, and only the default component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinHotBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_hot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinHotBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_hot, null, false, component);
  }

  public static HomeItemCellDouyinHotBinding bind(@NonNull View view) {
    // This wraps an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellDouyinHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding result for this layout ID is cast down to this binding type.
    return (HomeItemCellDouyinHotBinding)bind(component, view, R.layout.home_item_cell_douyin_hot);
  }
}
