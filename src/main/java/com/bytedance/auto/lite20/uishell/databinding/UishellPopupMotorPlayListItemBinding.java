/*
 * Binds the motor play list item layout to its views and to three bindable variables: the PlayItem
 * shown, its list position and the ItemClick that receives taps. The six view fields are filled
 * once in the constructor from views the subclass has already located, and they stay fixed for the
 * life of the binding. The getters return whatever the last setter stored, and each setter is left
 * abstract so the subclass can mark that value dirty and schedule a rebind. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the
 * view tree always comes from uishell_popup_motor_play_list_item.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite.style.widget.WaveView;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;

public abstract class UishellPopupMotorPlayListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout motorItemRoot;

  @NonNull
  public final CardView playListItemCover;

  @NonNull
  public final TextView playListItemDuration;

  @NonNull
  public final WaveView playListItemPlayState;

  @NonNull
  public final TextView playListItemTitle;

  @NonNull
  public final View videoCenterBg;

  @Bindable
  protected PlayItem mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable fields
   * to track; each view argument must already be the instance found in the inflated tree.
   */
  protected UishellPopupMotorPlayListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout motorItemRoot, CardView playListItemCover,
      TextView playListItemDuration, WaveView playListItemPlayState, TextView playListItemTitle,
      View videoCenterBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motorItemRoot = motorItemRoot;
    this.playListItemCover = playListItemCover;
    this.playListItemDuration = playListItemDuration;
    this.playListItemPlayState = playListItemPlayState;
    this.playListItemTitle = playListItemTitle;
    this.videoCenterBg = videoCenterBg;
  }

  /**
   * Implementations store the value in mItem and then request a rebind, so the views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setItem(@Nullable PlayItem item);

  @Nullable
  public PlayItem getItem() {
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
  public static UishellPopupMotorPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellPopupMotorPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellPopupMotorPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to build the
    // item's layout params and does not add the view to it, which is the form a list adapter
    // needs.
    return ViewDataBinding.<UishellPopupMotorPlayListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_motor_play_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellPopupMotorPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attach, so any layout_ attributes on the layout's top-level
    // element have no parent to apply them.
    return ViewDataBinding.<UishellPopupMotorPlayListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_motor_play_list_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example one being reused by a list; the cast
   * in the overload below fails if the view came from another layout.
   */
  public static UishellPopupMotorPlayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellPopupMotorPlayListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout id, so the cast
    // narrows it to this class.
    return (UishellPopupMotorPlayListItemBinding)bind(component, view, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_motor_play_list_item);
  }
}
