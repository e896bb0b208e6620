/*
 * Wraps the home_item_card_7 layout as a typed binding. It exposes a CardView, a logo ImageView, a
 * title TextView and a ConstraintLayout root, plus the ItemClick, Card and position that a
 * subclass binds. The inflate and bind overloads all reach ViewDataBinding with the same layout
 * id, the non-deprecated ones passing DataBindingUtil's default component. The setters are
 * abstract, and the getters return the protected fields that only subclass setters write.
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

public abstract class HomeItemCard7Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  /**
   * tvTitle is the one view this card adds to the cvBg, ivCardLogo and vRoot set of
   * home_item_card_5.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * This stays null, like mItem, and mPosition stays 0, until a subclass setter writes them.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  protected HomeItemCard7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivCardLogo, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCardLogo = ivCardLogo;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  @NonNull
  public static HomeItemCard7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard7Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard7Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated view
    // is also added to root.
    return ViewDataBinding.<HomeItemCard7Binding>inflateInternal(inflater, R.layout.home_item_card_7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes on the XML root produce no layout parameters here.
    return ViewDataBinding.<HomeItemCard7Binding>inflateInternal(inflater, R.layout.home_item_card_7, null, false, component);
  }

  public static HomeItemCard7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard7Binding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding registered for R.layout.home_item_card_7, so the cast holds
    // for views from that layout.
    return (HomeItemCard7Binding)bind(component, view, R.layout.home_item_card_7);
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  /**
   * Reports 0 until setPosition is called.
   */
  public int getPosition() {
    return mPosition;
  }
}
