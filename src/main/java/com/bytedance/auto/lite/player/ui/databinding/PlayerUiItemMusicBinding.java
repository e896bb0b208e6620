/*
 * Declares the typed view fields of the music item layout and the static entry points that build a
 * binding, either over an existing view or by inflating that layout. Every entry point passes the
 * player_ui_item_music layout id to the data binding library and casts the result to this type.
 * The overloads without a component fill in the library's default component. The fields are final
 * and set once in the constructor, in the same order as its parameters, so a subclass must pass
 * its views in exactly that order.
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
import com.bytedance.auto.lite.player.ui.widget.lyric.LrcView;
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView;
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView;

public abstract class PlayerUiItemMusicBinding extends ViewDataBinding {
  /**
   * Each public field holds the view passed for it to the constructor and is never reassigned;
   * callers read these fields directly.
   */
  @NonNull
  public final Space contentBottomSpace;

  @NonNull
  public final Guideline contentEndLine;

  @NonNull
  public final Guideline contentStartLine;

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
  public final CubeFavoriteAnimatorView immerseAudioFavoriteImg;

  @NonNull
  public final SodaTittleContainerView immerseAudioTitleBar;

  @NonNull
  public final View immerseBtnBackPlaceholder;

  /**
   * The five MusicFuncBtnView fields starting here are the ones PlayerUiItemMusicBindingImpl
   * passes to setImageViewPressed on its first rebind.
   */
  @NonNull
  public final MusicFuncBtnView immerseImgAudioLoopMode;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayNext;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayPrevious;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlaylist;

  @NonNull
  public final CardView immerseLyricStateCover;

  @NonNull
  public final ImageView immerseLyricStateCoverIv;

  @NonNull
  public final Space immerseLyricStateSpace1;

  @NonNull
  public final Space immerseMusicCoverRegion;

  @NonNull
  public final Space immerseMusicLyricIndicatorWidth;

  @NonNull
  public final Space immerseMusicMediaInfoWithLyricMargin;

  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final SingleLineLyricView immerseSingleLyricView;

  @NonNull
  public final Space immerseSpace1;

  @NonNull
  public final Space immerseSpace2;

  @NonNull
  public final Space immerseSpace3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mediaInfoLayout;

  @NonNull
  public final LrcView mediaLyricView;

  @NonNull
  public final TextView musicFavoriteCountTx;

  @NonNull
  public final TextView musicSeekProgressTx;

  @NonNull
  public final TextView musicTrialListenTips;

  @NonNull
  public final Guideline outerGlTopCenter;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceContentBottom;

  @NonNull
  public final Space spaceCoverWithMediaInfo;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * The parameters match the fields one to one and in the same order. _localFieldCount tells the
   * base class how many observable objects the subclass tracks; PlayerUiItemMusicBindingImpl
   * passes 0.
   */
  protected PlayerUiItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space contentBottomSpace, Guideline contentEndLine, Guideline contentStartLine,
      Guideline glHomeTopCenter, LottieAnimationView immerseAnimSeekbarBuffering,
      TextView immerseAudioAuthor, ImageView immerseAudioBg, CardView immerseAudioCover,
      ImageView immerseAudioCoverIv, CubeFavoriteAnimatorView immerseAudioFavoriteImg,
      SodaTittleContainerView immerseAudioTitleBar, View immerseBtnBackPlaceholder,
      MusicFuncBtnView immerseImgAudioLoopMode, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlayNext, MusicFuncBtnView immerseImgAudioPlayPrevious,
      MusicFuncBtnView immerseImgAudioPlaylist, CardView immerseLyricStateCover,
      ImageView immerseLyricStateCoverIv, Space immerseLyricStateSpace1,
      Space immerseMusicCoverRegion, Space immerseMusicLyricIndicatorWidth,
      Space immerseMusicMediaInfoWithLyricMargin, SeekBar immerseSeekBar,
      SingleLineLyricView immerseSingleLyricView, Space immerseSpace1, Space immerseSpace2,
      Space immerseSpace3,
      androidx.constraintlayout.widget.ConstraintLayout mediaInfoLayout, LrcView mediaLyricView,
      TextView musicFavoriteCountTx, TextView musicSeekProgressTx, TextView musicTrialListenTips,
      Guideline outerGlTopCenter, Space space2, Space space3, Space spaceContentBottom,
      Space spaceCoverWithMediaInfo, View vVirtualTitleBar) {
    // Hands the component, root and field count to ViewDataBinding. The assignments that follow
    // only copy references and do no view lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBottomSpace = contentBottomSpace;
    this.contentEndLine = contentEndLine;
    this.contentStartLine = contentStartLine;
    this.glHomeTopCenter = glHomeTopCenter;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
    this.immerseAudioTitleBar = immerseAudioTitleBar;
    this.immerseBtnBackPlaceholder = immerseBtnBackPlaceholder;
    this.immerseImgAudioLoopMode = immerseImgAudioLoopMode;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlayNext = immerseImgAudioPlayNext;
    this.immerseImgAudioPlayPrevious = immerseImgAudioPlayPrevious;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseLyricStateCover = immerseLyricStateCover;
    this.immerseLyricStateCoverIv = immerseLyricStateCoverIv;
    this.immerseLyricStateSpace1 = immerseLyricStateSpace1;
    this.immerseMusicCoverRegion = immerseMusicCoverRegion;
    this.immerseMusicLyricIndicatorWidth = immerseMusicLyricIndicatorWidth;
    this.immerseMusicMediaInfoWithLyricMargin = immerseMusicMediaInfoWithLyricMargin;
    this.immerseSeekBar = immerseSeekBar;
    this.immerseSingleLyricView = immerseSingleLyricView;
    this.immerseSpace1 = immerseSpace1;
    this.immerseSpace2 = immerseSpace2;
    this.immerseSpace3 = immerseSpace3;
    this.mediaInfoLayout = mediaInfoLayout;
    this.mediaLyricView = mediaLyricView;
    this.musicFavoriteCountTx = musicFavoriteCountTx;
    this.musicSeekProgressTx = musicSeekProgressTx;
    this.musicTrialListenTips = musicTrialListenTips;
    this.outerGlTopCenter = outerGlTopCenter;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceContentBottom = spaceContentBottom;
    this.spaceCoverWithMediaInfo = spaceCoverWithMediaInfo;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  /**
   * Binds an already inflated view using the library's default component, by forwarding to the
   * deprecated two-argument overload.
   */
  public static PlayerUiItemMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler warnings when two or more data
   * binding libraries are included in the project, but only one has Android data binding enabled.
   * DataBindingComponent is defined in the support library, so may be not included in the compiler
   * classpath.
   * @deprecated use the other bind method taking a DataBindingComponent directly.
   */
  @Deprecated
  public static PlayerUiItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library create the binding for this layout id over the given view. The cast relies
    // on that layout's binding class extending this one.
    return (PlayerUiItemMusicBinding)bind(component, view, R.layout.player_ui_item_music);
  }

  /**
   * Inflates through the deprecated two-argument overload, which passes no parent. The root
   * therefore gets no layout params from a container and is not attached to one.
   */
  public static PlayerUiItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards root and attachToRoot unchanged. With a non-null root and attachToRoot set to false,
   * the root supplies layout params, but the inflated view is not added to it.
   */
  public static PlayerUiItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compiler warnings when two or more data
   * binding libraries are included in the project, but only one has Android data binding enabled.
   * DataBindingComponent is defined in the support library, so may be not included in the compiler
   * classpath.
   * @deprecated use the other inflate method taking a DataBindingComponent directly.
   */
  @Deprecated
  public static PlayerUiItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id, which inflates the layout
    // and builds its binding in one step.
    return (PlayerUiItemMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_ui_item_music, root, attachToRoot, component);
  }

  /**
   * Deprecated for the same reason as its neighbours: the component arrives typed as Object.
   * Passing a null root and false means the inflated view is never attached to a parent.
   */
  @Deprecated
  public static PlayerUiItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlayerUiItemMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.player_ui_item_music, null, false, component);
  }
}
