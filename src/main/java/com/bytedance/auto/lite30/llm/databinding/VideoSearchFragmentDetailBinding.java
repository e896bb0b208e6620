/*
 * Gives typed access to the two views of the video_search_fragment_detail layout, a
 * FragmentContainerView and a VirtualPlayCtrlView, through final fields set once in the protected
 * constructor. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout,
 * filling in DataBindingUtil's default component when none is passed. The bind methods wrap a view
 * that was already inflated from that layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.common.playctrl.VirtualPlayCtrlView;

public abstract class VideoSearchFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvLbsFeeder;

  @NonNull
  public final VirtualPlayCtrlView vpcv;

  /**
   * fcvLbsFeeder and vpcv differ in type, so passing them in the wrong order fails to compile
   * rather than swapping the views.
   */
  protected VideoSearchFragmentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcvLbsFeeder, VirtualPlayCtrlView vpcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvLbsFeeder = fcvLbsFeeder;
    this.vpcv = vpcv;
  }

  @NonNull
  public static VideoSearchFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSearchFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the two-argument one reach inflateInternal; the others delegate to
    // them.
    return ViewDataBinding.<VideoSearchFragmentDetailBinding>inflateInternal(inflater, R.layout.video_search_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoSearchFragmentDetailBinding>inflateInternal(inflater, R.layout.video_search_fragment_detail, null, false, component);
  }

  public static VideoSearchFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSearchFragmentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a video_search_fragment_detail layout.
    return (VideoSearchFragmentDetailBinding)bind(component, view, R.layout.video_search_fragment_detail);
  }
}
