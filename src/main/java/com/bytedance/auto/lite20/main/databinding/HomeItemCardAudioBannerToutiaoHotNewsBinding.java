/*
 * Declares the typed holder for one banner card layout: a final field for each named view, four
 * bindable variables (click handler, card item, list position and music view model), and static
 * factories that inflate or bind the layout resource. The setters are abstract, and a subclass
 * pairs storing each value with scheduling view updates. The getters here only return the
 * protected fields. Callers get an instance from inflate or bind and then set the variables; view
 * updates follow from the subclass's binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioBannerToutiaoHotNewsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor, from the views the subclass resolves, and
   * is never reassigned.
   */
  @NonNull
  public final PlayStateBtn btnToutiaoNewsPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final Guideline glHorBottomStart1;

  @NonNull
  public final Guideline glHorBottomStart2;

  @NonNull
  public final Guideline glHorTopStart1;

  @NonNull
  public final Guideline glHorTopStart2;

  @NonNull
  public final Guideline glVerLeftStart1;

  @NonNull
  public final Guideline glVerLeftStart2;

  @NonNull
  public final Guideline glVerRightStart1;

  @NonNull
  public final Guideline glVerRightStart2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivDouyinMusicMark;

  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final ConstraintLayout statusFailView;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContentContainer;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * These bindable variables are held here but written through the subclass setters, which also
   * mark which views must be redrawn.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * _localFieldCount tells the base class how many observable fields may be watched. The view
   * arguments are stored as given, in the same order as the fields.
   */
  protected HomeItemCardAudioBannerToutiaoHotNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnToutiaoNewsPlayHere, CardView cvBg,
      Guideline glHorBottomStart1, Guideline glHorBottomStart2, Guideline glHorTopStart1,
      Guideline glHorTopStart2, Guideline glVerLeftStart1, Guideline glVerLeftStart2,
      Guideline glVerRightStart1, Guideline glVerRightStart2, ImageView ivBg, ImageView ivCardBg,
      ImageView ivDouyinMusicMark, RecyclerView rvGroupContent, ConstraintLayout statusFailView,
      TextView tvTipTitle, TextView tvTitle, ConstraintLayout vContentContainer,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToutiaoNewsPlayHere = btnToutiaoNewsPlayHere;
    this.cvBg = cvBg;
    this.glHorBottomStart1 = glHorBottomStart1;
    this.glHorBottomStart2 = glHorBottomStart2;
    this.glHorTopStart1 = glHorTopStart1;
    this.glHorTopStart2 = glHorTopStart2;
    this.glVerLeftStart1 = glVerLeftStart1;
    this.glVerLeftStart2 = glVerLeftStart2;
    this.glVerRightStart1 = glVerRightStart1;
    this.glVerRightStart2 = glVerRightStart2;
    this.ivBg = ivBg;
    this.ivCardBg = ivCardBg;
    this.ivDouyinMusicMark = ivDouyinMusicMark;
    this.rvGroupContent = rvGroupContent;
    this.statusFailView = statusFailView;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.vContentContainer = vContentContainer;
    this.vRoot = vRoot;
  }

  /**
   * Abstract so an implementation can store the value and flag a rebind together; the getter below
   * returns the stored field directly.
   */
  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  /**
   * Position is a primitive, so it reads 0 until it is first set.
   */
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
   * Passes the default binding component to the four-argument overload. With attachToRoot false
   * the new view is not added to root, though root may still supply layout parameters.
   */
  @NonNull
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component, inflates the layout resource through the base
   * helper and returns the result typed as this holder.
   */
  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioBannerToutiaoHotNewsBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_toutiao_hot_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioBannerToutiaoHotNewsBinding>inflateInternal(inflater, R.layout.home_item_card_audio_banner_toutiao_hot_news, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one. The cast in the
   * deprecated overload assumes the view came from this layout resource.
   */
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioBannerToutiaoHotNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemCardAudioBannerToutiaoHotNewsBinding)bind(component, view, R.layout.home_item_card_audio_banner_toutiao_hot_news);
  }
}
