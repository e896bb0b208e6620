/*
 * Base for one popup list item. It exposes the item's root container and three bindable values:
 * the item data, its position and a click handler. Getters read these values back, and setters
 * that a subclass implements store them and schedule a rebind. Static inflate and bind entry
 * points create or attach the binding for the popup item layout. Overloads without a component
 * fill in the default binding component.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.adapter.SimpleData;

public abstract class ImmersePopupSimpleItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout immerseSimpleItemRoot;

  /**
   * The bindable values are held here so the getters can return them; subclass setters assign them
   * and mark the matching dirty bit.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected SimpleData mItem;

  /**
   * Stays 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  protected ImmersePopupSimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout immerseSimpleItemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseSimpleItemRoot = immerseSimpleItemRoot;
  }

  /**
   * Implementations store the item and schedule a rebind rather than updating the views at once.
   */
  public abstract void setItem(@Nullable SimpleData item);

  @Nullable
  public SimpleData getItem() {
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
  public static ImmersePopupSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmersePopupSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmersePopupSimpleItemBinding>inflateInternal(inflater, R.layout.immerse_popup_simple_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImmersePopupSimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmersePopupSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ImmersePopupSimpleItemBinding>inflateInternal(inflater, R.layout.immerse_popup_simple_item, null, false, component);
  }

  public static ImmersePopupSimpleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmersePopupSimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from immerse_popup_simple_item.
    return (ImmersePopupSimpleItemBinding)bind(component, view, R.layout.immerse_popup_simple_item);
  }
}
