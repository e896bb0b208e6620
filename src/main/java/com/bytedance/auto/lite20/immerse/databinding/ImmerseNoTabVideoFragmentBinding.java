/*
 * Holds the view references for the video screen without tabs, plus the static entry points that
 * create them. The inflate overloads inflate the layout and return the binding the data binding
 * library builds for it. The bind overloads wrap a view hierarchy that already exists. Overloads
 * without a component forward with the default binding component. The two stub fields are proxies,
 * and the views inside them exist only after each stub is inflated.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;

/**
 * Stub Fields: immerseErrorLayoutStub,immerseFinishLayoutStub
 */
@SuppressWarnings("unchecked")
public abstract class ImmerseNoTabVideoFragmentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glTopCenter;
  @NonNull
  public final com.bytedance.auto.lite20.uishell.ui.widget.BackView immerseBtnBack;
  /**
   * Wraps the error-layout ViewStub. The inflated view and its binding are reachable through the
   * proxy only after the stub is inflated.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy immerseErrorLayoutStub;

  /**
   * Stores the views handed over by the subclass. The subclass must pass them in this order:
   * guideline, back view, error stub, feed container, finish stub, loading view, top mask. The
   * final fields declared below the constructor are still assigned here.
   */
  protected ImmerseNoTabVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull androidx.constraintlayout.widget.Guideline glTopCenter, @NonNull com.bytedance.auto.lite20.uishell.ui.widget.BackView immerseBtnBack, @NonNull androidx.databinding.ViewStubProxy immerseErrorLayoutStub, @NonNull androidx.fragment.app.FragmentContainerView immerseFeedSection, @NonNull androidx.databinding.ViewStubProxy immerseFinishLayoutStub
      , @NonNull com.bytedance.auto.lite.base.ui.widget.LoadingStatusView immerseLoading, @NonNull android.widget.ImageView immerseTopMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glTopCenter = glTopCenter;
    this.immerseBtnBack = immerseBtnBack;
    this.immerseErrorLayoutStub = immerseErrorLayoutStub;
    this.immerseFeedSection = immerseFeedSection;
    this.immerseFinishLayoutStub = immerseFinishLayoutStub;
    this.immerseLoading = immerseLoading;
    this.immerseTopMask = immerseTopMask;
  }

  @NonNull
  public final androidx.fragment.app.FragmentContainerView immerseFeedSection;
  @NonNull
  public final androidx.databinding.ViewStubProxy immerseFinishLayoutStub;
  @NonNull
  public final com.bytedance.auto.lite.base.ui.widget.LoadingStatusView immerseLoading;
  @NonNull
  public final android.widget.ImageView immerseTopMask;
  // static methods
  @NonNull
  public static ImmerseNoTabVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImmerseNoTabVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With a null root,
    // LayoutInflater attaches nothing and gives the top view no parent layout params.
    return androidx.databinding.ViewDataBinding.<ImmerseNoTabVideoFragmentBinding>inflateInternal(inflater, R.layout.immerse_no_tab_video_fragment, root, attachToRoot, component);
  }


  @NonNull
  public static ImmerseNoTabVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ImmerseNoTabVideoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the top view gets no layout params from
    // a container.
    return androidx.databinding.ViewDataBinding.<ImmerseNoTabVideoFragmentBinding>inflateInternal(inflater, R.layout.immerse_no_tab_video_fragment, null, false, component);
  }

  public static ImmerseNoTabVideoFragmentBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ImmerseNoTabVideoFragmentBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id. The cast assumes the view was inflated from
    // immerse_no_tab_video_fragment.
    return (ImmerseNoTabVideoFragmentBinding)bind(component, view, R.layout.immerse_no_tab_video_fragment);
  }
}
