/*
 * Declares the abstract binding for the multi-music parent card: a group cover image, a title, a
 * play button and a nested RecyclerView inside a root ConstraintLayout. Besides the card, position
 * and click handler, it exposes a MusicCardViewModel variable. The implementation observes that
 * view model's playing state to drive the play button. The static inflate and bind factories all
 * resolve to the same layout resource, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardMultiMusicParentBinding extends ViewDataBinding {
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final ImageView ivGroupBg;

  /**
   * No binding expression touches this list, so its content is supplied outside the binding.
   */
  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Source of the card-playing LiveData; replacing it makes the implementation re-read that
   * LiveData and observe it again.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * _localFieldCount is the number of observable slots; the implementation passes 1, for the
   * play-state LiveData.
   */
  protected HomeItemCardMultiMusicParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, ImageView ivGroupBg,
      RecyclerView rvGroupContent, TextView tvGroupTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.ivGroupBg = ivGroupBg;
    this.rvGroupContent = rvGroupContent;
    this.tvGroupTitle = tvGroupTitle;
    this.vRoot = vRoot;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  /**
   * Abstract here, but the implementation only stores the value and schedules no rebind, since no
   * view reads it.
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
   * The implementation marks a dirty bit here so that the play button is recomputed against the
   * new view model.
   */
  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  @NonNull
  public static HomeItemCardMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardMultiMusicParentBinding>inflateInternal(inflater, R.layout.home_item_card_multi_music_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardMultiMusicParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardMultiMusicParentBinding>inflateInternal(inflater, R.layout.home_item_card_multi_music_parent, null, false, component);
  }

  public static HomeItemCardMultiMusicParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardMultiMusicParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_card_multi_music_parent.
    return (HomeItemCardMultiMusicParentBinding)bind(component, view, R.layout.home_item_card_multi_music_parent);
  }
}
