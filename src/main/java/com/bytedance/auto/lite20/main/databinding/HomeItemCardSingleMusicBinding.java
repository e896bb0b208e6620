/*
 * Declares the view references and bindable variables for the single-music card layout, plus
 * static factories that create a binding for it. The inflate overloads inflate
 * R.layout.home_item_card_single_music and return a binding whose view fields point at that
 * layout's widgets. bind wraps a view already inflated from the same layout. The four protected
 * variables hold the card data, the music view model, the list position and a click handler. Their
 * setters are abstract, so the concrete subclass decides which of them trigger a rebind.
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

public abstract class HomeItemCardSingleMusicBinding extends ViewDataBinding {
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final Guideline glCoverBottom;

  @NonNull
  public final Guideline glCoverTop;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContentContainer;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Set through setItem; the subclass reads its title and image URLs when it binds.
   */
  @Bindable
  protected Card mItem;

  /**
   * Supplies the playing-state LiveData that drives btnPlayHere; while it is null the subclass
   * shows the button as not playing.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * A primitive, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Receives every view already resolved from the inflated layout and keeps it in a final field;
   * _localFieldCount is the number of observable slots the base class reserves for this binding.
   */
  protected HomeItemCardSingleMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayStateBtn btnPlayHere, CardView cvBg, CardView cvCover, Guideline glCoverBottom,
      Guideline glCoverTop, ImageView ivCardBg, ImageView ivCover, ImageView ivDisk,
      ImageView ivFg, TextView tvSubtitle, TextView tvTitle, ConstraintLayout vContentContainer,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.cvCover = cvCover;
    this.glCoverBottom = glCoverBottom;
    this.glCoverTop = glCoverTop;
    this.ivCardBg = ivCardBg;
    this.ivCover = ivCover;
    this.ivDisk = ivDisk;
    this.ivFg = ivFg;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vContentContainer = vContentContainer;
    this.vRoot = vRoot;
  }

  /**
   * Implementations store the value in mItem, which is the field getItem returns.
   */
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
   * Delegates with the default binding component. With attachToRoot true, the inflated view is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static HomeItemCardSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSingleMusicBinding>inflateInternal(inflater, R.layout.home_item_card_single_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static HomeItemCardSingleMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSingleMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSingleMusicBinding>inflateInternal(inflater, R.layout.home_item_card_single_music, null, false, component);
  }

  /**
   * The view must come from home_item_card_single_music, because the result of the base lookup is
   * cast to this type.
   */
  public static HomeItemCardSingleMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSingleMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCardSingleMusicBinding)bind(component, view, R.layout.home_item_card_single_music);
  }
}
