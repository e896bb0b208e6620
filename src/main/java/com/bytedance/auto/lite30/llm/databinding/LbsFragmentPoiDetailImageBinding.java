/*
 * Declares the binding for the lbs_fragment_poi_detail_image layout, whose one exposed view is a
 * ViewPager2. The binding holds no variables and sets no adapter, so the pager shows nothing until
 * code holding the binding gives it one. The static inflate and bind methods build the binding, or
 * attach it to an existing view of the layout.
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
import androidx.viewpager2.widget.ViewPager2;
import com.bytedance.auto.lite30.llm.R;

/**
 * The pictures of the selected POI, paged.
 */
public abstract class LbsFragmentPoiDetailImageBinding extends ViewDataBinding {
  /**
   * The pager reference is final and set once in the constructor.
   */
  @NonNull
  public final ViewPager2 vpPoiDetailImage;

  protected LbsFragmentPoiDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 vpPoiDetailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpPoiDetailImage = vpPoiDetailImage;
  }

  @NonNull
  public static LbsFragmentPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<LbsFragmentPoiDetailImageBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static LbsFragmentPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout attributes are ignored.
    return ViewDataBinding.<LbsFragmentPoiDetailImageBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_image, null, false, component);
  }

  public static LbsFragmentPoiDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsFragmentPoiDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated lbs_fragment_poi_detail_image layout.
    return (LbsFragmentPoiDetailImageBinding)bind(component, view, R.layout.lbs_fragment_poi_detail_image);
  }
}
