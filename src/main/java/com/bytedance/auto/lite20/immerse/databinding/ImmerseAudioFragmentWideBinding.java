/*
 * Binds the wide immersive-audio screen layout to typed view references, so callers reach each
 * view through a final field instead of a findViewById lookup. The static inflate methods create
 * the view tree from R.layout.immerse_audio_fragment_wide and return its binding. The bind methods
 * wrap a view tree that was already inflated from that layout. Construction goes through the
 * subclass, which finds the views, hands them to the protected constructor in a fixed positional
 * order, and applies the initial bindings.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView;
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

/**
 * Abstract base that holds only the view references. The concrete subclass supplies the views and
 * performs the binding work.
 */
public abstract class ImmerseAudioFragmentWideBinding extends ViewDataBinding {
  /**
   * Guideline in the top area. Together with outerGlTopCenter, it is one of the two guidelines the
   * implementation passes to titleAnchor on each full rebind.
   */
  @NonNull
  public final Guideline glTopCenter;

  @NonNull
  public final Guideline guideTopHorizontal;

  @NonNull
  public final LottieAnimationView immerseAnimSeekbarBuffering;

  @NonNull
  public final ImageView immerseAudioBg;

  @NonNull
  public final ImmerseAudioCategoryDropView immerseAudioCategoryDropDown;

  @NonNull
  public final FragmentContainerView immerseAudioContentContainer;

  @NonNull
  public final Guideline immerseAudioControlBottom;

  @NonNull
  public final Guideline immerseAudioControlEnd;

  @NonNull
  public final Guideline immerseAudioControlStart;

  @NonNull
  public final ImageView immerseAudioFavoriteImg;

  @NonNull
  public final Guideline immerseAudioHorizontalEnd;

  @NonNull
  public final FragmentContainerView immerseAudioListFragment;

  @NonNull
  public final Guideline immerseAudioListStart;

  @NonNull
  public final LoadingStatusViewConstraint immerseAudioLoading;

  @NonNull
  public final ImageView immerseAudioSourceImg;

  /**
   * Typed as a plain View, so callers can use only the View API on it unless they cast.
   */
  @NonNull
  public final View immerseBackViewCoordinate;

  @NonNull
  public final BackView immerseBtnBack;

  @NonNull
  public final ImmersePlayFinishLayout immerseFinishLayout;

  @NonNull
  public final Space immerseGapControlWithTime;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioLoopModeOrSpeed;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioNext;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlaylist;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPrevious;

  @NonNull
  public final ImageView immerseMask;

  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final TextView immerseTvDuration;

  @NonNull
  public final TextView immerseTvPosition;

  @NonNull
  public final Guideline outerGlTopCenter;

  /**
   * Every view arrives by position, and many neighbours share a type: six Guidelines, five
   * MusicFuncBtnViews and four ImageViews. Reordering either this parameter list or the subclass's
   * super call would still compile but would store the wrong view in a field. _localFieldCount
   * goes straight to ViewDataBinding. The wide implementation passes 0, so it tracks no observable
   * fields.
   */
  protected ImmerseAudioFragmentWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glTopCenter, Guideline guideTopHorizontal, LottieAnimationView immerseAnimSeekbarBuffering,
      ImageView immerseAudioBg, ImmerseAudioCategoryDropView immerseAudioCategoryDropDown,
      FragmentContainerView immerseAudioContentContainer, Guideline immerseAudioControlBottom,
      Guideline immerseAudioControlEnd, Guideline immerseAudioControlStart, ImageView immerseAudioFavoriteImg,
      Guideline immerseAudioHorizontalEnd, FragmentContainerView immerseAudioListFragment,
      Guideline immerseAudioListStart, LoadingStatusViewConstraint immerseAudioLoading,
      ImageView immerseAudioSourceImg, View immerseBackViewCoordinate, BackView immerseBtnBack,
      ImmersePlayFinishLayout immerseFinishLayout, Space immerseGapControlWithTime,
      MusicFuncBtnView immerseImgAudioLoopModeOrSpeed, MusicFuncBtnView immerseImgAudioNext,
      MusicFuncBtnView immerseImgAudioPlayCtl, MusicFuncBtnView immerseImgAudioPlaylist,
      MusicFuncBtnView immerseImgAudioPrevious, ImageView immerseMask, SeekBar immerseSeekBar,
      TextView immerseTvDuration, TextView immerseTvPosition, Guideline outerGlTopCenter) {
    // ViewDataBinding must be initialised before any field is assigned. The final fields below are
    // set exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.glTopCenter = glTopCenter;
    this.guideTopHorizontal = guideTopHorizontal;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCategoryDropDown = immerseAudioCategoryDropDown;
    this.immerseAudioContentContainer = immerseAudioContentContainer;
    this.immerseAudioControlBottom = immerseAudioControlBottom;
    this.immerseAudioControlEnd = immerseAudioControlEnd;
    this.immerseAudioControlStart = immerseAudioControlStart;
    this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
    this.immerseAudioHorizontalEnd = immerseAudioHorizontalEnd;
    this.immerseAudioListFragment = immerseAudioListFragment;
    this.immerseAudioListStart = immerseAudioListStart;
    this.immerseAudioLoading = immerseAudioLoading;
    this.immerseAudioSourceImg = immerseAudioSourceImg;
    this.immerseBackViewCoordinate = immerseBackViewCoordinate;
    this.immerseBtnBack = immerseBtnBack;
    this.immerseFinishLayout = immerseFinishLayout;
    this.immerseGapControlWithTime = immerseGapControlWithTime;
    this.immerseImgAudioLoopModeOrSpeed = immerseImgAudioLoopModeOrSpeed;
    this.immerseImgAudioNext = immerseImgAudioNext;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseImgAudioPrevious = immerseImgAudioPrevious;
    this.immerseMask = immerseMask;
    this.immerseSeekBar = immerseSeekBar;
    this.immerseTvDuration = immerseTvDuration;
    this.immerseTvPosition = immerseTvPosition;
    this.outerGlTopCenter = outerGlTopCenter;
  }

  /**
   * Uses DataBindingUtil's default component, so the caller needs no binding component of its own.
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ImmerseAudioFragmentWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component. Every inflate overload ends up in
   * inflateInternal with the same layout id, so they differ only in parent, attach flag and
   * component.
   */
  @NonNull
  @Deprecated
  public static ImmerseAudioFragmentWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioFragmentWideBinding>inflateInternal(inflater, R.layout.immerse_audio_fragment_wide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the component overload below. The
   * root view therefore gets no parent layout parameters.
   */
  @NonNull
  public static ImmerseAudioFragmentWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false to inflateInternal, which matches the no-parent form
   * above.
   */
  @NonNull
  @Deprecated
  public static ImmerseAudioFragmentWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioFragmentWideBinding>inflateInternal(inflater, R.layout.immerse_audio_fragment_wide, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, using the default component.
   */
  public static ImmerseAudioFragmentWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseAudioFragmentWideBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the view for this layout id, then narrows the result to this
    // type.
    return (ImmerseAudioFragmentWideBinding)bind(component, view, R.layout.immerse_audio_fragment_wide);
  }
}
