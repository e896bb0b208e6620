/*
 * Defines the scene card row: a card with one foreground image, a title, a root layout and a
 * selection marker. It also declares the bindable variables isSelected, item, position and click.
 * Subclasses implement the abstract setters so each one can mark dirty state and request a rebind.
 * The getters return the stored values. The static inflate and bind methods tie the class to
 * home_item_soda_feed_mode_scene; the shorter overloads pass DataBindingUtil's default component
 * to the deprecated ones.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem;

public abstract class HomeItemSodaFeedModeSceneBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they stay valid for the whole
   * life of the binding.
   */
  @NonNull
  public final CardView cvFg;

  @NonNull
  public final ImageView ivFg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final View vSelected;

  /**
   * An int rather than a boolean, the same type the preference binding passes to setVisibility as
   * a View visibility constant.
   */
  @Bindable
  protected int mIsSelected;

  @Bindable
  protected SodaFeedModeItem mItem;

  /**
   * Kept next to the item so a click handler can be given the row's adapter position.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observable fields the base class may watch; the view
   * arguments must be given in this order.
   */
  protected HomeItemSodaFeedModeSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvFg, ImageView ivFg, TextView tvTitle,
      ConstraintLayout vRoot, View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFg = cvFg;
    this.ivFg = ivFg;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
    this.vSelected = vSelected;
  }

  /**
   * Abstract so the concrete binding chooses the dirty bit and whether a rebind is requested.
   */
  public abstract void setIsSelected(int isSelected);

  public int getIsSelected() {
    return mIsSelected;
  }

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
  public static HomeItemSodaFeedModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemSodaFeedModeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemSodaFeedModeSceneBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_scene, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller is responsible for adding
    // the returned root view.
    return ViewDataBinding.<HomeItemSodaFeedModeSceneBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_scene, null, false, component);
  }

  public static HomeItemSodaFeedModeSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSodaFeedModeSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of
    // home_item_soda_feed_mode_scene.
    return (HomeItemSodaFeedModeSceneBinding)bind(component, view, R.layout.home_item_soda_feed_mode_scene);
  }
}
