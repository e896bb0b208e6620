/*
 * Holds typed references to the views of the player_ui_item_audio_wide layout and offers static
 * factories that inflate or bind it. It has the same shape as PlayerUiItemAudioBinding but lacks
 * the guideline, cover-region, margin-space and title-bar fields. It is not a subtype of that
 * class, so code that handles both layouts needs separate paths. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.player_ui_item_audio_wide.
 * The library supplies the concrete subclass, which passes the found views to the protected
 * constructor once.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.player.ui.R;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

public abstract class PlayerUiItemAudioWideBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView immerseAnimSeekbarBuffering;

  @NonNull
  public final TextView immerseAudioAuthor;

  @NonNull
  public final ImageView immerseAudioBg;

  @NonNull
  public final CardView immerseAudioCover;

  @NonNull
  public final ImageView immerseAudioCoverIv;

  @NonNull
  public final TextView immerseAudioTitle;

  /**
   * The five MusicFuncBtnView controls are declared in the same order as in
   * PlayerUiItemAudioBinding, and the constructor takes them in this order too.
   */
  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayNext;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayPrevious;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlaylist;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioSpeed;

  @NonNull
  public final ImageView immerseMask;

  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final TextView musicSeekProgressTx;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceContentBottom;

  /**
   * Positional like the other binding's constructor: a subclass must pass the seventeen views in
   * exactly this order. _localFieldCount tells the base class how many observable fields to track.
   */
  protected PlayerUiItemAudioWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView immerseAnimSeekbarBuffering, TextView immerseAudioAuthor,
      ImageView immerseAudioBg, CardView immerseAudioCover, ImageView immerseAudioCoverIv,
      TextView immerseAudioTitle, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlayNext, MusicFuncBtnView immerseImgAudioPlayPrevious,
      MusicFuncBtnView immerseImgAudioPlaylist, MusicFuncBtnView immerseImgAudioSpeed,
      ImageView immerseMask, SeekBar immerseSeekBar, TextView musicSeekProgressTx, Space space2,
      Space space3, Space spaceContentBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlayNext = immerseImgAudioPlayNext;
    this.immerseImgAudioPlayPrevious = immerseImgAudioPlayPrevious;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseImgAudioSpeed = immerseImgAudioSpeed;
    this.immerseMask = immerseMask;
    this.immerseSeekBar = immerseSeekBar;
    this.musicSeekProgressTx = musicSeekProgressTx;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceContentBottom = spaceContentBottom;
  }

  @NonNull
  public static PlayerUiItemAudioWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiItemAudioWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow the LayoutInflater.inflate rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiItemAudioWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates player_ui_item_audio_wide through DataBindingUtil and returns the
    // binding created for the inflated root.
    return ViewDataBinding.<PlayerUiItemAudioWideBinding>inflateInternal(inflater, R.layout.player_ui_item_audio_wide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiItemAudioWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned binding's root has no parent and no
    // layout params from one.
    return ViewDataBinding.<PlayerUiItemAudioWideBinding>inflateInternal(inflater, R.layout.player_ui_item_audio_wide, null, false, component);
  }

  public static PlayerUiItemAudioWideBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiItemAudioWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the subclass from the layout id and the view's tag, so the cast succeeds
    // only for a view inflated from player_ui_item_audio_wide.
    return (PlayerUiItemAudioWideBinding)bind(component, view, R.layout.player_ui_item_audio_wide);
  }
}
