/*
 * Declares the views of the motor tab layout. These include a VideoRenderView, a seek bar and a
 * progress bar, several text and image views, a loading view, an error view, guidelines, a group
 * and a fragment container. The class also declares two bindable variables, the item view model
 * and a video player model. A subclass supplies the views through the protected constructor and
 * implements setVm and setPlayer, and the getters read the protected fields those setters fill.
 * Static inflate and bind methods create a binding for this layout, with the shorter overloads
 * passing the default component.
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
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.ImmerseItemViewModel;
import com.bytedance.auto.lite20.immerse.widget.ImmerseGestureConstraintLayout;
import com.bytedance.auto.lite20.uishell.mediaplay.video.FeedVideoModel;
import com.bytedance.auto.lite20.uishell.ui.videorender.VideoRenderView;
import com.bytedance.auto.lite20.uishell.ui.widget.PlayerErrorView;

public abstract class ImmerseChildMotorTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView forward;

  @NonNull
  public final ImageView immerseBottomMask;

  /**
   * A FragmentContainerView, so it hosts a fragment's view rather than taking data from this
   * binding.
   */
  @NonNull
  public final FragmentContainerView immerseChildMotorDetailPlaceholder;

  @NonNull
  public final LoadingStatusView immerseChildPlayerLoading;

  @NonNull
  public final PlayerErrorView immerseItemErrorLayout;

  /**
   * Guidelines draw nothing; other views in the layout are positioned against them.
   */
  @NonNull
  public final Guideline immerseVideoChildBottom;

  @NonNull
  public final Guideline immerseVideoChildEnd;

  @NonNull
  public final Guideline immerseVideoChildStart;

  @NonNull
  public final Guideline immerseVideoDefinitionCenter;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to all the views it references.
   */
  @NonNull
  public final Group immerseVideoInfo;

  @NonNull
  public final TextView immerseVideoPlayTx;

  @NonNull
  public final ImageView immerseVideoPlayerControl;

  /**
   * Typed as ImmerseGestureConstraintLayout, so callers can reach that type's own methods on the
   * root without a cast.
   */
  @NonNull
  public final ImmerseGestureConstraintLayout immerseVideoRoot;

  @NonNull
  public final ProgressBar immerseVideoSeekBar;

  @NonNull
  public final Guideline immerseVideoSpeedStart;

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

  /**
   * Both variables start null and stay null until the subclass setters run, so getVm and getPlayer
   * may return null.
   */
  @Bindable
  protected ImmerseItemViewModel mVm;

  @Bindable
  protected FeedVideoModel mPlayer;

  protected ImmerseChildMotorTabFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView forward, ImageView immerseBottomMask,
      FragmentContainerView immerseChildMotorDetailPlaceholder,
      LoadingStatusView immerseChildPlayerLoading, PlayerErrorView immerseItemErrorLayout,
      Guideline immerseVideoChildBottom, Guideline immerseVideoChildEnd,
      Guideline immerseVideoChildStart, Guideline immerseVideoDefinitionCenter,
      Group immerseVideoInfo, TextView immerseVideoPlayTx, ImageView immerseVideoPlayerControl,
      ImmerseGestureConstraintLayout immerseVideoRoot, ProgressBar immerseVideoSeekBar,
      Guideline immerseVideoSpeedStart, TextView immerseVideoTitle, SeekBar sb, TextView tvDuration,
      TextView tvPosition, VideoRenderView vrv) {
    // The view fields are final and set once here, so a binding instance is tied to one inflated
    // view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.forward = forward;
    this.immerseBottomMask = immerseBottomMask;
    this.immerseChildMotorDetailPlaceholder = immerseChildMotorDetailPlaceholder;
    this.immerseChildPlayerLoading = immerseChildPlayerLoading;
    this.immerseItemErrorLayout = immerseItemErrorLayout;
    this.immerseVideoChildBottom = immerseVideoChildBottom;
    this.immerseVideoChildEnd = immerseVideoChildEnd;
    this.immerseVideoChildStart = immerseVideoChildStart;
    this.immerseVideoDefinitionCenter = immerseVideoDefinitionCenter;
    this.immerseVideoInfo = immerseVideoInfo;
    this.immerseVideoPlayTx = immerseVideoPlayTx;
    this.immerseVideoPlayerControl = immerseVideoPlayerControl;
    this.immerseVideoRoot = immerseVideoRoot;
    this.immerseVideoSeekBar = immerseVideoSeekBar;
    this.immerseVideoSpeedStart = immerseVideoSpeedStart;
    this.immerseVideoTitle = immerseVideoTitle;
    this.sb = sb;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.vrv = vrv;
  }

  /**
   * An implementation must store the value in mVm, because getVm reads only that field.
   */
  public abstract void setVm(@Nullable ImmerseItemViewModel vm);

  @Nullable
  public ImmerseItemViewModel getVm() {
    return mVm;
  }

  /**
   * An implementation must store the value in mPlayer for getPlayer to return it.
   */
  public abstract void setPlayer(@Nullable FeedVideoModel player);

  @Nullable
  public FeedVideoModel getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ImmerseChildMotorTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which gives a view with no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseChildMotorTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseChildMotorTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use this same layout resource; only the parent and attach
    // arguments differ.
    return ViewDataBinding.<ImmerseChildMotorTabFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_motor_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseChildMotorTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseChildMotorTabFragmentBinding>inflateInternal(inflater, R.layout.immerse_child_motor_tab_fragment, null, false, component);
  }

  public static ImmerseChildMotorTabFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the result is cast to this abstract type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseChildMotorTabFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImmerseChildMotorTabFragmentBinding)bind(component, view, R.layout.immerse_child_motor_tab_fragment);
  }
}
