/*
 * Declares a binding for the common_item_unknown layout, which holds no views and no variables, so
 * callers reach only its root through the base class. The static inflate and bind methods create
 * that binding, or attach it to an existing view, using the default component or a given one.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite30.llm.R;

/**
 * A row for an item type the list does not know; it shows nothing.
 */
public abstract class CommonItemUnknownBinding extends ViewDataBinding {
  /**
   * There are no view fields, because the layout exposes only its root.
   */
  protected CommonItemUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters; when attachToRoot is true, the row is also added to it.
    return ViewDataBinding.<CommonItemUnknownBinding>inflateInternal(inflater, R.layout.common_item_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout attributes are ignored.
    return ViewDataBinding.<CommonItemUnknownBinding>inflateInternal(inflater, R.layout.common_item_unknown, null, false, component);
  }

  public static CommonItemUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated common_item_unknown layout.
    return (CommonItemUnknownBinding)bind(component, view, R.layout.common_item_unknown);
  }
}
