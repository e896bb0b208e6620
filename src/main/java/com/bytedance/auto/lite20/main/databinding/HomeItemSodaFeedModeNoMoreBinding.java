/*
 * Defines the views and variables of the "no more" feed row: one TextView plus item, position and
 * click variables. Subclasses must implement the setters, so each subclass decides which changes
 * mark dirty state. Callers get an instance through the static inflate and bind methods. The short
 * overloads pass DataBindingUtil's default component to the deprecated ones, which hand the layout
 * resource to ViewDataBinding.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem;

public abstract class HomeItemSodaFeedModeNoMoreBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvSodaFeedModeNoMore;

  /**
   * Set only through the subclass setter; the getters below just return the stored references.
   */
  @Bindable
  protected SodaFeedModeItem mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observable fields the base class may watch for this binding.
   */
  protected HomeItemSodaFeedModeNoMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSodaFeedModeNoMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSodaFeedModeNoMore = tvSodaFeedModeNoMore;
  }

  /**
   * Abstract so the concrete binding decides whether a new item must trigger a rebind.
   */
  public abstract void setItem(@Nullable SodaFeedModeItem item);

  @Nullable
  public SodaFeedModeItem getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemSodaFeedModeNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemSodaFeedModeNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemSodaFeedModeNoMoreBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_no_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the inflated view has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<HomeItemSodaFeedModeNoMoreBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_no_more, null, false, component);
  }

  public static HomeItemSodaFeedModeNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSodaFeedModeNoMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // home_item_soda_feed_mode_no_more or the bind fails.
    return (HomeItemSodaFeedModeNoMoreBinding)bind(component, view, R.layout.home_item_soda_feed_mode_no_more);
  }
}
