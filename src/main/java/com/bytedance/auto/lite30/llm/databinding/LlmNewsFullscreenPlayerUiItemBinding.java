/*
 * Holds typed references to the 17 views of the llm_news_fullscreen_player_ui_item layout, and
 * exposes the same static inflate and bind entry points as the other bindings. Each entry point
 * passes R.layout.llm_news_fullscreen_player_ui_item to ViewDataBinding, so the runtime builds the
 * subclass registered for that layout. That subclass assigns every field once in the constructor.
 * Fields are final and marked @NonNull, so callers can use them straight after inflate or bind
 * without null checks.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite30.llm.R;

@SuppressWarnings("unchecked")
public abstract class LlmNewsFullscreenPlayerUiItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioCoverContainer;

  /**
   * A ConstraintLayout Guideline is a zero-size helper that other views are constrained against.
   * It has no drawing of its own, like contentStartLine and glTopMargin below.
   */
  @NonNull
  public final Guideline contentEndLine;

  @NonNull
  public final Guideline contentStartLine;

  @NonNull
  public final Guideline glTopMargin;

  /**
   * The Impl reads this Lottie view from slot 15 of its bindings array.
   */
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
   * One of the three control buttons in this class that the Impl passes to setImageViewPressed in
   * executeBindings. immerseImgAudioPlayNext and immerseImgAudioPlayPrevious are the other two.
   */
  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayNext;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayPrevious;

  /**
   * This SeekBar is the project's own widget type from the uishell package, not
   * android.widget.SeekBar.
   */
  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final TextView musicSeekProgressTx;

  /**
   * android.widget.Space takes up layout room and draws nothing. spaceContentBottom is the same
   * kind of view.
   */
  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceContentBottom;

  /**
   * The parameter order must match the Impl's super call exactly. Several arguments share a type:
   * three Guidelines, three MusicFuncBtnViews, three TextViews, two ImageViews and two Spaces.
   * Swapping two of the same type would still compile but would wire the wrong views.
   */
  protected LlmNewsFullscreenPlayerUiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioCoverContainer, Guideline contentEndLine,
      Guideline contentStartLine, Guideline glTopMargin, LottieAnimationView immerseAnimSeekbarBuffering,
      TextView immerseAudioAuthor, ImageView immerseAudioBg, CardView immerseAudioCover,
      ImageView immerseAudioCoverIv, TextView immerseAudioTitle, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlayNext, MusicFuncBtnView immerseImgAudioPlayPrevious,
      SeekBar immerseSeekBar, TextView musicSeekProgressTx, Space space3, Space spaceContentBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioCoverContainer = audioCoverContainer;
    this.contentEndLine = contentEndLine;
    this.contentStartLine = contentStartLine;
    this.glTopMargin = glTopMargin;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlayNext = immerseImgAudioPlayNext;
    this.immerseImgAudioPlayPrevious = immerseImgAudioPlayPrevious;
    this.immerseSeekBar = immerseSeekBar;
    this.musicSeekProgressTx = musicSeekProgressTx;
    this.space3 = space3;
    this.spaceContentBottom = spaceContentBottom;
  }

  @NonNull
  public static LlmNewsFullscreenPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root gets no layout params from a
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LlmNewsFullscreenPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsFullscreenPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call ends here. The layout id picks the binding class to build.
    return ViewDataBinding.<LlmNewsFullscreenPlayerUiItemBinding>inflateInternal(inflater, R.layout.llm_news_fullscreen_player_ui_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LlmNewsFullscreenPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<LlmNewsFullscreenPlayerUiItemBinding>inflateInternal(inflater, R.layout.llm_news_fullscreen_player_ui_item, null, false, component);
  }

  public static LlmNewsFullscreenPlayerUiItemBinding bind(@NonNull View view) {
    // view must be the root of an already inflated llm_news_fullscreen_player_ui_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmNewsFullscreenPlayerUiItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime builds its binding for this layout id, which is a
    // subclass of this type.
    return (LlmNewsFullscreenPlayerUiItemBinding)bind(component, view, R.layout.llm_news_fullscreen_player_ui_item);
  }
}
