/*
 * Declares the views and bindable variables of the home_item_card_soda_1 layout, plus the static
 * factories that inflate or bind it. The four variable setters are abstract and left to the
 * binding implementation. DataBinderMapperImpl builds that implementation,
 * HomeItemCardSoda1BindingImpl, once the root tag matches. The getters return the stored fields.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout's resource id,
 * with the shorter overloads filling in DataBindingUtil's default component.
 */
package com.bytedance.variants.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.variants.R;

public abstract class HomeItemCardSoda1Binding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor, from the parameter of the same
   * name.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CardView cvFg1;

  @NonNull
  public final CardView cvFg2;

  @NonNull
  public final Guideline glFgCenterH;

  @NonNull
  public final Guideline glFgCenterV;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivFg1;

  @NonNull
  public final ImageView ivFg2;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView vRoot;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  /**
   * A fourth bindable variable, absent from the audio news child binding; its id is BR.vmMusic.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected HomeItemCardSoda1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayStateBtn btnPlayHere, ConstraintLayout cl, CardView cvFg1, CardView cvFg2,
      Guideline glFgCenterH, Guideline glFgCenterV, ImageView ivCardBg, ImageView ivFg1,
      ImageView ivFg2, TextView tvSubtitle, TextView tvTitle, CardView vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cl = cl;
    this.cvFg1 = cvFg1;
    this.cvFg2 = cvFg2;
    this.glFgCenterH = glFgCenterH;
    this.glFgCenterV = glFgCenterV;
    this.ivCardBg = ivCardBg;
    this.ivFg1 = ivFg1;
    this.ivFg2 = ivFg2;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  public abstract void setClick(@Nullable ItemClick click);

  /**
   * Returns what the last setClick stored, or null before any call. getItem, getPosition and
   * getVmMusic work the same way, with 0 as the unset position.
   */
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

  public int getPosition() {
    return mPosition;
  }

  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  /**
   * Same as the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, as the two-argument overload passes null and
   * false.
   */
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSoda1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda1Binding>inflateInternal(inflater, R.layout.home_item_card_soda_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda1Binding>inflateInternal(inflater, R.layout.home_item_card_soda_1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemCardSoda1Binding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the registered mappers, so the view must have the tag
    // layout/home_item_card_soda_1_0 or DataBinderMapperImpl throws IllegalArgumentException.
    return (HomeItemCardSoda1Binding)bind(component, view, R.layout.home_item_card_soda_1);
  }
}
