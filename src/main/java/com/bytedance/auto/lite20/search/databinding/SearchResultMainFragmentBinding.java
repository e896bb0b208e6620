/*
 * Declares the binding type for the search_result_main_fragment layout. It exposes three
 * Guidelines, a TabLayout, a ViewPager2, and titleLayout, the binding of the included
 * search_sub_title_bar layout, which is a binding object rather than a View. viewModel is its only
 * bindable variable, and its setter is left abstract. Every static inflate overload ends in
 * inflateInternal with this layout id, and bind attaches to a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.vm.SearchViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class SearchResultMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TabLayout resultTabLayout;

  @NonNull
  public final ViewPager2 resultViewPager;

  /**
   * Gives access to the title bar's own views and to its view model.
   */
  @NonNull
  public final SearchSubTitleBarBinding titleLayout;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The concrete binding passes 1 for _localFieldCount; that slot holds titleLayout.
   */
  protected SearchResultMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideHorizontal, Guideline guideLeft, Guideline guideRight,
      TabLayout resultTabLayout, ViewPager2 resultViewPager, SearchSubTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.resultTabLayout = resultTabLayout;
    this.resultViewPager = resultViewPager;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static SearchResultMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<SearchResultMainFragmentBinding>inflateInternal(inflater, R.layout.search_result_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<SearchResultMainFragmentBinding>inflateInternal(inflater, R.layout.search_result_main_fragment, null, false, component);
  }

  public static SearchResultMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for a view inflated from this layout id, and
    // the result is cast to this type.
    return (SearchResultMainFragmentBinding)bind(component, view, R.layout.search_result_main_fragment);
  }

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the last view model set, or null if none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
