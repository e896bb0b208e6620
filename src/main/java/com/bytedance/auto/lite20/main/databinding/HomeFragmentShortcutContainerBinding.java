/*
 * Gives typed access to the single view of the home_fragment_shortcut_container layout, a
 * FragmentContainerView. It also provides the static entry points that inflate or attach a binding
 * for it. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload reaches ViewDataBinding.bind. Overloads called without a component pass
 * DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite20.main.R;

/**
 * The layout exposes a single view, so this class carries one field and no binding state of its
 * own.
 */
public abstract class HomeFragmentShortcutContainerBinding extends ViewDataBinding {
  public final FragmentContainerView fcvHomeShortcutNavHost;

  /**
   * Stores the container as given. The subclass decides which view fills it.
   */
  protected HomeFragmentShortcutContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcvHomeShortcutNavHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvHomeShortcutNavHost = fcvHomeShortcutNavHost;
  }

  @NonNull
  public static HomeFragmentShortcutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentShortcutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A given parent supplies the root's layout params, and attachToRoot decides whether the root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentShortcutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentShortcutContainerBinding>inflateInternal(inflater, R.layout.home_fragment_shortcut_container, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentShortcutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must place it in a parent before it is shown.
    return ViewDataBinding.<HomeFragmentShortcutContainerBinding>inflateInternal(inflater, R.layout.home_fragment_shortcut_container, null, false, component);
  }

  public static HomeFragmentShortcutContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentShortcutContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a home_fragment_shortcut_container layout. The result of
    // ViewDataBinding.bind is cast to this type.
    return (HomeFragmentShortcutContainerBinding)bind(component, view, R.layout.home_fragment_shortcut_container);
  }
}
