/*
 * Declares the abstract binding for the no-more card layout. It exposes no view fields, only the
 * three bindable variables that the other home card rows also have: the card, its position and the
 * click handler. The setters are left to the implementation. The static inflate and bind factories
 * all resolve to the home_item_card_no_more layout, and the shorter overloads use
 * DataBindingUtil's default component.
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

public abstract class HomeItemCardNoMoreBinding extends ViewDataBinding {
  /**
   * Held only so callers can set and read it; the implementation renders nothing from it.
   */
  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * No view arguments: the layout's only view is held privately by the implementation.
   */
  protected HomeItemCardNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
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
  public static HomeItemCardNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component explicitly overrides the default; inflateInternal uses the layout id
    // to create the matching implementation.
    return ViewDataBinding.<HomeItemCardNoMoreBinding>inflateInternal(inflater, R.layout.home_item_card_no_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardNoMoreBinding>inflateInternal(inflater, R.layout.home_item_card_no_more, null, false, component);
  }

  public static HomeItemCardNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_card_no_more.
    return (HomeItemCardNoMoreBinding)bind(component, view, R.layout.home_item_card_no_more);
  }
}
