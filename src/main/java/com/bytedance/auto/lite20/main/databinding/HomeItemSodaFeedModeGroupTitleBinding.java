/*
 * Base binding for home_item_soda_feed_mode_group_title, exposing the title TextView and three
 * bindable values: the SodaFeedModeItem, its position and an ItemClick. Getters read the protected
 * fields directly, while the setters are abstract so that a concrete subclass stores the value and
 * handles rebinding. Instances come from the inflate overloads or from bind on a view already
 * inflated from that layout. The inflate overloads fall back to
 * DataBindingUtil.getDefaultComponent() and pass R.layout.home_item_soda_feed_mode_group_title to
 * ViewDataBinding.inflateInternal.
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

/**
 * Base binding for home_item_soda_feed_mode_group_title: a group title in the Soda feed-mode list.
 */
public abstract class HomeItemSodaFeedModeGroupTitleBinding extends ViewDataBinding {
  /**
   * The non-null title view is located in the inflated layout and handed in through the
   * constructor; being final, it stays the same for the life of the binding.
   */
  @NonNull
  public final TextView tvSodaFeedModeGroupTitle;

  @Bindable
  protected SodaFeedModeItem mItem;

  /**
   * Holds 0 until setPosition is called, so getPosition cannot tell an unset position from the
   * first position.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected HomeItemSodaFeedModeGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSodaFeedModeGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSodaFeedModeGroupTitle = tvSodaFeedModeGroupTitle;
  }

  /**
   * Implementations must write mItem themselves, because getItem reads only that field; a setter
   * that skips the write leaves getItem returning the old value.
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
  public static HomeItemSodaFeedModeGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemSodaFeedModeGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemSodaFeedModeGroupTitleBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_group_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemSodaFeedModeGroupTitleBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_group_title, null, false, component);
  }

  public static HomeItemSodaFeedModeGroupTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSodaFeedModeGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemSodaFeedModeGroupTitleBinding)bind(component, view, R.layout.home_item_soda_feed_mode_group_title);
  }
}
