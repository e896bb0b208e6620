/*
 * Declares handles for the twelve views of the llm_news_audio_play_list_item layout and three
 * bindable variables: the PlayItem shown, its list position and the ItemClick that receives taps.
 * The setters are abstract; the subclass stores into the protected fields and schedules a rebind,
 * and the getters read those fields back. The static inflate and bind methods return an instance
 * for the same layout.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite.style.widget.WaveView;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;
import com.bytedance.auto.lite30.llm.R;

public abstract class LlmNewsAudioPlayListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout audioPlayItemRoot;

  @NonNull
  public final Guideline immersePlaylistCoverStart;

  @NonNull
  public final TextView playListItemAuthor;

  @NonNull
  public final CardView playListItemCover;

  @NonNull
  public final TextView playListItemDuration;

  @NonNull
  public final TextView playListItemIndex;

  @NonNull
  public final WaveView playListItemPlayState;

  @NonNull
  public final TextView playListItemTitle;

  @NonNull
  public final Space spaceCoverBetwTitle;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceTitleBetwDuration;

  @NonNull
  public final View vNewsItemCoverSelection;

  /**
   * mClick, mItem and mPosition are written by the subclass setters and read by its bind pass and
   * click handler.
   */
  @Bindable
  protected ItemClick mClick;

  @Bindable
  protected PlayItem mItem;

  /**
   * Holds 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * Takes the mapped views in the order the subclass casts them from its bindings array and stores
   * each one.
   */
  protected LlmNewsAudioPlayListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout audioPlayItemRoot, Guideline immersePlaylistCoverStart,
      TextView playListItemAuthor, CardView playListItemCover, TextView playListItemDuration,
      TextView playListItemIndex, WaveView playListItemPlayState, TextView playListItemTitle,
      Space spaceCoverBetwTitle, Space spaceEnd, Space spaceTitleBetwDuration,
      View vNewsItemCoverSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayItemRoot = audioPlayItemRoot;
    this.immersePlaylistCoverStart = immersePlaylistCoverStart;
    this.playListItemAuthor = playListItemAuthor;
    this.playListItemCover = playListItemCover;
    this.playListItemDuration = playListItemDuration;
    this.playListItemIndex = playListItemIndex;
    this.playListItemPlayState = playListItemPlayState;
    this.playListItemTitle = playListItemTitle;
    this.spaceCoverBetwTitle = spaceCoverBetwTitle;
    this.spaceEnd = spaceEnd;
    this.spaceTitleBetwDuration = spaceTitleBetwDuration;
    this.vNewsItemCoverSelection = vNewsItemCoverSelection;
  }

  /**
   * In the subclass, storing null here makes taps on the row do nothing.
   */
  public abstract void setClick(@Nullable ItemClick Click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  /**
   * In the subclass, a null item makes the row show placeholder title and author text and the
   * index 1.
   */
  public abstract void setItem(@Nullable PlayItem Item);

  @Nullable
  public PlayItem getItem() {
    return mItem;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static LlmNewsAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the DataBindingComponent registered as the default in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<LlmNewsAudioPlayListItemBinding>inflateInternal(inflater, R.layout.llm_news_audio_play_list_item, null, false, component);
  }

  @NonNull
  public static LlmNewsAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LlmNewsAudioPlayListItemBinding>inflateInternal(inflater, R.layout.llm_news_audio_play_list_item, root, attachToRoot, component);
  }

  public static LlmNewsAudioPlayListItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which is bound as the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmNewsAudioPlayListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LlmNewsAudioPlayListItemBinding)bind(component, view, R.layout.llm_news_audio_play_list_item);
  }
}
