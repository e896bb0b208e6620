/*
 * Wraps the lbs_fragment_poi_detail_video layout and exposes its single fragment container,
 * fcvLbsFeeder. Every inflate overload and both bind overloads pass this layout's resource id to
 * the ViewDataBinding helpers, which build the concrete subclass and hand it the views they
 * located. The overloads without a component argument only add the default binding component.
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
 * The video of the selected POI, played by the card player fragment.
 */
public abstract class LbsFragmentPoiDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvLbsFeeder;

  /**
   * Receives views the subclass has already found. _localFieldCount is how many observable fields
   * that subclass watches. The container must be non-null, since the field is final and marked so.
   */
  protected LbsFragmentPoiDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvLbsFeeder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvLbsFeeder = fcvLbsFeeder;
  }

  @NonNull
  public static LbsFragmentPoiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root at once. With false, root only supplies
    // the layout params of the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbsFragmentPoiDetailVideoBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_video, root, attachToRoot, component);
  }

  @NonNull
  public static LbsFragmentPoiDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
    // container and stays detached until the caller adds it.
    return ViewDataBinding.<LbsFragmentPoiDetailVideoBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_detail_video, null, false, component);
  }

  public static LbsFragmentPoiDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsFragmentPoiDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbsFragmentPoiDetailVideoBinding)bind(component, view, R.layout.lbs_fragment_poi_detail_video);
  }
}
