/*
 * Declares the typed view references for the R.layout.immerse_audio_fragment screen, plus the
 * static entry points that inflate that layout or look up a binding for an existing view. The
 * inflate overloads go through inflateInternal with the layout id, and the bind overloads go
 * through ViewDataBinding.bind. When no DataBindingComponent is passed, the default one is
 * supplied. Subclasses hand every view to the constructor. ImmerseAudioFragmentBindingImpl and
 * ImmerseAudioFragmentBindingPortImpl pass null for different sets of fields, so which fields are
 * usable depends on the subclass that was built.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView;
import com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ImmerseAudioFragmentBinding extends ViewDataBinding {
  /**
   * Both subclasses supply this guideline and pass it to titleAnchor with true on a binding pass
   * where bit 0x1 is set.
   */
  @NonNull
  public final Guideline glTopCenter;

  /**
   * ImmerseAudioFragmentBindingImpl supplies this view; ImmerseAudioFragmentBindingPortImpl passes
   * null.
   */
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

  /**
   * ImmerseAudioFragmentBindingImpl passes null for this field and for
   * immerseAudioControlBtnHorizontalStart below; only ImmerseAudioFragmentBindingPortImpl supplies
   * both.
   */
  @NonNull
  public final Guideline immerseAudioControlBtnHorizontalEnd;

  @NonNull
  public final Guideline immerseAudioControlBtnHorizontalStart;

  @NonNull
  public final Guideline immerseAudioControlEnd;

  /**
   * immerseAudioControlBottom, immerseAudioControlEnd and this field are null in
   * ImmerseAudioFragmentBindingPortImpl.
   */
  @NonNull
  public final Guideline immerseAudioControlStart;

  /**
   * Only ImmerseAudioFragmentBindingImpl supplies this image and gives it setImageViewPressed;
   * ImmerseAudioFragmentBindingPortImpl passes null.
   */
  @NonNull
  public final ImageView immerseAudioFavoriteImg;

  @NonNull
  public final Guideline immerseAudioHorizontalEnd;

  /**
   * Supplied only by ImmerseAudioFragmentBindingImpl. ImmerseAudioFragmentBindingPortImpl leaves
   * this null but fills immerseAudioListRv and rlPlayList, which ImmerseAudioFragmentBindingImpl
   * leaves null.
   */
  @NonNull
  public final FragmentContainerView immerseAudioListFragment;

  @NonNull
  public final RecyclerView immerseAudioListRv;

  @NonNull
  public final Guideline immerseAudioListStart;

  @NonNull
  public final LoadingStatusViewConstraint immerseAudioLoading;

  @NonNull
  public final ImageView immerseAudioSourceImg;

  @NonNull
  public final View immerseBackViewCoordinate;

  /**
   * Only ImmerseAudioFragmentBindingPortImpl supplies this guideline;
   * ImmerseAudioFragmentBindingImpl passes null.
   */
  @NonNull
  public final Guideline immerseBottomGl;

  @NonNull
  public final BackView immerseBtnBack;

  @NonNull
  public final ImmersePlayFinishLayout immerseFinishLayout;

  /**
   * Only ImmerseAudioFragmentBindingImpl supplies this Space; ImmerseAudioFragmentBindingPortImpl
   * passes null.
   */
  @NonNull
  public final Space immerseGapControlWithTime;

  /**
   * All five MusicFuncBtnView fields are non-null in both subclasses. Both give
   * setImageViewPressed(view, null, true) to this button and to next, play-control and previous.
   * Only ImmerseAudioFragmentBindingPortImpl does the same for immerseImgAudioPlaylist.
   */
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

  /**
   * Like glTopCenter, both subclasses supply this guideline and pass it to titleAnchor with true.
   */
  @NonNull
  public final Guideline outerGlTopCenter;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  /**
   * Each argument is stored as given, including null. Both subclasses pass 0 for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected ImmerseAudioFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glTopCenter, Guideline guideTopHorizontal, LottieAnimationView immerseAnimSeekbarBuffering,
      ImageView immerseAudioBg, ImmerseAudioCategoryDropView immerseAudioCategoryDropDown,
      FragmentContainerView immerseAudioContentContainer, Guideline immerseAudioControlBottom,
      Guideline immerseAudioControlBtnHorizontalEnd, Guideline immerseAudioControlBtnHorizontalStart,
      Guideline immerseAudioControlEnd, Guideline immerseAudioControlStart, ImageView immerseAudioFavoriteImg,
      Guideline immerseAudioHorizontalEnd, FragmentContainerView immerseAudioListFragment,
      RecyclerView immerseAudioListRv, Guideline immerseAudioListStart,
      LoadingStatusViewConstraint immerseAudioLoading, ImageView immerseAudioSourceImg,
      View immerseBackViewCoordinate, Guideline immerseBottomGl, BackView immerseBtnBack,
      ImmersePlayFinishLayout immerseFinishLayout, Space immerseGapControlWithTime,
      MusicFuncBtnView immerseImgAudioLoopModeOrSpeed, MusicFuncBtnView immerseImgAudioNext,
      MusicFuncBtnView immerseImgAudioPlayCtl, MusicFuncBtnView immerseImgAudioPlaylist,
      MusicFuncBtnView immerseImgAudioPrevious, ImageView immerseMask, SeekBar immerseSeekBar,
      TextView immerseTvDuration, TextView immerseTvPosition, Guideline outerGlTopCenter,
      SmartRefreshLayout rlPlayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glTopCenter = glTopCenter;
    this.guideTopHorizontal = guideTopHorizontal;
    this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
    this.immerseAudioBg = immerseAudioBg;
    this.immerseAudioCategoryDropDown = immerseAudioCategoryDropDown;
    this.immerseAudioContentContainer = immerseAudioContentContainer;
    this.immerseAudioControlBottom = immerseAudioControlBottom;
    this.immerseAudioControlBtnHorizontalEnd = immerseAudioControlBtnHorizontalEnd;
    this.immerseAudioControlBtnHorizontalStart = immerseAudioControlBtnHorizontalStart;
    this.immerseAudioControlEnd = immerseAudioControlEnd;
    this.immerseAudioControlStart = immerseAudioControlStart;
    this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
    this.immerseAudioHorizontalEnd = immerseAudioHorizontalEnd;
    this.immerseAudioListFragment = immerseAudioListFragment;
    this.immerseAudioListRv = immerseAudioListRv;
    this.immerseAudioListStart = immerseAudioListStart;
    this.immerseAudioLoading = immerseAudioLoading;
    this.immerseAudioSourceImg = immerseAudioSourceImg;
    this.immerseBackViewCoordinate = immerseBackViewCoordinate;
    this.immerseBottomGl = immerseBottomGl;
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
    this.rlPlayList = rlPlayList;
  }

  @NonNull
  public static ImmerseAudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component, which inflates without a parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Even when attachToRoot is false, a non-null root still lets the inflater build layout params
    // for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImmerseAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.immerse_audio_fragment and returns a binding for the
    // inflated root. The object returned is a concrete subclass, not this abstract type.
    return ViewDataBinding.<ImmerseAudioFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImmerseAudioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_fragment, null, false, component);
  }

  public static ImmerseAudioFragmentBinding bind(@NonNull View view) {
    // Looks up the binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseAudioFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.immerse_audio_fragment. The layout id selects the binding,
    // and the result is cast down to this type.
    return (ImmerseAudioFragmentBinding)bind(component, view, R.layout.immerse_audio_fragment);
  }
}
