/*
 * Declares the binding for the home_item_card_1 layout: six views (a card view, two guidelines,
 * background and logo images, and the root layout) as final fields, plus the item, position and
 * click handler as bindable state. Setters are abstract, so change tracking and view updates live
 * in the concrete subclass, while getters just return the stored fields. The static inflate and
 * bind methods create or attach a binding through ViewDataBinding, falling back to
 * DataBindingUtil's default component when none is passed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCard1Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final Guideline glLogoBottom;

  @NonNull
  public final Guideline glLogoTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ConstraintLayout vRoot;

  @Bindable
  protected Card mItem;

  /**
   * Stays 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Views arrive already located in the inflated tree; _localFieldCount is passed through to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected HomeItemCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, Guideline glLogoBottom, Guideline glLogoTop, ImageView ivBg,
      ImageView ivCardLogo, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.glLogoBottom = glLogoBottom;
    this.glLogoTop = glLogoTop;
    this.ivBg = ivBg;
    this.ivCardLogo = ivCardLogo;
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
  public static HomeItemCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static HomeItemCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard1Binding>inflateInternal(inflater, R.layout.home_item_card_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard1Binding>inflateInternal(inflater, R.layout.home_item_card_1, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from home_item_card_1.
   */
  public static HomeItemCard1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard1Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCard1Binding)bind(component, view, R.layout.home_item_card_1);
  }
}
