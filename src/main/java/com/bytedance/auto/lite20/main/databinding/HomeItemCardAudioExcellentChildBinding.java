/*
 * Declares the view fields and bindable variables of the excellent-child audio card layout, and
 * gives static inflate and bind entry points for it. Every inflate overload ends in
 * inflateInternal with the same layout resource, and bind casts the binding built for an existing
 * view of that layout. A subclass stores the setter values and updates the views.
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
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioExcellentChildBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * The three bindable variables are protected so a subclass setter can write them; the getters
   * below only read them back and trigger nothing.
   */
  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found, in this parameter order.
   */
  protected HomeItemCardAudioExcellentChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvFg, ImageView ivCover, TextView tvAuthor,
      TextView tvDuration, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFg = cvFg;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  /**
   * Abstract here; getItem returns mItem, so it shows whatever a subclass setter stored.
   */
  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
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

  /**
   * Uses the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static HomeItemCardAudioExcellentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout params and becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static HomeItemCardAudioExcellentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioExcellentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the framework together with this layout's resource id.
    return ViewDataBinding.<HomeItemCardAudioExcellentChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_excellent_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioExcellentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<HomeItemCardAudioExcellentChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_excellent_child, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from this layout.
   */
  public static HomeItemCardAudioExcellentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioExcellentChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the framework builds the binding class registered for this layout's
    // resource id.
    return (HomeItemCardAudioExcellentChildBinding)bind(component, view, R.layout.home_item_card_audio_excellent_child);
  }
}
