/*
 * Declares the binding for home_item_card_banner_suffuse_bg_virtual. It has no view fields and
 * carries a Card item, an int position and an ItemClick handler as bindable variables. Reads go
 * straight to the stored fields. Writes go through abstract setters that
 * HomeItemCardBannerSuffuseBgVirtualBindingImpl implements. Each static inflate or bind overload
 * either supplies the default component or takes one, and names this layout id.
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
import com.bytedance.auto.lite20.main.advance.list.data.Card;

/**
 * Binding for home_item_card_banner_suffuse_bg_virtual.
 */
public abstract class HomeItemCardBannerSuffuseBgVirtualBinding extends ViewDataBinding {
  @Bindable
  protected Card mItem;

  /**
   * An int, so it reads 0 before any setPosition call.
   */
  @Bindable
  protected int mPosition;

  /**
   * May be null, and the getter returns it as stored.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Only the root exists, so no view references are taken here.
   */
  protected HomeItemCardBannerSuffuseBgVirtualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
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
  public static HomeItemCardBannerSuffuseBgVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, if attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardBannerSuffuseBgVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardBannerSuffuseBgVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardBannerSuffuseBgVirtualBinding>inflateInternal(inflater, R.layout.home_item_card_banner_suffuse_bg_virtual, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardBannerSuffuseBgVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are dropped until the view is placed in a
    // container.
    return ViewDataBinding.<HomeItemCardBannerSuffuseBgVirtualBinding>inflateInternal(inflater, R.layout.home_item_card_banner_suffuse_bg_virtual, null, false, component);
  }

  public static HomeItemCardBannerSuffuseBgVirtualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardBannerSuffuseBgVirtualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding found for this layout id.
    return (HomeItemCardBannerSuffuseBgVirtualBinding)bind(component, view, R.layout.home_item_card_banner_suffuse_bg_virtual);
  }
}
