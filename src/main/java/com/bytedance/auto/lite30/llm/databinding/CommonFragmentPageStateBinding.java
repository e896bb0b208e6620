/*
 * Binding for the common_fragment_page_state layout: it holds the retry button, error group,
 * progress bar, empty text and error text, plus the PageUiState bound to them. The short inflate
 * and bind overloads pass DataBindingUtil's default component on to the deprecated overloads,
 * which hand the layout id to ViewDataBinding.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.common.PageUiState;

/**
 * The loading, empty and error states shown over a card page; uiState picks the visible one.
 */
public abstract class CommonFragmentPageStateBinding extends ViewDataBinding {
  /**
   * A TextView used as the retry button.
   */
  @NonNull
  public final TextView btnErrorRetry;

  @NonNull
  public final LinearLayout groupError;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvError;

  /**
   * Written only through the subclass's setUiState; getUiState returns null until a state has been
   * set.
   */
  @Bindable
  protected PageUiState mUiState;

  /**
   * A subclass must pass the views in this order: three of them are TextViews, so a swapped order
   * still compiles but binds the wrong view.
   */
  protected CommonFragmentPageStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnErrorRetry,
      LinearLayout groupError,
      ProgressBar pbLoading,
      TextView tvEmpty,
      TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnErrorRetry = btnErrorRetry;
    this.groupError = groupError;
    this.pbLoading = pbLoading;
    this.tvEmpty = tvEmpty;
    this.tvError = tvError;
  }

  /**
   * Implementations store the state and request a rebind so the views follow it.
   */
  public abstract void setUiState(@Nullable PageUiState uiState);

  @Nullable
  public PageUiState getUiState() {
    return mUiState;
  }

  @NonNull
  public static CommonFragmentPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // root itself.
    return ViewDataBinding.<CommonFragmentPageStateBinding>inflateInternal(inflater, R.layout.common_fragment_page_state, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFragmentPageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFragmentPageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<CommonFragmentPageStateBinding>inflateInternal(inflater, R.layout.common_fragment_page_state, null, false, component);
  }

  public static CommonFragmentPageStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFragmentPageStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_fragment_page_state.
    return (CommonFragmentPageStateBinding)bind(component, view, R.layout.common_fragment_page_state);
  }
}
