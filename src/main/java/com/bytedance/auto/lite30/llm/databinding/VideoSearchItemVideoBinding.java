/*
 * Binding for one video-result row inflated from video_search_item_video. It exposes the row's
 * views and holds three bindable variables: the Video item, its position and an ItemClick handler.
 * The setters are abstract. The concrete subclass stores each value, marks it dirty and schedules
 * a rebind, which fills the cover and texts from the item and wires the row click to the handler.
 * Rows come from the inflate overloads or from bind on an already inflated view.
 */
package com.bytedance.auto.lite30.llm.databinding;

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
import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.video.ui.data.Video;

/**
 * One video found for the card: cover with its selection frame, title and like count.
 */
public abstract class VideoSearchItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideoSearchItemRoot;

  @NonNull
  public final CardView cvVideoSearchItemCover;

  @NonNull
  public final ImageView ivVideoSearchItemCover;

  @NonNull
  public final TextView tvVideoSearchItemLikeCount;

  @NonNull
  public final TextView tvVideoSearchItemTitle;

  @NonNull
  public final View vVideoSearchItemCoverSelection;

  /**
   * Written only through setItem. getItem returns it as last set, so it can be null before the
   * first set or after a null is passed.
   */
  @Bindable
  protected Video mItem;

  /**
   * Starts at 0 until setPosition is called, as with any int field.
   */
  @Bindable
  protected int mPosition;

  /**
   * The handler a row tap calls. While it is null, a tap does nothing.
   */
  @Bindable
  protected ItemClick mClick;

  /**
   * Views arrive in field declaration order. The subclass passes them by slot index, so the order
   * here and the slot numbers there must match.
   */
  protected VideoSearchItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVideoSearchItemRoot,
      CardView cvVideoSearchItemCover,
      ImageView ivVideoSearchItemCover,
      TextView tvVideoSearchItemLikeCount,
      TextView tvVideoSearchItemTitle,
      View vVideoSearchItemCoverSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideoSearchItemRoot = clVideoSearchItemRoot;
    this.cvVideoSearchItemCover = cvVideoSearchItemCover;
    this.ivVideoSearchItemCover = ivVideoSearchItemCover;
    this.tvVideoSearchItemLikeCount = tvVideoSearchItemLikeCount;
    this.tvVideoSearchItemTitle = tvVideoSearchItemTitle;
    this.vVideoSearchItemCoverSelection = vVideoSearchItemCoverSelection;
  }

  /**
   * Storing the item is not enough on its own: the cover, title and like count change only after
   * the rebind that the implementation requests.
   */
  public abstract void setItem(@Nullable Video item);

  @Nullable
  public Video getItem() {
    return mItem;
  }

  /**
   * Position has no view of its own. Changing it alters what the next tap passes, not what the row
   * shows.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Only the stored handler changes. The listener already installed on the row reads it at tap
   * time.
   */
  public abstract void setClick(@Nullable ItemClick click);

  @Nullable
  public ItemClick getClick() {
    return mClick;
  }

  @NonNull
  public static VideoSearchItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once. An adapter usually passes false so
    // the list can add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoSearchItemVideoBinding>inflateInternal(inflater, R.layout.video_search_item_video, root, attachToRoot, component);
  }

  @NonNull
  public static VideoSearchItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSearchItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row gets no layout params from a container.
    return ViewDataBinding.<VideoSearchItemVideoBinding>inflateInternal(inflater, R.layout.video_search_item_video, null, false, component);
  }

  public static VideoSearchItemVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoSearchItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoSearchItemVideoBinding)bind(component, view, R.layout.video_search_item_video);
  }
}
