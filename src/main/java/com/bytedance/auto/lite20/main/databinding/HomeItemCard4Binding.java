/*
 * Declares typed handles for the views of the home_item_card_4 layout and its four bound
 * variables, along with static factories that inflate the layout or bind to an existing root.
 * HomeItemCard4BindingImpl implements the abstract setters; the getters only return the protected
 * fields that those setters fill. All inflate paths reach ViewDataBinding.inflateInternal and all
 * bind paths reach ViewDataBinding.bind with R.layout.home_item_card_4, and DataBindingUtil's
 * default component is used when none is given.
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
import com.bytedance.auto.lite.style.widget.PlayStateBtn;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

public abstract class HomeItemCard4Binding extends ViewDataBinding {
  @NonNull
  public final PlayStateBtn btnPlayHere;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * These fields change only through the subclass setters, which also flag them dirty; a direct
   * write would not schedule a rebind.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected Card mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected MusicCardViewModel mVmMusic;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the views passed in are
   * taken from the subclass's mapBindings array.
   */
  protected HomeItemCard4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayStateBtn btnPlayHere, CardView cvBg, ImageView ivCardLogo, TextView tvTitle,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHere = btnPlayHere;
    this.cvBg = cvBg;
    this.ivCardLogo = ivCardLogo;
    this.tvTitle = tvTitle;
    this.vRoot = vRoot;
  }

  public abstract void setClick(@Nullable ItemClick click);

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

  public abstract void setVmMusic(@Nullable MusicCardViewModel vmMusic);

  @Nullable
  public MusicCardViewModel getVmMusic() {
    return mVmMusic;
  }

  @NonNull
  public static HomeItemCard4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the parent for layout params, and attachToRoot decides whether the inflated
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard4Binding>inflateInternal(inflater, R.layout.home_item_card_4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard4Binding>inflateInternal(inflater, R.layout.home_item_card_4, null, false, component);
  }

  public static HomeItemCard4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of a home_item_card_4 layout, since bind chooses
    // the binding class from that layout id.
    return (HomeItemCard4Binding)bind(component, view, R.layout.home_item_card_4);
  }
}
