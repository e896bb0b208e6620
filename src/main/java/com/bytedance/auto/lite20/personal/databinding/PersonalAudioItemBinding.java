/*
 * Declares typed handles for one audio list row: a card with cover image, title, duration and a
 * delete checkbox, plus a bindable item model. Creation goes through inflate and bind overloads
 * that hand this layout's id to the data binding library, which returns the concrete subclass.
 * setItem is abstract, so the subclass decides what storing a new item does to the row's pending
 * state.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.uishell.data.FeedItemModel;

public abstract class PersonalAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox cbItemDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FeedItemModel mItem;

  protected PersonalAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CheckBox cbItemDelete, ImageView ivCover, TextView tvDuration,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cbItemDelete = cbItemDelete;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model that getItem returns; getItem is null until this is called.
   */
  public abstract void setItem(@Nullable FeedItemModel item);

  @Nullable
  public FeedItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static PersonalAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonalAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // params, and the result always wraps the inflated layout's own root.
    return ViewDataBinding.<PersonalAudioItemBinding>inflateInternal(inflater, R.layout.personal_audio_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the row is left detached, as an
    // adapter typically needs before adding it itself.
    return ViewDataBinding.<PersonalAudioItemBinding>inflateInternal(inflater, R.layout.personal_audio_item, null, false, component);
  }

  public static PersonalAudioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalAudioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the cast holds only for a view inflated from
    // personal_audio_item.
    return (PersonalAudioItemBinding)bind(component, view, R.layout.personal_audio_item);
  }
}
