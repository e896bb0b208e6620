/*
 * Declares the views and variables of the end-of-list row: one text view, plus item, position and
 * click variables whose setters a subclass implements. The static inflate and bind methods create
 * a binding for the common_item_end layout, or attach one to an existing view of it, using the
 * default component unless one is given.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite30.llm.R;

/**
 * The last row of a card list: a short no-more line. It reads no variable, so click is an Object: both
 * holder kinds (recycler.ItemClick and the play lists' ui.ItemClick) bind it.
 */
public abstract class CommonItemEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemEnd;

  /**
   * Kept only for getItem; executeBindings in the implementation reads none of these three fields.
   */
  @Bindable
  protected Object mItem;

  /**
   * Holds 0 until setPosition is first called.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected Object mClick;

  protected CommonItemEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemEnd = tvItemEnd;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }

  @NonNull
  public static CommonItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false only uses root to build the row's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates common_item_end and returns its binding; the cast target must match that layout.
    return ViewDataBinding.<CommonItemEndBinding>inflateInternal(inflater, R.layout.common_item_end, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's XML layout attributes are not turned into layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonItemEndBinding>inflateInternal(inflater, R.layout.common_item_end, null, false, component);
  }

  /**
   * The view must be the root of an inflated common_item_end layout.
   */
  public static CommonItemEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonItemEndBinding)bind(component, view, R.layout.common_item_end);
  }
}
