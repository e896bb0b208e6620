/*
 * Binding for the activity_web_base layout that holds typed, non-null references to its views, so
 * callers reach them without findViewById. Instances come from inflate, which inflates the layout
 * and builds the concrete binding, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which cast the library's result. There are no bindable variables and so no
 * setters; each field is final and set once in the constructor.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;

public abstract class ActivityWebBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ConstraintLayout includeTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout webContent;

  @NonNull
  public final ConstraintLayout webLayout;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already cast and are stored in parameter order.
   */
  protected ActivityWebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft,
      Guideline guideRight, ConstraintLayout includeTitle, TextView titleText, FrameLayout webContent,
      ConstraintLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.titleText = titleText;
    this.webContent = webContent;
    this.webLayout = webLayout;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. A null root means the root
   * element's XML layout params are not applied.
   */
  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebBaseBinding)ViewDataBinding.<ActivityWebBaseBinding>inflateInternal(inflater, R.layout.activity_web_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebBaseBinding)ViewDataBinding.<ActivityWebBaseBinding>inflateInternal(inflater, R.layout.activity_web_base, null, false, component);
  }

  /**
   * The view must be the root of an activity_web_base layout.
   */
  public static ActivityWebBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBaseBinding)bind(component, view, R.layout.activity_web_base);
  }
}
