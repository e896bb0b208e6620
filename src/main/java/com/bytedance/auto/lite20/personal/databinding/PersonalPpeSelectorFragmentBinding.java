/*
 * Declares the two fields of the PPE picker page, the included title bar binding and a
 * LinearLayout container, and the factories that create them. Every inflate and bind path ends in
 * the data binding library with personal_ppe_selector_fragment and the default component unless
 * one is given.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding;

/**
 * The PPE environment picker: the page fills personalPpeListLl with a radio group.
 */
public abstract class PersonalPpeSelectorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PersonalTitleBarBinding includeTitle;

  /**
   * This binding never adds children; the container starts as the layout defines it.
   */
  @NonNull
  public final LinearLayout personalPpeListLl;

  /**
   * Called by generated subclasses with the views from their slot arrays.
   */
  protected PersonalPpeSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonalTitleBarBinding includeTitle,
      LinearLayout personalPpeListLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.personalPpeListLl = personalPpeListLl;
  }

  @NonNull
  public static PersonalPpeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPpeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params; if attachToRoot is true the inflated page is also added to it.
    return ViewDataBinding.<PersonalPpeSelectorFragmentBinding>inflateInternal(inflater, R.layout.personal_ppe_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalPpeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalPpeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no layout params from a container until it is added.
    return ViewDataBinding.<PersonalPpeSelectorFragmentBinding>inflateInternal(inflater, R.layout.personal_ppe_selector_fragment, null, false, component);
  }

  public static PersonalPpeSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalPpeSelectorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree; the layout id tells the library which generated class to
    // build.
    return (PersonalPpeSelectorFragmentBinding)bind(component, view, R.layout.personal_ppe_selector_fragment);
  }
}
