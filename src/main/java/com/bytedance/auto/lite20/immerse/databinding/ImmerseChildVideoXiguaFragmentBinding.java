/*
 * Declares the view references and the bindable player and view-model fields for the Xigua video
 * child layout, plus static factories that inflate R.layout.immerse_child_video_xigua_fragment or
 * bind to an existing view. Subclasses supply setPlayer and setVm; getPlayer and getVm only return
 * mPlayer and mVm, so they reflect whatever those setters store there. The constructor just copies
 * the already-resolved views into final fields after the base class sets up its observed-field
 * slots.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel;
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView;
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView;

public abstract class ImmerseChildVideoXiguaFragmentBinding extends ViewDataBinding {
  /**
   * Marked non-null, so code can read it without a check once the binding exists.
   */
  @NonNull
  public final TextView forward;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final ImageView immerseBottomMask;

  @NonNull
  public final LoadingStatusView immerseChildPlayerLoading;

  @NonNull
  public final TextView immerseCollectionTx;

  @NonNull
  public final TextView immerseDefinitionTx;

  @NonNull
  public final PlayerErrorView immerseItemErrorLayout;

  @NonNull
  public final Guideline immerseVideoChildBottom;

  @NonNull
  public final Guideline immerseVideoChildEnd;

  @NonNull
  public final Guideline immerseVideoChildStart;

  @NonNull
  public final Group immerseVideoInfo;

  @NonNull
  public final TextView immerseVideoPlayTx;

  @NonNull
  public final ImageView immerseVideoPlayerControl;

  @NonNull
  public final ImmerseGestureConstraintLayout immerseVideoRoot;

  @NonNull
  public final ProgressBar immerseVideoSeekBar;

  @NonNull
  public final TextView immerseVideoSpeedTx;

  @NonNull
  public final TextView immerseVideoTitle;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final VideoRenderView vrv;

  @Bindable
  protected FeedVideoModel mPlayer;

  /**
   * Returned by getVm; written only through the subclass's setVm.
   */
  @Bindable
  protected ImmerseItemViewModel mVm;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; every view
   * argument is stored unchanged.
   */
  protected ImmerseChildVideoXiguaFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forward, Guideline guideHorizontal,
      ImageView immerseBottomMask, LoadingStatusView immerseChildPlayerLoading,
      TextView immerseCollectionTx, TextView immerseDefinitionTx, PlayerErrorView immerseItemErrorLayout,
      Guideline immerseVideoChildBottom, Guideline immerseVideoChildEnd, Guideline immerseVideoChildStart,
      Group immerseVideoInfo, TextView immerseVideoPlayTx, ImageView immerseVideoPlayerControl,
      ImmerseGestureConstraintLayout immerseVideoRoot, ProgressBar immerseVideoSeekBar,
      TextView immerseVideoSpeedTx, TextView immerseVideoTitle, SeekBar sb, TextView tvDuration,
      TextView tvPosition, VideoRenderView vrv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forward = forward;
    this.guideHorizontal = guideHorizontal;
    this.immerseBottomMask = immerseBottomMask;
    this.immerseChildPlayerLoading = immerseChildPlayerLoading;
    this.immerseCollectionTx = immerseCollectionTx;
    this.immerseDefinitionTx = immerseDefinitionTx;
    this.immerseItemErrorLayout = immerseItemErrorLayout;
    this.immerseVideoChildBottom = immerseVideoChildBottom;
    this.immerseVideoChildEnd = immerseVideoChildEnd;
    this.immerseVideoChildStart = immerseVideoChildStart;
    this.immerseVideoInfo = immerseVideoInfo;
    this.immerseVideoPlayTx = immerseVideoPlayTx;
    this.immerseVideoPlayerControl = immerseVideoPlayerControl;
    this.immerseVideoRoot = immerseVideoRoot;
    this.immerseVideoSeekBar = immerseVideoSeekBar;
    this.immerseVideoSpeedTx = immerseVideoSpeedTx;
    this.immerseVideoTitle = immerseVideoTitle;
    this.sb = sb;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.vrv = vrv;
  }

  /**
   * Left abstract so the subclass can store the model and schedule a rebind.
   */
  public abstract void setPlayer(@Nullable FeedVideoModel player);

  @Nullable
  public FeedVideoModel getPlayer() {
    return mPlayer;
  }

  public abstract void setVm(@Nullable ImmerseItemViewModel vm);

  @Nullable
  public ImmerseItemViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component, so callers need not supply one.
   */
  @NonNull
  public static ImmerseChildVideoXiguaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, through the component-based overload.
   */
  @NonNull
  public static ImmerseChildVideoXiguaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes a null parent and false for attaching, so the layout is never added to a
   * container here.
   */
  @NonNull
  @Deprecated
  public static ImmerseChildVideoXiguaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseChildVideoXiguaFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_video_xigua_fragment, null, false, component);
  }

  /**
   * The most general form; every other inflate overload ends in this one or the one above.
   */
  @NonNull
  @Deprecated
  public static ImmerseChildVideoXiguaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseChildVideoXiguaFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_video_xigua_fragment, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view hierarchy for this layout using the default component.
   */
  public static ImmerseChildVideoXiguaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseChildVideoXiguaFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the Xigua child
    // layout.
    return (ImmerseChildVideoXiguaFragmentBinding)bind(component, view, R.layout.immerse_child_video_xigua_fragment);
  }
}
