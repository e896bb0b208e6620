/*
 * Data-binding base for the immerse tab fragment layout. It exposes typed references to the
 * layout's views and holds the bound view model. Those views are a top guideline, a back button,
 * error and finish view-stub proxies, a feed fragment container, a loading view, a tab layout and
 * a top mask. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.immerse_tab_fragment, and uses the default binding component when none is passed. A
 * subclass supplies setVm and the actual binding work.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel;
import com.bytedance.auto.lite20.uishell.ui.widget.BackView;
import com.google.android.material.tabs.TabLayout;

public abstract class ImmerseTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glTopCenter;

  /**
   * Written only by the subclass's setVm; getVm returns null until a model has been set.
   */
  @Bindable
  protected ImmerseViewModel mVm;

  @NonNull
  public final BackView immerseBtnBack;

  @NonNull
  public final ViewStubProxy immerseErrorLayoutStub;

  @NonNull
  public final FragmentContainerView immerseFeedSection;

  @NonNull
  public final ViewStubProxy immerseFinishLayoutStub;

  @NonNull
  public final LoadingStatusView immerseLoading;

  @NonNull
  public final TabLayout immerseTabLayout;

  @NonNull
  public final ImageView immerseTopMask;

  /**
   * The subclass passes in views it has already pulled from the inflated hierarchy, so each final
   * field is assigned exactly once here.
   */
  protected ImmerseTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glTopCenter, BackView immerseBtnBack, ViewStubProxy immerseErrorLayoutStub,
      FragmentContainerView immerseFeedSection, ViewStubProxy immerseFinishLayoutStub,
      LoadingStatusView immerseLoading, TabLayout immerseTabLayout, ImageView immerseTopMask) {
    // The local field count is the number of observable fields the binding tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.glTopCenter = glTopCenter;
    this.immerseBtnBack = immerseBtnBack;
    this.immerseErrorLayoutStub = immerseErrorLayoutStub;
    this.immerseFeedSection = immerseFeedSection;
    this.immerseFinishLayoutStub = immerseFinishLayoutStub;
    this.immerseLoading = immerseLoading;
    this.immerseTabLayout = immerseTabLayout;
    this.immerseTopMask = immerseTopMask;
  }

  public abstract void setVm(@Nullable ImmerseViewModel vm);

  @Nullable
  public ImmerseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ImmerseTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; root and attachToRoot act as in
    // LayoutInflater.inflate, with root also supplying layout params.
    return ViewDataBinding.<ImmerseTabFragmentBinding>inflateInternal(inflater, R.layout.immerse_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view unattached, so the caller must
    // add it to a parent.
    return ViewDataBinding.<ImmerseTabFragmentBinding>inflateInternal(inflater, R.layout.immerse_tab_fragment, null, false, component);
  }

  public static ImmerseTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding found or created for the view; the view must be the root of this
    // layout for the cast to hold.
    return (ImmerseTabFragmentBinding)bind(component, view, R.layout.immerse_tab_fragment);
  }
}
