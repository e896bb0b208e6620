/*
 * Holds typed references to the views of the search_home_fragment layout, to its included
 * SearchSubTitleBarBinding, and to the bound SearchViewModel, while a concrete subclass does the
 * actual binding by implementing setViewModel. Every view field is final and is assigned once in
 * the constructor, so a binding's view references stay fixed for its whole life. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.search_home_fragment. The
 * overloads without a component argument supply DataBindingUtil's default component. bind attaches
 * to a view already inflated from that layout instead of inflating a new one.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.vm.SearchViewModel;

/**
 * The base class tracks pending changes and rebinds; this class adds the fixed view fields and the
 * single bindable variable that subclasses must bind.
 */
public abstract class SearchHomeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideCenterNoHistory;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final TextView historyDelete;

  @NonNull
  public final View historyDeleteBtn;

  @NonNull
  public final ImageView historyDeleteIcon;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine1;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView inputMatchRecyclerView;

  @NonNull
  public final TextView noRecordModelDes;

  @NonNull
  public final View refreshBtn;

  @NonNull
  public final ImageView searchBarIcon;

  @NonNull
  public final Group suggestGroup;

  @NonNull
  public final View suggestLine1;

  @NonNull
  public final RecyclerView suggestRecyclerView;

  @NonNull
  public final TextView suggestRefresh;

  @NonNull
  public final TextView suggestText;

  @NonNull
  public final SearchSubTitleBarBinding titleLayout;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots a subclass uses, and
   * the view arguments are stored in the order they are received.
   */
  protected SearchHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideCenter, Guideline guideCenterNoHistory, Guideline guideHorizontal,
      Guideline guideLeft, Guideline guideRight, TextView historyDelete, View historyDeleteBtn,
      ImageView historyDeleteIcon, Group historyGroup, View historyLine1,
      RecyclerView historyRecyclerView, TextView historyText, RecyclerView inputMatchRecyclerView,
      TextView noRecordModelDes, View refreshBtn, ImageView searchBarIcon, Group suggestGroup,
      View suggestLine1, RecyclerView suggestRecyclerView, TextView suggestRefresh,
      TextView suggestText, SearchSubTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCenter = guideCenter;
    this.guideCenterNoHistory = guideCenterNoHistory;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.historyDelete = historyDelete;
    this.historyDeleteBtn = historyDeleteBtn;
    this.historyDeleteIcon = historyDeleteIcon;
    this.historyGroup = historyGroup;
    this.historyLine1 = historyLine1;
    this.historyRecyclerView = historyRecyclerView;
    this.historyText = historyText;
    this.inputMatchRecyclerView = inputMatchRecyclerView;
    this.noRecordModelDes = noRecordModelDes;
    this.refreshBtn = refreshBtn;
    this.searchBarIcon = searchBarIcon;
    this.suggestGroup = suggestGroup;
    this.suggestLine1 = suggestLine1;
    this.suggestRecyclerView = suggestRecyclerView;
    this.suggestRefresh = suggestRefresh;
    this.suggestText = suggestText;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations store the model and schedule a rebind, and accept null.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form forwards to the deprecated component overload with null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated layout to root; in either case root is used for
    // layout parameters when it is non-null.
    return ViewDataBinding.<SearchHomeFragmentBinding>inflateInternal(inflater, R.layout.search_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<SearchHomeFragmentBinding>inflateInternal(inflater, R.layout.search_home_fragment, null, false, component);
  }

  public static SearchHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of search_home_fragment, and the result is cast to this abstract
    // type.
    return (SearchHomeFragmentBinding)bind(component, view, R.layout.search_home_fragment);
  }
}
