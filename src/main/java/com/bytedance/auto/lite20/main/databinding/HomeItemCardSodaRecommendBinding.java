/*
 * Declares typed references for every view with an id in a recommend card layout, along with the
 * item, position and click variables and static factories. The constructor only stores the views
 * it is given. The subclass decides which views come from tags and which from ids, and it supplies
 * the setters. Factories without a component argument use the default DataBindingComponent and end
 * in the library's inflateInternal or bind for this class's layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardSodaRecommendBinding extends ViewDataBinding {
  /**
   * Each view field is public and final and is set once in the constructor. In the subclass,
   * binding expressions drive only ivCardBg, ivFg and vRoot, and the rest are exposed for direct
   * use.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final CardView cvCover;

  /**
   * gError and gMedia are ConstraintLayout groups, so visibility set on a group applies to all of
   * the views it references.
   */
  @NonNull
  public final Group gError;

  @NonNull
  public final Group gMedia;

  /**
   * The three guidelines are layout anchors; nothing in these bindings moves them.
   */
  @NonNull
  public final Guideline glCoverBottom;

  @NonNull
  public final Guideline glCoverTop;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vContentContainer;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Holds what setItem receives; getItem returns it as stored, null before any call.
   */
  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Parameters follow the same order as the fields, so the subclass must pass each view in exactly
   * this position.
   */
  protected HomeItemCardSodaRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, CardView cvBg, CardView cvCover,
      Group gError, Group gMedia, Guideline glCoverBottom, Guideline glCoverTop,
      Guideline glStart, ImageView ivCardBg, ImageView ivCover, ImageView ivDisk,
      ImageView ivError, ImageView ivFg, TextView tvError, TextView tvSubtitle, TextView tvTitle,
      ConstraintLayout vContentContainer, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.cvCover = cvCover;
    this.gError = gError;
    this.gMedia = gMedia;
    this.glCoverBottom = glCoverBottom;
    this.glCoverTop = glCoverTop;
    this.glStart = glStart;
    this.ivCardBg = ivCardBg;
    this.ivCover = ivCover;
    this.ivDisk = ivDisk;
    this.ivError = ivError;
    this.ivFg = ivFg;
    this.tvError = tvError;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vContentContainer = vContentContainer;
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
  public static HomeItemCardSodaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardSodaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return ViewDataBinding.<HomeItemCardSodaRecommendBinding>inflateInternal(inflater, R.layout.home_item_card_soda_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardSodaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardSodaRecommendBinding>inflateInternal(inflater, R.layout.home_item_card_soda_recommend, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HomeItemCardSodaRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardSodaRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeItemCardSodaRecommendBinding)bind(component, view, R.layout.home_item_card_soda_recommend);
  }
}
