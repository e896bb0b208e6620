/*
 * Gives typed access to the views of the home_item_card_soda_3 layout, which adds a play-state
 * button to the soda-2 card's image and text views. It declares four bindable values: a Card, its
 * position, a MusicCardViewModel and an ItemClick. A concrete subclass implements the abstract
 * setters. The view model feeds the button's playing state, while the card feeds the text and
 * images. Every static factory ends in ViewDataBinding with this layout's resource id, and each
 * getter returns only the value last stored.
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
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSoda3Binding extends ViewDataBinding {
  /**
   * Button whose shown state follows the view model's playing flag and whose taps report
   * R.id.btn_play_here.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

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

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  /**
   * Source of the card-playing flag; null leaves the button in its not-playing state.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observed sources the subclass tracks; the view arguments are
   * stored unchanged.
   */
  protected HomeItemCardSoda3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayStateBtn btnPlayHere, CardView cvBg, ImageView ivCardBg, ImageView ivCardFg,
      TextView tvSubtitle, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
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

  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSoda3Binding>inflateInternal(inflater, R.layout.home_item_card_soda_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSoda3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view not attached to any container.
    return ViewDataBinding.<HomeItemCardSoda3Binding>inflateInternal(inflater, R.layout.home_item_card_soda_3, null, false, component);
  }

  public static HomeItemCardSoda3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSoda3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for this view; the result is cast to
    // this type.
    return (HomeItemCardSoda3Binding)bind(component, view, R.layout.home_item_card_soda_3);
  }
}
