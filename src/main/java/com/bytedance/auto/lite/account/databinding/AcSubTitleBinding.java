/*
 * Declares the title bar's close button and title text and the factories for the ac_sub_title
 * layout. It has no bindable variables, so code reaches the two views only through these fields.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.ac_sub_title. Layouts that include it, such as the scanned and unbind pages, hold an
 * instance in their titleLayout field.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite.account.R;

/**
 * Binding for the ac_sub_title layout included at the top of every account page: the page title and its close button.
 */
public abstract class AcSubTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Both views are final and are set once here, from the slots the subclass passes.
   */
  protected AcSubTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.titleText = titleText;
  }

  @NonNull
  public static AcSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AcSubTitleBinding>inflateInternal(inflater, R.layout.ac_sub_title, root, attachToRoot, component);
  }

  @NonNull
  public static AcSubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSubTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<AcSubTitleBinding>inflateInternal(inflater, R.layout.ac_sub_title, null, false, component);
  }

  public static AcSubTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSubTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_sub_title.
    return (AcSubTitleBinding)bind(component, view, R.layout.ac_sub_title);
  }
}
