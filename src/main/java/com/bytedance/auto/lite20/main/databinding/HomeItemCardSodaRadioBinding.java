/*
 * Declares the typed view fields and bindable variables for a card layout with a background card,
 * a logo image and a root container. It also declares static factories that either inflate that
 * layout or attach to a view already built from it. Factories without a component argument pass
 * the default DataBindingComponent to the overloads that take one. Those overloads end in the
 * library's inflateInternal or bind, and the concrete subclass supplies the setters and the
 * binding logic.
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

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSodaRadioBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * These hold whatever the setters receive; the getters return them as stored, so item and click
   * are null and position is 0 until set.
   */
  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected HomeItemCardSodaRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivCardLogo, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivCardLogo = ivCardLogo;
    this.vRoot = vRoot;
  }

  public abstract void setItem(@Nullable Card item);

  public abstract void setPosition(int position);

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCardSodaRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSodaRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<HomeItemCardSodaRadioBinding>inflateInternal(inflater, R.layout.home_item_card_soda_radio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSodaRadioBinding>inflateInternal(inflater, R.layout.home_item_card_soda_radio, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HomeItemCardSodaRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSodaRadioBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemCardSodaRadioBinding)bind(component, view, R.layout.home_item_card_soda_radio);
  }
}
