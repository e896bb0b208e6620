/*
 * Holds direct, typed references to the sixteen views of the llm_news_player_ui_item layout, so
 * callers reach them as final fields instead of looking them up. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that one layout resource, and the overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The bind methods wrap a view
 * that was already inflated from the same layout. A subclass hands the views to the protected
 * constructor, which stores each one once, so the fields never change after construction.
 */
package com.bytedance.auto.lite30.llm.databinding;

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
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite30.llm.R;

public abstract class LlmNewsPlayerUiItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline contentEndLine;

  @NonNull
  public final Guideline contentStartLine;

  @NonNull
  public final Guideline glTopMargin;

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
   * The three MusicFuncBtnView fields are the only views that LlmNewsPlayerUiItemBindingImpl
   * applies a binding adapter to; the other fields are plain references.
   */
  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayNext;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayPrevious;

  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final TextView musicSeekProgressTx;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceContentBottom;

  /**
   * Several parameters share a type (three Guideline, three MusicFuncBtnView, three TextView, two
   * ImageView, two Space). A caller that swaps two of them still compiles but wires the wrong view
   * into a field, so the argument order must match this declaration order.
   */
  protected LlmNewsPlayerUiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline contentEndLine, Guideline contentStartLine, Guideline glTopMargin,
      LottieAnimationView immerseAnimSeekbarBuffering, TextView immerseAudioAuthor,
      ImageView immerseAudioBg, CardView immerseAudioCover, ImageView immerseAudioCoverIv,
      TextView immerseAudioTitle, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlayNext, MusicFuncBtnView immerseImgAudioPlayPrevious,
      SeekBar immerseSeekBar, TextView musicSeekProgressTx, Space space3,
      Space spaceContentBottom) {
    // _localFieldCount is the number of observable fields the binding tracks;
    // LlmNewsPlayerUiItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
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
  public static LlmNewsPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, so the layout is inflated with no parent and is
    // not attached; the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LlmNewsPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a non-null root and false
    // it only takes layout parameters from root.
    return ViewDataBinding.<LlmNewsPlayerUiItemBinding>inflateInternal(inflater, R.layout.llm_news_player_ui_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LlmNewsPlayerUiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes on the layout's own root view are not applied to
    // any container.
    return ViewDataBinding.<LlmNewsPlayerUiItemBinding>inflateInternal(inflater, R.layout.llm_news_player_ui_item, null, false, component);
  }

  public static LlmNewsPlayerUiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmNewsPlayerUiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an llm_news_player_ui_item layout.
    return (LlmNewsPlayerUiItemBinding)bind(component, view, R.layout.llm_news_player_ui_item);
  }
}
