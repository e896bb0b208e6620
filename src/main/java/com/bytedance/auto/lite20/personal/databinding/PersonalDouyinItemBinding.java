/*
 * Base binding for personal_douyin_item that exposes six views (the CardView, the cover and like
 * ImageViews, the root ConstraintLayout, and the like-count and title TextViews) plus one bindable
 * FeedItemModel. The constructor takes the views as already-located objects and stores them in
 * final fields, so they are fixed once the binding exists. setItem is abstract and left to a
 * subclass, while getItem returns the stored field. The static inflate and bind overloads resolve
 * R.layout.personal_douyin_item through ViewDataBinding and use the default component when none is
 * given.
 */
package com.bytedance.auto.lite20.personal.databinding;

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
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

/**
 * One short-video card: cover, title and like count.
 */
public abstract class PersonalDouyinItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FeedItemModel mItem;

  /**
   * Parameters arrive in field-name order, not layout order, so a subclass must match each slot of
   * its bindings array to the right parameter by type and name.
   */
  protected PersonalDouyinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      ImageView ivCover,
      ImageView likeIcon,
      ConstraintLayout rootLayout,
      TextView tvLikeCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivCover = ivCover;
    this.likeIcon = likeIcon;
    this.rootLayout = rootLayout;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable FeedItemModel item);

  /**
   * Returns null until setItem stores a model.
   */
  @Nullable
  public FeedItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static PersonalDouyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDouyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalDouyinItemBinding>inflateInternal(inflater, R.layout.personal_douyin_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalDouyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalDouyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the card is built detached, with no layout params
    // from a parent.
    return ViewDataBinding.<PersonalDouyinItemBinding>inflateInternal(inflater, R.layout.personal_douyin_item, null, false, component);
  }

  public static PersonalDouyinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalDouyinItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalDouyinItemBinding)bind(component, view, R.layout.personal_douyin_item);
  }
}
