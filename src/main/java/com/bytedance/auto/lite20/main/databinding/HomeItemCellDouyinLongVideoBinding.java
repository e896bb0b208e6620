/*
 * Binds the home_item_cell_douyin_long_video layout to three variables: a click handler, a
 * GroupInfo item and an int position. Instances come from the static inflate and bind methods, and
 * each one with fewer arguments adds the default binding component and forwards to a fuller
 * overload. Those fuller overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's ID. Storing a variable is left to the abstract setters' subclass
 * implementation, and the getters read the shared protected fields.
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

public abstract class HomeItemCellDouyinLongVideoBinding extends ViewDataBinding {
  /**
   * The click handler. getClick returns null until one is stored.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected GroupInfo mItem;

  /**
   * An int field, so the position is 0 before any setter runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * The local field count is passed on to ViewDataBinding unchanged; the concrete subclass uses 0.
   */
  protected HomeItemCellDouyinLongVideoBinding(Object _bindingComponent, View _root,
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
  public static HomeItemCellDouyinLongVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's static type is DataBindingComponent, so this call picks the
    // (LayoutInflater, Object) overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellDouyinLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are forwarded as given, together with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinLongVideoBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_long_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinLongVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinLongVideoBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_long_video, null, false, component);
  }

  public static HomeItemCellDouyinLongVideoBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellDouyinLongVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for this layout ID to this class.
    return (HomeItemCellDouyinLongVideoBinding)bind(component, view, R.layout.home_item_cell_douyin_long_video);
  }
}
