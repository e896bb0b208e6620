/*
 * Wraps the home_item_card_6 layout as a typed binding. It holds ten view references, from three
 * Guideline helpers to the badge, image and text views inside a CardView root. It also holds the
 * click handler, Card item and position that a subclass binds. Every inflate and bind overload
 * resolves to the same layout id, the shorter ones supplying DataBindingUtil's default component.
 * The setters are abstract, and the getters return the protected fields that those setters write.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCard6Binding extends ViewDataBinding {
  /**
   * No bound value touches the three guidelines or vCardShade; they are plain view references.
   */
  @NonNull
  public final Guideline glBadgeEnd;

  @NonNull
  public final Guideline glBadgeStart;

  @NonNull
  public final Guideline glShadowTop;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCardFg;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCardShade;

  /**
   * Here the root itself is the CardView, whereas in home_item_card_5 cvBg sits inside a
   * ConstraintLayout root.
   */
  @NonNull
  public final CardView vRoot;

  /**
   * Until a subclass setter runs, this is null, mItem is null and mPosition is 0.
   */
  @Bindable
  protected com.bytedance.auto.lite.base.ui.recycler.ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  /**
   * The parameters follow alphabetical field order, not the order of the views in the layout, so a
   * subclass must map its slots onto this order by casting each one.
   */
  protected HomeItemCard6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBadgeEnd, Guideline glBadgeStart, Guideline glShadowTop, ImageView ivBadge,
      ImageView ivCardFg, ImageView ivCardIcon, TextView tvStatistic, TextView tvTitle,
      View vCardShade, CardView vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glBadgeEnd = glBadgeEnd;
    this.glBadgeStart = glBadgeStart;
    this.glShadowTop = glShadowTop;
    this.ivBadge = ivBadge;
    this.ivCardFg = ivCardFg;
    this.ivCardIcon = ivCardIcon;
    this.tvStatistic = tvStatistic;
    this.tvTitle = tvTitle;
    this.vCardShade = vCardShade;
    this.vRoot = vRoot;
  }

  @NonNull
  public static HomeItemCard6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard6Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard6Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view. With
    // true, the view is also added to root.
    return ViewDataBinding.<HomeItemCard6Binding>inflateInternal(inflater, R.layout.home_item_card_6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes of the XML root are not turned into layout
    // parameters.
    return ViewDataBinding.<HomeItemCard6Binding>inflateInternal(inflater, R.layout.home_item_card_6, null, false, component);
  }

  public static HomeItemCard6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard6Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library builds for R.layout.home_item_card_6 is of this type, so the cast
    // holds for a view inflated from that layout.
    return (HomeItemCard6Binding)bind(component, view, R.layout.home_item_card_6);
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

  public abstract void setPosition(int position);

  /**
   * Returns 0 until setPosition is called.
   */
  public int getPosition() {
    return mPosition;
  }
}
