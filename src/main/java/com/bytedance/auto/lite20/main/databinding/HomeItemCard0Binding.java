/*
 * Declares the logo card binding for home_item_card_0. It holds three views fixed at construction
 * and three bindable variables: a Card item, its int position and an ItemClick handler. Getters
 * return the stored fields directly. The setters are abstract, so the concrete subclass decides
 * how a change reaches the views. The static inflate and bind overloads add the default component
 * where it is omitted and resolve against R.layout.home_item_card_0.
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
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

/**
 * Base binding for home_item_card_0: logo card with item, position and click.
 */
public abstract class HomeItemCard0Binding extends ViewDataBinding {
  /**
   * The views are public and final, so callers may reach cvBg, ivCardLogo and vRoot directly. Each
   * reference is set once, by the constructor.
   */
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final ConstraintLayout vRoot;

  @Bindable
  protected Card mItem;

  /**
   * Holds 0 until setPosition runs, since an int field cannot be null.
   */
  @Bindable
  protected int mPosition;

  /**
   * May be null; the getter returns whatever the subclass setter last stored.
   */
  @Bindable
  protected ItemClick mClick;

  protected HomeItemCard0Binding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBg, ImageView ivCardLogo, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static HomeItemCard0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCard0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCard0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCard0Binding>inflateInternal(inflater, R.layout.home_item_card_0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCard0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout parameters are not applied until the view is added
    // to a container.
    return ViewDataBinding.<HomeItemCard0Binding>inflateInternal(inflater, R.layout.home_item_card_0, null, false, component);
  }

  public static HomeItemCard0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCard0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base lookup returns for this layout id.
    return (HomeItemCard0Binding)bind(component, view, R.layout.home_item_card_0);
  }
}
