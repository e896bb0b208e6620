/*
 * Declares the views and bindable variables of a video play-list row, along with static ways to
 * get one. The inflate overloads build the row from uishell_popup_video_play_list_item, and bind
 * wraps a view that is already inflated. The concrete subclass supplies the setters that store a
 * variable and schedule a rebind, while the getters here return the stored fields directly.
 */
package com.bytedance.auto.lite20.uishell.databinding;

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

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;

public abstract class UishellPopupVideoPlayListItemBinding extends ViewDataBinding {
    /**
     * Each view reference is final and assigned once, by the constructor, from the slots the
     * subclass maps.
     */
    @NonNull
    public final CardView playListItemCover;
    @NonNull
    public final TextView playListItemDuration;
    @NonNull
    public final com.bytedance.auto.lite.style.widget.WaveView playListItemPlayState;
    @NonNull
    public final TextView playListItemTitle;
    @NonNull
    public final View videoCenterBg;
    @NonNull
    public final ImageView immerseListItemImgCover;
    @NonNull
    public final ConstraintLayout xiguaVideoItemRoot;

    // variables
    @Bindable
    protected PlayItem mItem;
    /**
     * Until a setter runs, position is 0 and item and click are null.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected ItemClick mClick;

    /**
     * The view arguments come in a different order from the field declarations and are matched by
     * parameter name. A new view must appear both here and at the same position in the subclass's
     * super call.
     */
    protected UishellPopupVideoPlayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView immerseListItemImgCover
,  CardView playListItemCover
,  TextView playListItemDuration
,  com.bytedance.auto.lite.style.widget.WaveView playListItemPlayState
,  TextView playListItemTitle
,  View videoCenterBg
,  ConstraintLayout xiguaVideoItemRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playListItemCover = playListItemCover;
        this.playListItemDuration = playListItemDuration;
        this.playListItemPlayState = playListItemPlayState;
        this.playListItemTitle = playListItemTitle;
        this.videoCenterBg = videoCenterBg;
        this.immerseListItemImgCover = immerseListItemImgCover;
        this.xiguaVideoItemRoot = xiguaVideoItemRoot;
    }


    /**
     * The subclass sets the field and marks it dirty. Writing mItem directly would skip the
     * rebind.
     */
    public abstract void setItem(@Nullable PlayItem item);

    public PlayItem getItem() {
        return mItem;
    }
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }
    public abstract void setClick(@Nullable ItemClick click);

    public ItemClick getClick() {
        return mClick;
    }
    /**
     * Uses the default binding component. With attachToRoot false, the inflater uses root only for
     * layout parameters.
     */
    @NonNull
    public static UishellPopupVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UishellPopupVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets the caller supply an explicit binding component in place of the default.
        return ViewDataBinding.<UishellPopupVideoPlayListItemBinding>inflateInternal(inflater, R.layout.uishell_popup_video_play_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static UishellPopupVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UishellPopupVideoPlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UishellPopupVideoPlayListItemBinding>inflateInternal(inflater, R.layout.uishell_popup_video_play_list_item, null, false, component);
    }
    /**
     * The view must come from this layout for the cast to succeed.
     */
    public static UishellPopupVideoPlayListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UishellPopupVideoPlayListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (UishellPopupVideoPlayListItemBinding)bind(component, view, R.layout.uishell_popup_video_play_list_item);
    }
}
