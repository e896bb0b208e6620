/*
 * Declares the typed handle for the home_item_soda_shortcut_wide layout. It has the same twenty
 * view fields, with the same types, names and constructor order, as HomeItemSodaShortcutBinding;
 * only the layout id and the returned type differ. A concrete subclass hands the mapped views to
 * the constructor, which stores each in its field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the wide layout id, and every bind overload ends in the
 * base bind with that id. Both fall back to DataBindingUtil's default component when none is
 * supplied.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView;

public abstract class HomeItemSodaShortcutWideBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and stays fixed for the binding's lifetime.
   */
  @NonNull
  public final ImageView homeMusicItemBg;

  @NonNull
  public final LottieAnimationView immerseAnimSeekbarBuffering;

  @NonNull
  public final TextView immerseAudioAuthor;

  @NonNull
  public final CardView immerseAudioCover;

  @NonNull
  public final ImageView immerseAudioCoverIv;

  @NonNull
  public final CubeFavoriteAnimatorView immerseAudioFavoriteImg;

  @NonNull
  public final SodaTittleContainerView immerseAudioTitleBar;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioLoopMode;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlaylist;

  @NonNull
  public final SeekBar immerseSeekBar;

  /**
   * A ConstraintLayout Group: one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group immerseSeekbarDragStateInvisibleGroup;

  /**
   * This Guideline and mediaInfoStartLine draw nothing; they exist only as anchors that other
   * views are constrained to.
   */
  @NonNull
  public final Guideline mediaInfoEndLine;

  @NonNull
  public final ConstraintLayout mediaInfoLayout;

  @NonNull
  public final Guideline mediaInfoStartLine;

  @NonNull
  public final SingleLineLyricView mediaLyricView;

  @NonNull
  public final ImageView musicCoverPlayCtrl;

  @NonNull
  public final TextView musicFavoriteCountTx;

  @NonNull
  public final TextView musicSeekProgressTx;

  @NonNull
  public final TextView musicTrialListenTips;

  /**
   * Parameters map to fields by position, so the subclass must pass views in this order.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected HomeItemSodaShortcutWideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeMusicItemBg,
      LottieAnimationView immerseAnimSeekbarBuffering, TextView immerseAudioAuthor,
      CardView immerseAudioCover, ImageView immerseAudioCoverIv,
      CubeFavoriteAnimatorView immerseAudioFavoriteImg, SodaTittleContainerView immerseAudioTitleBar,
      MusicFuncBtnView immerseImgAudioLoopMode, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlaylist, SeekBar immerseSeekBar,
      Group immerseSeekbarDragStateInvisibleGroup, Guideline mediaInfoEndLine,
      ConstraintLayout mediaInfoLayout, Guideline mediaInfoStartLine,
      SingleLineLyricView mediaLyricView, ImageView musicCoverPlayCtrl,
      TextView musicFavoriteCountTx, TextView musicSeekProgressTx, TextView musicTrialListenTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMusicItemBg = homeMusicItemBg;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
    this.immerseAudioTitleBar = immerseAudioTitleBar;
    this.immerseImgAudioLoopMode = immerseImgAudioLoopMode;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseSeekBar = immerseSeekBar;
    this.immerseSeekbarDragStateInvisibleGroup = immerseSeekbarDragStateInvisibleGroup;
    this.mediaInfoEndLine = mediaInfoEndLine;
    this.mediaInfoLayout = mediaInfoLayout;
    this.mediaInfoStartLine = mediaInfoStartLine;
    this.mediaLyricView = mediaLyricView;
    this.musicCoverPlayCtrl = musicCoverPlayCtrl;
    this.musicFavoriteCountTx = musicFavoriteCountTx;
    this.musicSeekProgressTx = musicSeekProgressTx;
    this.musicTrialListenTips = musicTrialListenTips;
  }

  @NonNull
  public static HomeItemSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument overload, so the view is inflated with no parent, left
    // unattached, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root. Passing false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads arrive here, so the wide layout id appears in only this call and the
    // two-argument one below.
    return ViewDataBinding.<HomeItemSodaShortcutWideBinding>inflateInternal(inflater, R.layout.home_item_soda_shortcut_wide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaShortcutWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<HomeItemSodaShortcutWideBinding>inflateInternal(inflater, R.layout.home_item_soda_shortcut_wide, null, false, component);
  }

  public static HomeItemSodaShortcutWideBinding bind(@NonNull View view) {
    // For a view that is already inflated; uses the default component and creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSodaShortcutWideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from home_item_soda_shortcut_wide; the base bind looks up
    // the binding for that layout id, and the result is cast to the wide type.
    return (HomeItemSodaShortcutWideBinding)bind(component, view, R.layout.home_item_soda_shortcut_wide);
  }
}
