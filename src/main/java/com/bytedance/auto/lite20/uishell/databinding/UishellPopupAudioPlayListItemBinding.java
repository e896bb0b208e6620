/*
 * Declares the view fields and bindable variables of a data-bound audio playlist row, and leaves
 * the setters and the binding work to a subclass. Each static factory calls the base
 * ViewDataBinding machinery with the row's layout id, either inflating a new tree or binding an
 * existing one. The forms without a component argument fill in DataBindingUtil's default
 * component. The variables item, position and click are read back through plain getters. They are
 * written through abstract setters, so the subclass can mark them dirty and schedule a rebind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.bytedance.auto.lite.base.ui.ItemClick;
import com.bytedance.auto.lite.style.widget.WaveView;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.adapter.PlayItem;

public abstract class UishellPopupAudioPlayListItemBinding extends ViewDataBinding {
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

    /**
     * Kept protected so the subclass setters can assign it and its click callbacks can read the
     * current value at the moment of a tap.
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
     * _localFieldCount goes straight to the base class (the subclass in this package passes 0);
     * the eleven view arguments are assigned in the order given, so callers must pass them in that
     * order.
     */
    protected UishellPopupAudioPlayListItemBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, ConstraintLayout audioPlayItemRoot, Guideline immersePlaylistCoverStart,
                                                   TextView playListItemAuthor, CardView playListItemCover, TextView playListItemDuration,
                                                   TextView playListItemIndex, WaveView playListItemPlayState, TextView playListItemTitle,
                                                   Space spaceCoverBetwTitle, Space spaceEnd, Space spaceTitleBetwDuration) {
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
    }

    /**
     * The implementation in this package stores the item, marks it dirty and requests a rebind;
     * getItem just returns the field.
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
    public static UishellPopupAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UishellPopupAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot,
                                                               @Nullable Object component) {
        // inflateInternal inflates the row layout and returns its binding, typed by the type
        // argument; root and attachToRoot have their usual LayoutInflater meaning.
        return ViewDataBinding.<UishellPopupAudioPlayListItemBinding>inflateInternal(inflater, R.layout.uishell_popup_audio_play_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static UishellPopupAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UishellPopupAudioPlayListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // No parent and no attaching, so the row is created without layout parameters from a
        // container.
        return ViewDataBinding.<UishellPopupAudioPlayListItemBinding>inflateInternal(inflater, R.layout.uishell_popup_audio_play_list_item, null, false, component);
    }

    public static UishellPopupAudioPlayListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UishellPopupAudioPlayListItemBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The static bind in ViewDataBinding takes the component first and the view second; the
        // result is cast to this row's binding type.
        return (UishellPopupAudioPlayListItemBinding)bind(component, view, R.layout.uishell_popup_audio_play_list_item);
    }
}
