/*
 * Gives typed access to the views of the home_item_card_soda_2 layout and declares three bindable
 * values, a Card, its list position and an ItemClick handler. A concrete subclass implements the
 * abstract setters and pushes the card into the views. Every static factory ends in
 * ViewDataBinding with this layout's resource id, so the returned object is whatever binding class
 * the library registers for that layout. The usual order is inflate or bind, then setItem,
 * setPosition and setClick. Each getter only returns the value last stored.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSoda2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCardFg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Card whose title, subtitle and image URLs fill the views; null until setItem runs.
   */
  @Bindable
  protected Card mItem;

  /**
   * Position reported back through the click handler; 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Each view argument is the already resolved view from the inflated layout and is stored as-is
   * in a final field.
   */
  protected HomeItemCardSoda2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivCardBg, ImageView ivCardFg, TextView tvSubtitle, TextView tvTitle,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCardBg = ivCardBg;
    this.ivCardFg = ivCardFg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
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
  public static HomeItemCardSoda2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSoda2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda2Binding>inflateInternal(inflater, R.layout.home_item_card_soda_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root view detached from any container.
    return ViewDataBinding.<HomeItemCardSoda2Binding>inflateInternal(inflater, R.layout.home_item_card_soda_2, null, false, component);
  }

  public static HomeItemCardSoda2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSoda2Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCardSoda2Binding)bind(component, view, R.layout.home_item_card_soda_2);
  }
}
