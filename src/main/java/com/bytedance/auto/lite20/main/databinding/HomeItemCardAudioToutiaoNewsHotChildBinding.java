/*
 * Declares the views and bindable values for a layout with a title TextView inside a
 * ConstraintLayout root, plus a Card item, a position and an ItemClick handler. Subclasses
 * implement the setters. The static inflate and bind methods create or attach a binding for the
 * home_item_card_audio_toutiao_news_hot_child layout, using the default binding component unless
 * one is given.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCardAudioToutiaoNewsHotChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Only the getters here read these fields, and the subclass setters write them.
   */
  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected HomeItemCardAudioToutiaoNewsHotChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, ConstraintLayout vRoot) {
    // The two view references are final, fixed at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  public abstract void setItem(@Nullable Card Item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setClick(@Nullable ItemClick Click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate forms fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<HomeItemCardAudioToutiaoNewsHotChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_toutiao_news_hot_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<HomeItemCardAudioToutiaoNewsHotChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_toutiao_news_hot_child, null, false, component);
  }

  public static HomeItemCardAudioToutiaoNewsHotChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardAudioToutiaoNewsHotChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The found binding is cast to this type, so the view must come from this layout.
    return (HomeItemCardAudioToutiaoNewsHotChildBinding)bind(component, view, R.layout.home_item_card_audio_toutiao_news_hot_child);
  }
}
