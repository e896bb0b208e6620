/*
 * Declares the binding of the common_layout_virtual_play_ctrl layout, exposing five views: four
 * image buttons and a plain View. It holds no variables, and the binding itself sets no listener
 * and no visibility on these views. The static inflate and bind methods build the binding, or
 * attach it to an existing view of the layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite30.llm.R;

/**
 * The on-screen media keys of a card: previous, play, pause and next over a shadow that swallows taps.
 */
public abstract class CommonLayoutVirtualPlayCtrlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayCtrlNext;

  @NonNull
  public final ImageView btnPlayCtrlPause;

  @NonNull
  public final ImageView btnPlayCtrlPlay;

  @NonNull
  public final ImageView btnPlayCtrlPrev;

  /**
   * Typed as View rather than ImageView, so without a cast it can be sized, shown or given
   * listeners, but not given an image.
   */
  @NonNull
  public final View btnPlayCtrlShadow;

  protected CommonLayoutVirtualPlayCtrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayCtrlNext,
      ImageView btnPlayCtrlPause,
      ImageView btnPlayCtrlPlay,
      ImageView btnPlayCtrlPrev,
      View btnPlayCtrlShadow) {
    // Each view is assigned once here and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayCtrlNext = btnPlayCtrlNext;
    this.btnPlayCtrlPause = btnPlayCtrlPause;
    this.btnPlayCtrlPlay = btnPlayCtrlPlay;
    this.btnPlayCtrlPrev = btnPlayCtrlPrev;
    this.btnPlayCtrlShadow = btnPlayCtrlShadow;
  }

  @NonNull
  public static CommonLayoutVirtualPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutVirtualPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<CommonLayoutVirtualPlayCtrlBinding>inflateInternal(inflater, R.layout.common_layout_virtual_play_ctrl, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLayoutVirtualPlayCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutVirtualPlayCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout attributes are ignored.
    return ViewDataBinding.<CommonLayoutVirtualPlayCtrlBinding>inflateInternal(inflater, R.layout.common_layout_virtual_play_ctrl, null, false, component);
  }

  public static CommonLayoutVirtualPlayCtrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonLayoutVirtualPlayCtrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_layout_virtual_play_ctrl layout.
    return (CommonLayoutVirtualPlayCtrlBinding)bind(component, view, R.layout.common_layout_virtual_play_ctrl);
  }
}
