/*
 * Gives typed access to the home_fragment_embed layout, which declares no variables and exposes no
 * child views. The two short inflate forms and the one-argument bind add DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those overloads hand this layout id to
 * inflateInternal or to the base bind call and cast the result.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.main.R;

/**
 * Binding for home_fragment_embed, the host of the embedded home.
 */
public abstract class HomeFragmentEmbedBinding extends ViewDataBinding {
  /**
   * The local field count is passed to the base class as given. The concrete subclass passes zero
   * because it observes nothing.
   */
  protected HomeFragmentEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only lends layout parameters, and the caller adds the view to
    // its parent.
    return ViewDataBinding.<HomeFragmentEmbedBinding>inflateInternal(inflater, R.layout.home_fragment_embed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root receives no layout parameters from a container.
    return ViewDataBinding.<HomeFragmentEmbedBinding>inflateInternal(inflater, R.layout.home_fragment_embed, null, false, component);
  }

  public static HomeFragmentEmbedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentEmbedBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentEmbedBinding)bind(component, view, R.layout.home_fragment_embed);
  }
}
