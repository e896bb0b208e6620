/*
 * Exposes typed handles to the views of layout home_item_cell_audio_top and holds three bindable
 * variables: a GroupInfo item, its list position and an ItemClick handler. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one
 * layout resource. The setters are abstract, and the getters here only read the protected fields
 * those setters fill.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.GroupInfo;

public abstract class HomeItemCellAudioTopBinding extends ViewDataBinding {
  /**
   * The Impl subclass routes a debounced click on this view to the ItemClick handler.
   */
  @NonNull
  public final View btnEnterSecondary;

  @NonNull
  public final RecyclerView rvGroupContent;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View vDetail;

  /**
   * Set these through the setters: in the Impl subclass a setter also marks a dirty bit and
   * requests a rebind, which a direct field write would skip.
   */
  @Bindable
  protected GroupInfo mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  protected HomeItemCellAudioTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnEnterSecondary, RecyclerView rvGroupContent, TextView tvGroupTitle, View vDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnterSecondary = btnEnterSecondary;
    this.rvGroupContent = rvGroupContent;
    this.tvGroupTitle = tvGroupTitle;
    this.vDetail = vDetail;
  }

  public abstract void setItem(@Nullable GroupInfo item);

  @Nullable
  public GroupInfo getItem() {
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
  public static HomeItemCellAudioTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeItemCellAudioTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemCellAudioTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params for the inflated root and
    // does not receive it as a child.
    return ViewDataBinding.<HomeItemCellAudioTopBinding>inflateInternal(inflater, R.layout.home_item_cell_audio_top, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static HomeItemCellAudioTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<HomeItemCellAudioTopBinding>inflateInternal(inflater, R.layout.home_item_cell_audio_top, null, false, component);
  }

  public static HomeItemCellAudioTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemCellAudioTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from home_item_cell_audio_top.
    return (HomeItemCellAudioTopBinding)bind(component, view, R.layout.home_item_cell_audio_top);
  }
}
