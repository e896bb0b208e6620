/*
 * Declares the view fields and bindable variables of the audio function card layout, and gives
 * static inflate and bind entry points for it. The layout exposes two card areas, each with images
 * and a title, plus a guideline and the root. Besides item, position and click it has two more
 * Card variables, one for each card area's data. Every inflate overload ends in inflateInternal
 * with this layout's resource.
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
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioFuncBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFavor;

  @NonNull
  public final CardView cvRecent;

  @NonNull
  public final Guideline glCenterH;

  @NonNull
  public final ImageView ivFavorBg;

  @NonNull
  public final ImageView ivFavorFg;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final ImageView ivRecentFg;

  @NonNull
  public final TextView tvTitleFavor;

  @NonNull
  public final TextView tvTitleRecent;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * mCardFavor and mCardRecent are separate from mItem, so binding one Card does not fill the
   * others.
   */
  @Bindable
  protected Card mCardFavor;

  @Bindable
  protected Card mCardRecent;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views must
   * arrive in this parameter order, already found by the subclass.
   */
  protected HomeItemCardAudioFuncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvFavor, CardView cvRecent, Guideline glCenterH,
      ImageView ivFavorBg, ImageView ivFavorFg, ImageView ivRecent, ImageView ivRecentFg,
      TextView tvTitleFavor, TextView tvTitleRecent, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFavor = cvFavor;
    this.cvRecent = cvRecent;
    this.glCenterH = glCenterH;
    this.ivFavorBg = ivFavorBg;
    this.ivFavorFg = ivFavorFg;
    this.ivRecent = ivRecent;
    this.ivRecentFg = ivRecentFg;
    this.tvTitleFavor = tvTitleFavor;
    this.tvTitleRecent = tvTitleRecent;
    this.vRoot = vRoot;
  }

  /**
   * Abstract here; getCardFavor only returns mCardFavor, so it shows whatever a subclass setter
   * last stored.
   */
  public abstract void setCardFavor(@Nullable Card cardFavor);

  @Nullable
  public Card getCardFavor() {
    return mCardFavor;
  }

  /**
   * Abstract here; getCardRecent returns mCardRecent as stored.
   */
  public abstract void setCardRecent(@Nullable Card cardRecent);

  @Nullable
  public Card getCardRecent() {
    return mCardRecent;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  /**
   * The position is an int, so it cannot be null here.
   */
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
   * Uses the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static HomeItemCardAudioFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout params and becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static HomeItemCardAudioFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the framework together with this layout's resource id.
    return ViewDataBinding.<HomeItemCardAudioFuncBinding>inflateInternal(inflater, R.layout.home_item_card_audio_func, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<HomeItemCardAudioFuncBinding>inflateInternal(inflater, R.layout.home_item_card_audio_func, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static HomeItemCardAudioFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the framework builds the binding class registered for this layout's
    // resource id.
    return (HomeItemCardAudioFuncBinding)bind(component, view, R.layout.home_item_card_audio_func);
  }
}
