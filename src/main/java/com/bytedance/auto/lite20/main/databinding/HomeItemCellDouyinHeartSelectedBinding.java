/*
 * Binds the home_item_cell_douyin_heart_selected layout to three variables: a click handler, a
 * GroupInfo item and an int position. The static inflate and bind methods turn a LayoutInflater or
 * an existing view into an instance. Each short overload adds the default binding component and
 * passes on to a fuller one, which ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource ID. The setters are abstract, so storing a variable, and any rebind
 * that follows, is left to the concrete subclass. The getters only read the shared protected
 * fields.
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

public abstract class HomeItemCellDouyinHeartSelectedBinding extends ViewDataBinding {
  /**
   * This is the click handler. It stays null until setClick or setVariable stores one, and
   * getClick hands it back unchanged.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected GroupInfo mItem;

  /**
   * The field is a primitive, so getPosition returns 0 until a position is set.
   */
  @Bindable
  protected int mPosition;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * watches no observable fields.
   */
  protected HomeItemCellDouyinHeartSelectedBinding(Object _bindingComponent, View _root,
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
  public static HomeItemCellDouyinHeartSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns a DataBindingComponent, so this call resolves to the
    // (LayoutInflater, Object) overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellDouyinHeartSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinHeartSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinHeartSelectedBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_heart_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellDouyinHeartSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCellDouyinHeartSelectedBinding>inflateInternal(inflater, R.layout.home_item_cell_douyin_heart_selected, null, false, component);
  }

  /**
   * This wraps a view that was already inflated from this layout, using the default binding
   * component.
   */
  public static HomeItemCellDouyinHeartSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellDouyinHeartSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a ViewDataBinding for this layout's ID, and the cast narrows it
    // to this type.
    return (HomeItemCellDouyinHeartSelectedBinding)bind(component, view, R.layout.home_item_cell_douyin_heart_selected);
  }
}
