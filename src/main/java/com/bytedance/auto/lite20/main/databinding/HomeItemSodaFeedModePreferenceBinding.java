/*
 * Defines the preference card row: thirteen view references (cards, guidelines, images, a title, a
 * root and a selection marker) and four bindable variables (isSelected, item, position and click).
 * The constructor only stores the views it receives. Subclasses implement the abstract setters so
 * each change can mark its own dirty bit. Static inflate and bind methods tie the class to
 * home_item_soda_feed_mode_preference. The shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem;

public abstract class HomeItemSodaFeedModePreferenceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFg;

  @NonNull
  public final CardView cvFg1;

  @NonNull
  public final CardView cvFg2;

  @NonNull
  public final CardView cvRoot;

  /**
   * The three guidelines are only positioning aids inside clFg; the binding keeps references to
   * them but binds no data to them.
   */
  @NonNull
  public final Guideline glFgEnd;

  @NonNull
  public final Guideline glFgStart;

  @NonNull
  public final Guideline glFgTop;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ImageView ivFg1;

  @NonNull
  public final ImageView ivFg2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * The selection marker; its visibility comes from mIsSelected in the concrete binding.
   */
  @NonNull
  public final View vSelected;

  /**
   * An int, not a boolean, because the concrete binding passes it straight to View.setVisibility;
   * it must hold View.VISIBLE, INVISIBLE or GONE.
   */
  @Bindable
  protected int mIsSelected;

  @Bindable
  protected SodaFeedModeItem mItem;

  /**
   * Stored for the click callback, which passes it to the handler as the adapter position.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * The view order here must match the casts in the subclass constructor, since each argument is
   * taken from a fixed slot of the mapped bindings array.
   */
  protected HomeItemSodaFeedModePreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFg, CardView cvFg1, CardView cvFg2, CardView cvRoot,
      Guideline glFgEnd, Guideline glFgStart, Guideline glFgTop, ImageView ivCardLogo,
      ImageView ivFg1, ImageView ivFg2, TextView tvTitle, ConstraintLayout vRoot, View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFg = clFg;
    this.cvFg1 = cvFg1;
    this.cvFg2 = cvFg2;
    this.cvRoot = cvRoot;
    this.glFgEnd = glFgEnd;
    this.glFgStart = glFgStart;
    this.glFgTop = glFgTop;
    this.ivCardLogo = ivCardLogo;
    this.ivFg1 = ivFg1;
    this.ivFg2 = ivFg2;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
    this.vSelected = vSelected;
  }

  /**
   * Abstract so the concrete binding can set its own dirty bit and request a rebind.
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

  /**
   * The handler may be null; a click is then ignored by the concrete binding's callback.
   */
  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemSodaFeedModePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemSodaFeedModePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemSodaFeedModePreferenceBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_preference, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemSodaFeedModePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<HomeItemSodaFeedModePreferenceBinding>inflateInternal(inflater, R.layout.home_item_soda_feed_mode_preference, null, false, component);
  }

  public static HomeItemSodaFeedModePreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemSodaFeedModePreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of home_item_soda_feed_mode_preference, because the result is cast
    // to this type.
    return (HomeItemSodaFeedModePreferenceBinding)bind(component, view, R.layout.home_item_soda_feed_mode_preference);
  }
}
