/*
 * Declares the views and bindable variables of the home_item_card_audio_toutiao_news_hot_child
 * layout, plus the static factories that inflate or bind it. Setters are abstract;
 * HomeItemCardAudioToutiaoNewsHotChildBindingImpl implements them by storing the value and
 * scheduling a rebind, and the getters here return the stored fields. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package com.bytedance.variants.databinding;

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
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.variants.R;

public abstract class HomeItemCardAudioToutiaoNewsHotChildBinding extends ViewDataBinding {
  /**
   * Both view references are final and set once from the constructor, which the binding
   * implementation fills from the views it mapped in the layout.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Read only when the root is clicked, together with mItem and mPosition, to report the clicked
   * card.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  protected HomeItemCardAudioToutiaoNewsHotChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  public abstract void setClick(@Nullable ItemClick click);

  /**
   * Returns the last value passed to setClick without touching any view, or null before any call;
   * getItem and getPosition work the same way.
   */
  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable Card item);

  @Nullable
  public Card getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioToutiaoNewsHotChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_toutiao_news_hot_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardAudioToutiaoNewsHotChildBinding>inflateInternal(inflater, R.layout.home_item_card_audio_toutiao_news_hot_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeItemCardAudioToutiaoNewsHotChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through the registered mappers, so the view must have the tag
    // layout/home_item_card_audio_toutiao_news_hot_child_0 or DataBinderMapperImpl throws.
    return (HomeItemCardAudioToutiaoNewsHotChildBinding)bind(component, view, R.layout.home_item_card_audio_toutiao_news_hot_child);
  }
}
