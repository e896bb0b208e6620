/*
 * Wraps the lbs_fragment_poi_list layout and exposes its RecyclerView, rvPoiList. Nothing here
 * gives the list an adapter or layout manager, so the caller must attach them. The inflate and
 * bind overloads all route this layout's resource id into the ViewDataBinding helpers, using the
 * default binding component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.auto.lite30.llm.R;

/**
 * The list of POIs found for the card.
 */
public abstract class LbsFragmentPoiListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * Gets the RecyclerView from the subclass's view mapping. The base class tracks _localFieldCount
   * observable fields.
   */
  protected LbsFragmentPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPoiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPoiList = rvPoiList;
  }

  @NonNull
  public static LbsFragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated list is added to root immediately. With false, root only
    // lends its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbsFragmentPoiListBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_list, root, attachToRoot, component);
  }

  @NonNull
  public static LbsFragmentPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbsFragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return ViewDataBinding.<LbsFragmentPoiListBinding>inflateInternal(inflater, R.layout.lbs_fragment_poi_list, null, false, component);
  }

  public static LbsFragmentPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbsFragmentPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LbsFragmentPoiListBinding)bind(component, view, R.layout.lbs_fragment_poi_list);
  }
}
