/*
 * Declares the selected gallery cover binding for home_item_card_gallery_selected. It holds four
 * views fixed at construction: the cover card, the cover image, the item root and the selection
 * mark. It also has three bindable variables: a Card item, its int position and an ItemClick
 * handler. Getters return the stored fields. The setters are abstract, so the concrete subclass
 * decides how a change reaches the views. The static inflate and bind overloads fill in
 * DataBindingUtil's default component and resolve against the layout id.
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
 * Base binding for home_item_card_gallery_selected: the selected gallery cover.
 */
public abstract class HomeItemCardGallerySelectedBinding extends ViewDataBinding {
  /**
   * The view fields are public and final, each set once by the constructor.
   */
  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout vRootGalleryItem;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View vSelectMark;

  @Bindable
  protected Card mItem;

  /**
   * Stays 0 until setPosition runs, as an int cannot be null.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * The subclass passes the views in this order, and each is stored once and never reassigned.
   */
  protected HomeItemCardGallerySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvCover, ImageView ivCover, ConstraintLayout vRootGalleryItem, View vSelectMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.vRootGalleryItem = vRootGalleryItem;
    this.vSelectMark = vSelectMark;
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
  public static HomeItemCardGallerySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, if attachToRoot is true, becomes the parent of the new
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCardGallerySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCardGallerySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemCardGallerySelectedBinding>inflateInternal(inflater, R.layout.home_item_card_gallery_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCardGallerySelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's XML layout parameters are not applied until the view is
    // placed in a container.
    return ViewDataBinding.<HomeItemCardGallerySelectedBinding>inflateInternal(inflater, R.layout.home_item_card_gallery_selected, null, false, component);
  }

  public static HomeItemCardGallerySelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCardGallerySelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base lookup returns for this layout id.
    return (HomeItemCardGallerySelectedBinding)bind(component, view, R.layout.home_item_card_gallery_selected);
  }
}
