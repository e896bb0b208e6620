/*
 * Declares the binding type for the search_sub_title_bar layout. It exposes the back button, the
 * clear-input button, the text input, the search icon and the search button as final fields. Its
 * one bindable variable is viewModel, and its setter is left abstract. Every static inflate
 * overload ends in inflateInternal with this layout id, and bind attaches to a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component. The main result fragment binding holds one of these as titleLayout.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.vm.SearchViewModel;

public abstract class SearchSubTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearInputBtn;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView searchBarIcon;

  @NonNull
  public final TextView searchBtn;

  /**
   * Read by getViewModel. Only the concrete binding's setter writes it.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields for this layout.
   */
  protected SearchSubTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearInputBtn, EditText inputEditText, ImageView searchBarIcon,
      TextView searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearInputBtn = clearInputBtn;
    this.inputEditText = inputEditText;
    this.searchBarIcon = searchBarIcon;
    this.searchBtn = searchBtn;
  }

  @NonNull
  public static SearchSubTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSubTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSubTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<SearchSubTitleBarBinding>inflateInternal(inflater, R.layout.search_sub_title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchSubTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the caller must add the returned root view to
    // a parent.
    return ViewDataBinding.<SearchSubTitleBarBinding>inflateInternal(inflater, R.layout.search_sub_title_bar, null, false, component);
  }

  public static SearchSubTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSubTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for a view inflated from this layout id, and
    // the result is cast to this type.
    return (SearchSubTitleBarBinding)bind(component, view, R.layout.search_sub_title_bar);
  }

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the last view model set, or null if none has been set.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
