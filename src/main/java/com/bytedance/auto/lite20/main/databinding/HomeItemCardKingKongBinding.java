/*
 * Declares the abstract view binding for the king-kong card row layout. It holds fixed references
 * to five of the layout's views and three bindable variables: the card, its adapter position and
 * the click handler. The setters are abstract; the implementation marks each change dirty and
 * schedules a rebind. Callers get an instance from one of the static inflate or bind factories,
 * which all resolve to the same layout resource, then set the variables and let the binding push
 * values into the views.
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

public abstract class HomeItemCardKingKongBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Card shown by this row; the implementation reads it on each rebind and passes it back to the
   * click handler.
   */
  @Bindable
  protected Card mItem;

  /**
   * Adapter position as last set; it is not rendered, only forwarded to the click handler when the
   * row is clicked.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * The view references are assigned once here from the binding array that the implementation
   * builds, so they stay fixed for the life of the binding.
   */
  protected HomeItemCardKingKongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivCover, TextView tvTitle, View vBg, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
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
  public static HomeItemCardKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorter overloads fill in DataBindingUtil's default component, so all of them end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardKingKongBinding>inflateInternal(inflater, R.layout.home_item_card_king_kong, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardKingKongBinding>inflateInternal(inflater, R.layout.home_item_card_king_kong, null, false, component);
  }

  public static HomeItemCardKingKongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardKingKongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_card_king_kong.
    return (HomeItemCardKingKongBinding)bind(component, view, R.layout.home_item_card_king_kong);
  }
}
