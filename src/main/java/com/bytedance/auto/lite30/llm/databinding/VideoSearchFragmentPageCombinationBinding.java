/*
 * Gives typed access to twelve views of the video_search_fragment_page_combination layout: five
 * ImageView buttons, two ConstraintLayout containers, a CardView, three FragmentContainerView
 * hosts and a FrameLayout. The protected constructor stores each one once in a final field. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout, and the ones without
 * a component argument supply DataBindingUtil.getDefaultComponent(). The bind methods wrap a view
 * already inflated from that layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite30.llm.R;

public abstract class VideoSearchFragmentPageCombinationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseStateContent;

  @NonNull
  public final ImageView btnCloseStateOther;

  @NonNull
  public final ImageView btnEnterPersonalFullScreen;

  @NonNull
  public final ImageView btnEnterPersonalSmallWindow;

  @NonNull
  public final ImageView btnRetract;

  @NonNull
  public final ConstraintLayout clVideoSearchPageStateContent;

  @NonNull
  public final ConstraintLayout clVideoSearchPageStateOther;

  @NonNull
  public final CardView cvVideoSearchPageCombinationSmallWindow;

  @NonNull
  public final FragmentContainerView fcvLbsPageCombinationPageState;

  @NonNull
  public final FragmentContainerView fcvVideoSearchPageCombinationList;

  @NonNull
  public final FragmentContainerView fcvVideoSearchPageCombinationSmallWindow;

  @NonNull
  public final FrameLayout flVideoSearchPageRoot;

  /**
   * Five ImageView and three FragmentContainerView parameters sit next to each other, so swapped
   * arguments compile and silently bind the wrong view; a subclass must pass them in exactly this
   * order.
   */
  protected VideoSearchFragmentPageCombinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCloseStateContent, ImageView btnCloseStateOther,
      ImageView btnEnterPersonalFullScreen, ImageView btnEnterPersonalSmallWindow,
      ImageView btnRetract, ConstraintLayout clVideoSearchPageStateContent,
      ConstraintLayout clVideoSearchPageStateOther,
      CardView cvVideoSearchPageCombinationSmallWindow,
      FragmentContainerView fcvLbsPageCombinationPageState,
      FragmentContainerView fcvVideoSearchPageCombinationList,
      FragmentContainerView fcvVideoSearchPageCombinationSmallWindow,
      FrameLayout flVideoSearchPageRoot) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseStateContent = btnCloseStateContent;
    this.btnCloseStateOther = btnCloseStateOther;
    this.btnEnterPersonalFullScreen = btnEnterPersonalFullScreen;
    this.btnEnterPersonalSmallWindow = btnEnterPersonalSmallWindow;
    this.btnRetract = btnRetract;
    this.clVideoSearchPageStateContent = clVideoSearchPageStateContent;
    this.clVideoSearchPageStateOther = clVideoSearchPageStateOther;
    this.cvVideoSearchPageCombinationSmallWindow = cvVideoSearchPageCombinationSmallWindow;
    this.fcvLbsPageCombinationPageState = fcvLbsPageCombinationPageState;
    this.fcvVideoSearchPageCombinationList = fcvVideoSearchPageCombinationList;
    this.fcvVideoSearchPageCombinationSmallWindow = fcvVideoSearchPageCombinationSmallWindow;
    this.flVideoSearchPageRoot = flVideoSearchPageRoot;
  }

  @NonNull
  public static VideoSearchFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachment through the two-argument overload, so the
    // caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSearchFragmentPageCombinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false with a non-null root only borrows
    // root's layout parameters.
    return ViewDataBinding.<VideoSearchFragmentPageCombinationBinding>inflateInternal(inflater, R.layout.video_search_fragment_page_combination, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout attributes on the layout's root view are not applied.
    return ViewDataBinding.<VideoSearchFragmentPageCombinationBinding>inflateInternal(inflater, R.layout.video_search_fragment_page_combination, null, false, component);
  }

  public static VideoSearchFragmentPageCombinationBinding bind(@NonNull View view) {
    // Binds using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSearchFragmentPageCombinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a video_search_fragment_page_combination layout; the
    // returned binding's fields then point at that view's children.
    return (VideoSearchFragmentPageCombinationBinding)bind(component, view, R.layout.video_search_fragment_page_combination);
  }
}
