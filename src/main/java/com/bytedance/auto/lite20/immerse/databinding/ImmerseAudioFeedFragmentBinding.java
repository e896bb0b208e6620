/*
 * Holds typed references to the audio feed page's six views, taken from the feed layout through
 * data binding. The inflate overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding with this layout id. bind
 * attaches to a root that is already inflated. The subclass that gets built passes the views into
 * the protected constructor, which stores them in the final fields.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;

/**
 * The audio feed page: back button, source logo, category drop-down and the feed fragment container, inside a loading-status root.
 */
public abstract class ImmerseAudioFeedFragmentBinding extends ViewDataBinding {
  /**
   * The category drop-down, a custom view type of the immerse module.
   */
  @NonNull
  public final ImmerseAudioCategoryDropView immerseAudioCategoryDropdown;

  @NonNull
  public final LoadingStatusViewConstraint immerseAudioLoading;

  @NonNull
  public final ImageView immerseAudioSourceImg;

  @NonNull
  public final BackView immerseBtnBack;

  /**
   * The container that hosts the feed list fragment; a fragment transaction places the fragment
   * here, the binding only exposes the container.
   */
  @NonNull
  public final FragmentContainerView musicFeedFragment;

  /**
   * A ConstraintLayout guideline: it positions other views and draws nothing.
   */
  @NonNull
  public final Guideline outerGlTopCenter;

  /**
   * Stores the views found by the concrete binding; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected ImmerseAudioFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImmerseAudioCategoryDropView immerseAudioCategoryDropdown,
      LoadingStatusViewConstraint immerseAudioLoading,
      ImageView immerseAudioSourceImg,
      BackView immerseBtnBack,
      FragmentContainerView musicFeedFragment,
      Guideline outerGlTopCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAudioCategoryDropdown = immerseAudioCategoryDropdown;
    this.immerseAudioLoading = immerseAudioLoading;
    this.immerseAudioSourceImg = immerseAudioSourceImg;
    this.immerseBtnBack = immerseBtnBack;
    this.musicFeedFragment = musicFeedFragment;
    this.outerGlTopCenter = outerGlTopCenter;
  }

  @NonNull
  public static ImmerseAudioFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the inflated page is returned detached,
    // and root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAudioFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioFeedFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImmerseAudioFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAudioFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // until the page is added somewhere.
    return ViewDataBinding.<ImmerseAudioFeedFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_feed_fragment, null, false, component);
  }

  public static ImmerseAudioFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseAudioFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to the feed layout; the returned binding is cast to this
    // abstract type.
    return (ImmerseAudioFeedFragmentBinding)bind(component, view, R.layout.immerse_audio_feed_fragment);
  }
}
