/*
 * Gives callers a typed handle on home_fragment_guide_tingdouyin and exposes its two Guideline
 * views, with ids gl_h and gl_v, as final fields. The subclass constructor receives both views
 * already found in the tree. The inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads end in ViewDataBinding.bind. Missing components are
 * replaced by DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.main.R;

/**
 * Binding for home_fragment_guide_tingdouyin: two guidelines place the hint at the tab.
 */
public abstract class HomeFragmentGuideTingdouyinBinding extends ViewDataBinding {
  /**
   * Guideline with id gl_h; HomeFragmentGuideTingdouyinBindingImpl fills it from bindings slot 1.
   */
  @NonNull
  public final Guideline glH;

  /**
   * Guideline with id gl_v, taken from bindings slot 2.
   */
  @NonNull
  public final Guideline glV;

  /**
   * The views arrive already located, so the fields are final and set before any caller sees the
   * binding.
   */
  protected HomeFragmentGuideTingdouyinBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline glH, Guideline glV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glH = glH;
    this.glV = glV;
  }

  /**
   * A non-null root with attachToRoot false gives layout params without attaching; with a null
   * root, attachToRoot is ignored.
   */
  @NonNull
  public static HomeFragmentGuideTingdouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static HomeFragmentGuideTingdouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentGuideTingdouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentGuideTingdouyinBinding>inflateInternal(inflater, R.layout.home_fragment_guide_tingdouyin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentGuideTingdouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentGuideTingdouyinBinding>inflateInternal(inflater, R.layout.home_fragment_guide_tingdouyin, null, false, component);
  }

  /**
   * Binds an existing tree from this layout, and the two guideline fields are then filled from it.
   */
  public static HomeFragmentGuideTingdouyinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentGuideTingdouyinBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentGuideTingdouyinBinding)bind(component, view, R.layout.home_fragment_guide_tingdouyin);
  }
}
