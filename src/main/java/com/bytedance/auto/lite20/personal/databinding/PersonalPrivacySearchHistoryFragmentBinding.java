/*
 * Typed handle to the views of the search-history screen layout, built either by inflating that
 * layout or by binding to a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. In both cases the concrete subclass chosen for the layout fills the final
 * view fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.personal.R;

public abstract class PersonalPrivacySearchHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideHorizontal;

  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  /**
   * Binding of the included title bar layout rather than a plain view, so it carries its own
   * rebinding and lifecycle state.
   */
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  @NonNull
  public final LoadingStatusView loadingStatusView;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Subclasses call this once, with views already located in the inflated hierarchy;
   * _localFieldCount is the number of observed fields the subclass registers with the base class.
   */
  protected PersonalPrivacySearchHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClear, Guideline guideBottom, Guideline guideHorizontal,
      Guideline guideLeft, Guideline guideRight, PersonalTitleBarBinding includeTitle,
      LoadingStatusView loadingStatusView, RecyclerView rvSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.guideBottom = guideBottom;
    this.guideHorizontal = guideHorizontal;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.includeTitle = includeTitle;
    this.loadingStatusView = loadingStatusView;
    this.rvSearchHistory = rvSearchHistory;
  }

  @NonNull
  public static PersonalPrivacySearchHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalPrivacySearchHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySearchHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalPrivacySearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_search_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalPrivacySearchHistoryFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<PersonalPrivacySearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.personal_privacy_search_history_fragment, null, false, component);
  }

  public static PersonalPrivacySearchHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPrivacySearchHistoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view must come from the
    // search-history layout.
    return (PersonalPrivacySearchHistoryFragmentBinding)bind(component, view, R.layout.personal_privacy_search_history_fragment);
  }
}
