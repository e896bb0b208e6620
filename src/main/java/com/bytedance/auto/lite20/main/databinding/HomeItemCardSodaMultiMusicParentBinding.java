/*
 * Gives typed access to the views of the home_item_card_soda_multi_music_parent layout: a
 * play-state button, a gradient background, a foreground image, a RecyclerView for the grouped
 * content and the root. It declares the same four bindable values as the soda-3 card: a Card, its
 * position, a MusicCardViewModel and an ItemClick. These sit behind abstract setters that a
 * concrete subclass implements. Every static factory hands this layout's resource id to
 * ViewDataBinding, and each getter returns only the value last stored.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.base.ui.widget.gradient.GradientBackgroundView;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSodaMultiMusicParentBinding extends ViewDataBinding {
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final GradientBackgroundView gbv;

  @NonNull
  public final ImageView ivFg;

  /**
   * List view for the card's grouped content, exposed so code holding the binding can attach an
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final ConstraintLayout vRoot;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  /**
   * View model for the music card; its setter is abstract, so how its state reaches the views
   * depends on the subclass.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the five views are stored unchanged in
   * final fields.
   */
  protected HomeItemCardSodaMultiMusicParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, GradientBackgroundView gbv, ImageView ivFg,
      RecyclerView rvGroupContent, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.gbv = gbv;
    this.ivFg = ivFg;
    this.rvGroupContent = rvGroupContent;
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
  public static HomeItemCardSodaMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSodaMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSodaMultiMusicParentBinding>inflateInternal(inflater, R.layout.home_item_card_soda_multi_music_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root detached.
    return ViewDataBinding.<HomeItemCardSodaMultiMusicParentBinding>inflateInternal(inflater, R.layout.home_item_card_soda_multi_music_parent, null, false, component);
  }

  public static HomeItemCardSodaMultiMusicParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSodaMultiMusicParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the view; the result is cast to
    // this type.
    return (HomeItemCardSodaMultiMusicParentBinding)bind(component, view, R.layout.home_item_card_soda_multi_music_parent);
  }
}
