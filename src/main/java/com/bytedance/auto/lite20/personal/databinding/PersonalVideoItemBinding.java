/*
 * Declares the typed handle to the personal_video_item layout: public view fields for the row's
 * card, checkbox, cover, root and two texts, plus one bindable item. Callers get an instance
 * through inflate, which builds the layout, or bind, which wraps a view already inflated from it.
 * Both go through ViewDataBinding with the default binding component unless one is passed. setItem
 * is left to the subclass, which stores the item, marks it dirty and asks for a rebind.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

/**
 * One watched/collected video row: cover, title, duration and the delete checkbox. The holder fills the views; item is kept for the row.
 */
public abstract class PersonalVideoItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, from the slot array the subclass
   * builds out of the inflated tree.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox cbItemDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setItem before the dirty bit is set; getItem reads it back, and it
   * stays null until the first set.
   */
  @Bindable
  protected FeedItemModel mItem;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0, so no field is
   * watched for changes.
   */
  protected PersonalVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      CheckBox cbItemDelete,
      ImageView ivCover,
      ConstraintLayout rootLayout,
      TextView tvDuration,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cbItemDelete = cbItemDelete;
    this.ivCover = ivCover;
    this.rootLayout = rootLayout;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable FeedItemModel item);

  @Nullable
  public FeedItemModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only lends layout params and the row is not added to it.
   */
  @NonNull
  public static PersonalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalVideoItemBinding>inflateInternal(inflater, R.layout.personal_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalVideoItemBinding>inflateInternal(inflater, R.layout.personal_video_item, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from personal_video_item, since bind looks the
   * binding up by that layout id.
   */
  public static PersonalVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base type.
   */
  @Deprecated
  public static PersonalVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalVideoItemBinding)bind(component, view, R.layout.personal_video_item);
  }
}
