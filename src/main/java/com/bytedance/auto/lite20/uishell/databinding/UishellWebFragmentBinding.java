/*
 * Declares the view-holding half of the uishell_web_fragment data binding: four ConstraintLayout
 * guidelines, a FrameLayout container, and includeTitle, the nested binding of the included title
 * bar. The factory methods mirror the title bar's. Overloads without a component use
 * DataBindingUtil's default, and all inflation and binding runs through ViewDataBinding with
 * R.layout.uishell_web_fragment, with the library supplying the concrete subclass.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;

public abstract class UishellWebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * A binding rather than a view: the title bar's back button and title are reached through it,
   * and the subclass keeps its rebinds in step with this one.
   */
  @NonNull
  public final UishellTitleBarBinding includeTitle;

  @NonNull
  public final FrameLayout webContainer;

  protected UishellWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottom, Guideline guideHorizontal, Guideline guideLeft, Guideline guideRight,
      UishellTitleBarBinding includeTitle, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.webContainer = webContainer;
  }

  @NonNull
  public static UishellWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged; with attachToRoot true, the inflated
    // layout is added to root.
    return ViewDataBinding.<UishellWebFragmentBinding>inflateInternal(inflater, R.layout.uishell_web_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UishellWebFragmentBinding>inflateInternal(inflater, R.layout.uishell_web_fragment, null, false, component);
  }

  public static UishellWebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellWebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding class for the view.
    return (UishellWebFragmentBinding)bind(component, view, R.layout.uishell_web_fragment);
  }
}
