/*
 * Declares the typed holder for the disk card layout: final fields for its named views, the same
 * four bindable variables as the banner card, and static factories that inflate or bind the layout
 * resource. The setters are abstract, leaving storing values and scheduling view updates to a
 * subclass, and the getters return the stored fields.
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

public abstract class HomeItemCardAudioDiskBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is never reassigned.
   */
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final CardView cvFg;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCardFg;

  @NonNull
  public final ImageView ivDisk;

  @NonNull
  public final ImageView ivQuotationMark;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Written through the subclass setters; mPosition reads 0 and the object variables read null
   * until they are set.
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
   * _localFieldCount is handed to the base class to size its table of watched observable fields.
   * The views are stored in parameter order.
   */
  protected HomeItemCardAudioDiskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayStateBtn btnPlayHere, CardView cvBg, CardView cvFg,
      ImageView ivCardBg, ImageView ivCardFg, ImageView ivDisk, ImageView ivQuotationMark,
      TextView tvDesc, TextView tvSubtitle, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.cvFg = cvFg;
    this.ivCardBg = ivCardBg;
    this.ivCardFg = ivCardFg;
    this.ivDisk = ivDisk;
    this.ivQuotationMark = ivQuotationMark;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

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
   * the view stays unattached, though root may still provide layout parameters.
   */
  @NonNull
  public static HomeItemCardAudioDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioDiskBinding>inflateInternal(inflater, R.layout.home_item_card_audio_disk, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  @Deprecated
  public static HomeItemCardAudioDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioDiskBinding>inflateInternal(inflater, R.layout.home_item_card_audio_disk, null, false, component);
  }

  /**
   * Wraps an existing view of this layout. The cast in the deprecated overload relies on the view
   * having been inflated from this layout resource.
   */
  public static HomeItemCardAudioDiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioDiskBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCardAudioDiskBinding)bind(component, view, R.layout.home_item_card_audio_disk);
  }
}
