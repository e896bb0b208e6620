/*
 * Declares the binding type for the album tag layout: an icon view, a name text view and one
 * String variable, albumName. setAlbumName is abstract and left to a concrete binding, while
 * getAlbumName returns the stored field. The static inflate and bind overloads without a component
 * forward to the ones that take one, passing DataBindingUtil.getDefaultComponent().
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UishellAlbumTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView immerseAlbumIcon;

  @NonNull
  public final TextView immerseAlbumName;

  /**
   * Written by the subclass setter; null until then.
   */
  @Bindable
  protected String mAlbumName;

  /**
   * Stores the views already located by the subclass; _localFieldCount is passed through to the
   * base class.
   */
  protected UishellAlbumTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView immerseAlbumIcon, TextView immerseAlbumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAlbumIcon = immerseAlbumIcon;
    this.immerseAlbumName = immerseAlbumName;
  }

  public abstract void setAlbumName(@Nullable String albumName);

  @Nullable
  public String getAlbumName() {
    return mAlbumName;
  }

  @NonNull
  public static UishellAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
       ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates uishell_album_tag_layout and returns its binding. When attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<UishellAlbumTagLayoutBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_tag_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellAlbumTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied.
    return ViewDataBinding.<UishellAlbumTagLayoutBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_tag_layout, null, false, component);
  }

  @NonNull
  public static UishellAlbumTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellAlbumTagLayoutBinding bind(@NonNull View view, Object component) {
    // Creates the binding for an existing view of this layout instead of inflating a new one.
    return (UishellAlbumTagLayoutBinding)bind(component, view, com.bytedance.auto.lite20.uishell.R.layout.uishell_album_tag_layout);
  }
}
