/*
 * Declares the binding type for the search_result_list_fragment layout. It exposes three views as
 * final fields: the loading-status view, the SmartRefreshLayout and the RecyclerView. It also
 * holds two bindable variables, type and viewModel, whose setters are left abstract for the
 * concrete binding to mark dirty and rebind. Every static inflate overload ends in inflateInternal
 * with this layout id, and bind attaches to a view that is already inflated. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.vm.SearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchResultListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStatusViewConstraint lvResultLoading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  /**
   * Last value given to setType. The concrete binding passes it to the result-list update and to
   * onResultListUpdated.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The concrete binding passes
   * 3, one for each LiveData it watches.
   */
  protected SearchResultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStatusViewConstraint lvResultLoading, SmartRefreshLayout refreshLayout,
      RecyclerView resultRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvResultLoading = lvResultLoading;
    this.refreshLayout = refreshLayout;
    this.resultRecyclerView = resultRecyclerView;
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<SearchResultListFragmentBinding>inflateInternal(inflater, R.layout.search_result_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<SearchResultListFragmentBinding>inflateInternal(inflater, R.layout.search_result_list_fragment, null, false, component);
  }

  public static SearchResultListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for a view inflated from this layout id, and
    // the result is cast to this type.
    return (SearchResultListFragmentBinding)bind(component, view, R.layout.search_result_list_fragment);
  }

  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the last view model set, or null if none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
