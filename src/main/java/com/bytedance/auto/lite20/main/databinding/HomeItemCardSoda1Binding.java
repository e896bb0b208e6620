/*
 * Declares the view references and bindable variables for the Soda card layout, whose root is a
 * CardView holding two foreground images, plus static factories that inflate or bind
 * R.layout.home_item_card_soda_1. The card data, music view model, list position and click handler
 * live in protected fields. The subclass's bindings and click callback read these fields; the
 * matching setters are abstract. Each getter returns the field as last stored, so before any
 * setter call they give null, or 0 for the position.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSoda1Binding extends ViewDataBinding {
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

  /**
   * Root of the layout; the concrete binding attaches the whole-card click listener here.
   */
  @NonNull
  public final CardView vRoot;

  @Bindable
  protected Card mItem;

  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * Read when a click fires and handed to the ItemClick handler to identify the card.
   */
  @Bindable
  protected int mPosition;

  /**
   * Receives both the card-level and the play-button clicks; while it is null, clicks are ignored.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Receives each view already resolved from the layout; the first three arguments go straight to
   * ViewDataBinding.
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

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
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

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to it.
   */
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda1Binding>inflateInternal(inflater, R.layout.home_item_card_soda_1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda1Binding>inflateInternal(inflater, R.layout.home_item_card_soda_1, null, false, component);
  }

  public static HomeItemCardSoda1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding the base class finds for this layout id, so the view must come from
   * home_item_card_soda_1.
   */
  @Deprecated
  public static HomeItemCardSoda1Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCardSoda1Binding)bind(component, view, R.layout.home_item_card_soda_1);
  }
}
