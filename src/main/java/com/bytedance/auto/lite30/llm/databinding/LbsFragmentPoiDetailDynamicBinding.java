/*
 * Declares the binding for the lbs_fragment_poi_detail_dynamic layout, which holds two
 * FragmentContainerView containers. The binding has no variables, adds no fragment and switches no
 * visibility itself; it only exposes the two containers. The static inflate and bind methods build
 * the binding, or attach it to an existing view of the layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.bytedance.auto.lite30.llm.R;

/**
 * The detail of the selected POI: its video when it has one, its pictures otherwise.
 */
public abstract class LbsFragmentPoiDetailDynamicBinding extends ViewDataBinding {
  /**
   * Both container references are final and set once in the constructor.
   */
  @NonNull
  public final FragmentContainerView fcvPoiDetailImage;

  @NonNull
  public final FragmentContainerView fcvPoiDetailVideo;

  protected LbsFragmentPoiDetailDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvPoiDetailImage,
      FragmentContainerView fcvPoiDetailVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvPoiDetailImage = fcvPoiDetailImage;
    this.fcvPoiDetailVideo = fcvPoiDetailVideo;
  }

  @NonNull
  public static LbsFragmentPoiDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<LbsFragmentPoiDetailDynamicBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static LbsFragmentPoiDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout attributes are ignored.
    return ViewDataBinding.<LbsFragmentPoiDetailDynamicBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_dynamic, null, false, component);
  }

  public static LbsFragmentPoiDetailDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsFragmentPoiDetailDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated lbs_fragment_poi_detail_dynamic layout.
    return (LbsFragmentPoiDetailDynamicBinding)bind(component, view, R.layout.lbs_fragment_poi_detail_dynamic);
  }
}
