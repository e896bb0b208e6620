/*
 * Holds typed references to the views of the player_ui_item_audio layout and offers static
 * factories that inflate or bind that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.player_ui_item_audio. The
 * data-binding library then builds the subclass that matches the layout variant it found, such as
 * PlayerUiItemAudioBindingImpl or PlayerUiItemAudioBindingPortImpl. Those subclasses look the
 * views up once and hand them to the protected constructor, so the fields are fixed for the
 * binding's life. A field can still be null when the inflated variant lacks that view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.player.ui.R;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

public abstract class PlayerUiItemAudioBinding extends ViewDataBinding {
  /**
   * Null under PlayerUiItemAudioBindingImpl, which passes null for both content guidelines,
   * glHomeTopCenter, the cover-region and margin spaces and vVirtualTitleBar. Code that touches
   * these views must allow for that variant.
   */
  @NonNull
  public final Guideline contentEndLine;

  @NonNull
  public final Guideline contentStartLine;

  /**
   * In PlayerUiItemAudioBindingPortImpl this guideline is the one view besides the five buttons
   * that executeBindings touches, through titleAnchor.
   */
  @NonNull
  public final Guideline glHomeTopCenter;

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
  public final Space immerseAudioMarginCoverWithTitle;

  @NonNull
  public final TextView immerseAudioTitle;

  /**
   * Each of the five MusicFuncBtnView fields gets setImageViewPressed(view, null, true) on the
   * first binding pass in both subclasses.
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
  public final Space immerseMusicCoverRegion;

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

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * Parameters are positional: subclasses pass views in this exact order, so adding or reordering
   * a field means updating every subclass call. Both subclasses pass 0 for _localFieldCount
   * because they observe no fields.
   */
  protected PlayerUiItemAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline contentEndLine, Guideline contentStartLine, Guideline glHomeTopCenter,
      LottieAnimationView immerseAnimSeekbarBuffering, TextView immerseAudioAuthor,
      ImageView immerseAudioBg, CardView immerseAudioCover, ImageView immerseAudioCoverIv,
      Space immerseAudioMarginCoverWithTitle, TextView immerseAudioTitle,
      MusicFuncBtnView immerseImgAudioPlayCtl, MusicFuncBtnView immerseImgAudioPlayNext,
      MusicFuncBtnView immerseImgAudioPlayPrevious, MusicFuncBtnView immerseImgAudioPlaylist,
      MusicFuncBtnView immerseImgAudioSpeed, ImageView immerseMask, Space immerseMusicCoverRegion,
      SeekBar immerseSeekBar, TextView musicSeekProgressTx, Space space2, Space space3,
      Space spaceContentBottom, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEndLine = contentEndLine;
    this.contentStartLine = contentStartLine;
    this.glHomeTopCenter = glHomeTopCenter;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioMarginCoverWithTitle = immerseAudioMarginCoverWithTitle;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlayNext = immerseImgAudioPlayNext;
    this.immerseImgAudioPlayPrevious = immerseImgAudioPlayPrevious;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseImgAudioSpeed = immerseImgAudioSpeed;
    this.immerseMask = immerseMask;
    this.immerseMusicCoverRegion = immerseMusicCoverRegion;
    this.immerseSeekBar = immerseSeekBar;
    this.musicSeekProgressTx = musicSeekProgressTx;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceContentBottom = spaceContentBottom;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  @NonNull
  public static PlayerUiItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the result is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component; root and attachToRoot
    // follow the LayoutInflater.inflate rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerUiItemAudioBinding>inflateInternal(inflater, R.layout.player_ui_item_audio, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a root view with no parent.
    return ViewDataBinding.<PlayerUiItemAudioBinding>inflateInternal(inflater, R.layout.player_ui_item_audio, null, false, component);
  }

  public static PlayerUiItemAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiItemAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the subclass from the layout id and the root view's tag, so the cast holds
    // only for views inflated from player_ui_item_audio.
    return (PlayerUiItemAudioBinding)bind(component, view, R.layout.player_ui_item_audio);
  }
}
