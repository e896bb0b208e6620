/*
 * Holds typed references to the seven views of the personal_qishui_item layout and a bindable
 * FeedItemModel, and offers static factories that inflate or bind that layout. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id, so the object returned is
 * the concrete subclass registered for that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setItem is abstract; the subclass stores the item, sets a
 * dirty bit and schedules a rebind.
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
 * One music-app song row: cover, VIP marker, title, author and duration.
 */
public abstract class PersonalQishuiItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FeedItemModel mItem;

  /**
   * Called by the subclass after it has resolved the views. _localFieldCount tells the base class
   * how many observable fields it tracks, and the subclass passes zero for this row.
   */
  protected PersonalQishuiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      ImageView ivCover,
      ImageView ivVip,
      ConstraintLayout rootLayout,
      TextView tvAuthor,
      TextView tvDuration,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivCover = ivCover;
    this.ivVip = ivVip;
    this.rootLayout = rootLayout;
    this.tvAuthor = tvAuthor;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable FeedItemModel item);

  @Nullable
  public FeedItemModel getItem() {
    // Null before the first setItem call and after setItem(null).
    return mItem;
  }

  @NonNull
  public static PersonalQishuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalQishuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the inflated root is not
    // added to it.
    return ViewDataBinding.<PersonalQishuiItemBinding>inflateInternal(inflater, R.layout.personal_qishui_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalQishuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalQishuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached.
    return ViewDataBinding.<PersonalQishuiItemBinding>inflateInternal(inflater, R.layout.personal_qishui_item, null, false, component);
  }

  public static PersonalQishuiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalQishuiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a personal_qishui_item layout, and the result is cast
    // to this type.
    return (PersonalQishuiItemBinding)bind(component, view, R.layout.personal_qishui_item);
  }
}
