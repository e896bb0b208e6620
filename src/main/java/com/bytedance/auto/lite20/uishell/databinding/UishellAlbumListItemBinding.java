/*
 * Declares the binding type for the album list item layout: seven view fields, the click, item and
 * position variables, and static factories that inflate the layout or bind an existing view. The
 * setters are abstract, so a concrete subclass decides how a new variable reaches the views; the
 * getters only return the stored field. Each factory that omits a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;

public abstract class UishellAlbumListItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline albumItemDivider;

  @NonNull
  public final ConstraintLayout albumPlayItemRoot;

  @NonNull
  public final TextView playListItemDuration;

  @NonNull
  public final TextView playListItemIndex;

  @NonNull
  public final TextView playListItemPlayCount;

  @NonNull
  public final ImageView playListItemPlayState;

  @NonNull
  public final TextView playListItemTitle;

  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected PlayItem mItem;

  /**
   * A primitive, so it reads 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  /**
   * Keeps references to views the subclass has already located. _localFieldCount is passed through
   * to the base class as the number of observable fields the subclass tracks.
   */
  protected UishellAlbumListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline albumItemDivider, ConstraintLayout albumPlayItemRoot, TextView playListItemDuration,
      TextView playListItemIndex, TextView playListItemPlayCount, ImageView playListItemPlayState,
      TextView playListItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumItemDivider = albumItemDivider;
    this.albumPlayItemRoot = albumPlayItemRoot;
    this.playListItemDuration = playListItemDuration;
    this.playListItemIndex = playListItemIndex;
    this.playListItemPlayCount = playListItemPlayCount;
    this.playListItemPlayState = playListItemPlayState;
    this.playListItemTitle = playListItemTitle;
  }

  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  public abstract void setItem(@Nullable PlayItem item);

  @Nullable
  public PlayItem getItem() {
    return mItem;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static UishellAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the item's root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates uishell_album_list_item and returns its binding. With attachToRoot
    // true, the view is also added to root.
    return ViewDataBinding.<UishellAlbumListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellAlbumListItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<UishellAlbumListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_list_item, null, false, component);
  }

  @NonNull
  public static UishellAlbumListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellAlbumListItemBinding bind(@NonNull View view, Object component) {
    // Creates the binding for an existing view of uishell_album_list_item instead of inflating a
    // new one.
    return (UishellAlbumListItemBinding)bind(component, view, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_list_item);
  }
}
