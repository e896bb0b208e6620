/*
 * Declares the binding for the home_item_card_2 layout: a play-state button, card view, logo image
 * and root layout as final fields, and the item, position, music view model and click handler as
 * bindable state. Setters are abstract and implemented by the concrete subclass, which also does
 * the change tracking; getters return the stored fields. The static inflate and bind methods build
 * or attach a binding through ViewDataBinding, defaulting to DataBindingUtil's default component.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCard2Binding extends ViewDataBinding {
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ConstraintLayout vRoot;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  /**
   * Source of the play button's state in the subclass; null until setVmMusic is called.
   */
  @Bindable
  protected MusicCardViewModel mVmMusic;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount comes from the subclass, which passes 1 for the one LiveData it observes.
   */
  protected HomeItemCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayStateBtn btnPlayHere, CardView cvBg, ImageView ivCardLogo, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.ivCardLogo = ivCardLogo;
    this.vRoot = vRoot;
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

  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard2Binding>inflateInternal(inflater, R.layout.home_item_card_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // itself.
    return ViewDataBinding.<HomeItemCard2Binding>inflateInternal(inflater, R.layout.home_item_card_2, null, false, component);
  }

  /**
   * view must be the root of an inflated home_item_card_2 layout.
   */
  public static HomeItemCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard2Binding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemCard2Binding)bind(component, view, R.layout.home_item_card_2);
  }
}
