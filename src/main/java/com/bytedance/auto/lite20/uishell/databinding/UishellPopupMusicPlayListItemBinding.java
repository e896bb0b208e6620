/*
 * Binds the music play list item layout to nine views and to the same three bindable variables:
 * the PlayItem, its position and the ItemClick. Compared with the motor item it adds an author
 * text, a VIP tag text and two Space views, and it has no center background view. The constructor
 * receives views the subclass has already located, and the getters return the values last stored
 * by the setters. Each setter is abstract, so the subclass decides how a change is marked for
 * rebinding. All of the static factories reach ViewDataBinding through the layout id
 * uishell_popup_music_play_list_item.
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
import androidx.legacy.widget.Space;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite.style.widget.WaveView;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;

public abstract class UishellPopupMusicPlayListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout audioPlayItemRoot;

  @NonNull
  public final TextView playListItemAuthor;

  @NonNull
  public final CardView playListItemCover;

  @NonNull
  public final TextView playListItemDuration;

  @NonNull
  public final WaveView playListItemPlayState;

  @NonNull
  public final TextView playListItemTitle;

  @NonNull
  public final TextView playListItemVipTag;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceTitleBetwDuration;

  @Bindable
  protected PlayItem mItem;

  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClick mClick;

  /**
   * Views are passed in the layout's field order. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields it must watch.
   */
  protected UishellPopupMusicPlayListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout audioPlayItemRoot, TextView playListItemAuthor,
      CardView playListItemCover, TextView playListItemDuration, WaveView playListItemPlayState,
      TextView playListItemTitle, TextView playListItemVipTag, Space spaceEnd,
      Space spaceTitleBetwDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayItemRoot = audioPlayItemRoot;
    this.playListItemAuthor = playListItemAuthor;
    this.playListItemCover = playListItemCover;
    this.playListItemDuration = playListItemDuration;
    this.playListItemPlayState = playListItemPlayState;
    this.playListItemTitle = playListItemTitle;
    this.playListItemVipTag = playListItemVipTag;
    this.spaceEnd = spaceEnd;
    this.spaceTitleBetwDuration = spaceTitleBetwDuration;
  }

  /**
   * Implementations store the value in mItem. The views reflect it only after the next binding
   * pass, not as soon as this returns.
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

  /**
   * Resolves the component through DataBindingUtil.getDefaultComponent, which may be null, and
   * then delegates to the four-argument form.
   */
  @NonNull
  public static UishellPopupMusicPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UishellPopupMusicPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UishellPopupMusicPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned root view itself, as a list adapter does.
    return ViewDataBinding.<UishellPopupMusicPlayListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_music_play_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UishellPopupMusicPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's top-level layout_ attributes are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<UishellPopupMusicPlayListItemBinding>inflateInternal(inflater, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_music_play_list_item, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout, for example a recycled list item.
   */
  public static UishellPopupMusicPlayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UishellPopupMusicPlayListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id, and it fails for a view
    // that came from any other layout.
    return (UishellPopupMusicPlayListItemBinding)bind(component, view, com.bytedance.auto.lite20.uishell.R.layout.uishell_popup_music_play_list_item);
  }
}
