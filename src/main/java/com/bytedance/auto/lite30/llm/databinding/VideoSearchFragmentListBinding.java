/*
 * Exposes the RecyclerView and TextView of the video_search_fragment_list layout as final fields
 * fixed by the protected constructor. All inflate overloads resolve to
 * ViewDataBinding.inflateInternal with that layout, using DataBindingUtil's default component when
 * the caller gives none. The bind methods wrap a view already inflated from that layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite30.llm.R;

public abstract class VideoSearchFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideoSearchList;

  @NonNull
  public final TextView tvListTitle;

  /**
   * rvVideoSearchList comes before tvListTitle here, the reverse of their slot numbers in
   * VideoSearchFragmentListBindingImpl, so a subclass must map its arguments by parameter, not by
   * slot order.
   */
  protected VideoSearchFragmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideoSearchList, TextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoSearchList = rvVideoSearchList;
    this.tvListTitle = tvListTitle;
  }

  @NonNull
  public static VideoSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<VideoSearchFragmentListBinding>inflateInternal(inflater, R.layout.video_search_fragment_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoSearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoSearchFragmentListBinding>inflateInternal(inflater, R.layout.video_search_fragment_list, null, false, component);
  }

  public static VideoSearchFragmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSearchFragmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a video_search_fragment_list layout.
    return (VideoSearchFragmentListBinding)bind(component, view, R.layout.video_search_fragment_list);
  }
}
