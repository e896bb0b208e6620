/*
 * Wraps the home_item_card_5 layout as a typed data-binding object. It holds three view
 * references, along with the click handler, Card item and list position that a subclass binds into
 * those views. Every inflate and bind overload ends at ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The shorter overloads fill in DataBindingUtil's
 * default component. The setters are abstract and the getters only read the protected fields, so
 * those fields change only when a subclass's setters write them.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCard5Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * These are protected so that a subclass's setters can write them. Until a setter runs, the
   * getters return null for click and item and 0 for position.
   */
  @Bindable
  protected com.bytedance.auto.lite.base.ui.recycler.ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  protected HomeItemCard5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivCardLogo, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCardLogo = ivCardLogo;
    this.vRoot = vRoot;
  }

  @NonNull
  public static HomeItemCard5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view. With
    // true, the view is also added to root.
    return ViewDataBinding.<HomeItemCard5Binding>inflateInternal(inflater, R.layout.home_item_card_5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the XML root are not turned into layout
    // parameters here.
    return ViewDataBinding.<HomeItemCard5Binding>inflateInternal(inflater, R.layout.home_item_card_5, null, false, component);
  }

  public static HomeItemCard5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard5Binding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for R.layout.home_item_card_5, which is why the
    // cast to this type holds.
    return (HomeItemCard5Binding)bind(component, view, R.layout.home_item_card_5);
  }

  public abstract void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick click);

  @Nullable
  public com.bytedance.auto.lite.base.ui.recycler.ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  /**
   * Position has no unset state: before any setPosition call, getPosition reports 0.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }
}
