/*
 * Builds a PlayerUiItemMusicWideBinding from an inflated player_ui_item_music_wide tree and
 * applies the pressed-state adapter to the five playback buttons. mapBindings gathers 27 views
 * into a slot array: the root is in slot 0, the five buttons are in slots 1 to 5 by binding tag,
 * and the rest are in slots 6 to 26 by id through sViewsWithIds. The constructor passes those
 * slots to the superclass, clears the button tags and calls invalidateAll. Its dirty bit makes the
 * next executeBindings run the adapters once.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt;
import com.bytedance.auto.lite.player.ui.R;

/**
 * Bit 0 of the dirty flags is the only flag it uses, and only invalidateAll sets it.
 */
public class PlayerUiItemMusicWideBindingImpl extends PlayerUiItemMusicWideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Maps each id to its slot. For example, R.id.media_lyric_view maps to 17, so bindings[17]
        // is cast to LrcView and becomes mediaLyricView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_bg, 6);
        sViewsWithIds.put(R.id.immerse_audio_cover, 7);
        sViewsWithIds.put(R.id.immerse_audio_cover_iv, 8);
        sViewsWithIds.put(R.id.music_trial_listen_tips, 9);
        sViewsWithIds.put(R.id.space_cover_with_media_info, 10);
        sViewsWithIds.put(R.id.space2, 11);
        sViewsWithIds.put(R.id.media_info_layout, 12);
        sViewsWithIds.put(R.id.immerse_audio_title_bar, 13);
        sViewsWithIds.put(R.id.immerse_audio_author, 14);
        sViewsWithIds.put(R.id.immerse_music_media_info_with_lyric_margin, 15);
        sViewsWithIds.put(R.id.immerse_music_lyric_indicator_width, 16);
        sViewsWithIds.put(R.id.media_lyric_view, 17);
        sViewsWithIds.put(R.id.music_seek_progress_tx, 18);
        sViewsWithIds.put(R.id.immerse_seek_bar, 19);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 20);
        sViewsWithIds.put(R.id.space3, 21);
        sViewsWithIds.put(R.id.immerse_audio_favorite_img, 22);
        sViewsWithIds.put(R.id.music_favorite_count_tx, 23);
        sViewsWithIds.put(R.id.space_content_bottom, 24);
        sViewsWithIds.put(R.id.immerse_single_lyric_view, 25);
        sViewsWithIds.put(R.id.immerse_lyric_state_cover, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // property
    private long mDirtyFlags = -1L;


    public PlayerUiItemMusicWideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the highest slot, 26 for immerse_lyric_state_cover, plus one. Adding a view with a
        // new slot requires raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PlayerUiItemMusicWideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor. For example, slot 1 becomes
        // immerseImgAudioPlayPrevious, 2 becomes PlayCtl, 3 becomes PlayNext, 4 becomes LoopMode
        // and 5 becomes Playlist.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView) bindings[22]
            , (com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView) bindings[13]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[15]
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[19]
            , (com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.bytedance.auto.lite.player.ui.widget.lyric.LrcView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[24]
            , (android.widget.Space) bindings[10]
            );
        // These five buttons and the root were found by binding tag. Their tags are cleared here
        // after mapBindings has read them.
        this.immerseImgAudioLoopMode.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlayNext.setTag(null);
        this.immerseImgAudioPlayPrevious.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        // mapBindings always places the root view in slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged with this binding first, and then invalidateAll schedules the first
        // rebind, which applies the button adapters.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag under the same lock that executeBindings uses to read and clear the
        // word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to hold, every id is reported as set and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means that an invalidateAll arriving mid-bind
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. Each of the five buttons gets the same null and true
        // arguments on every such pass.
        if ((dirtyFlags & 0x1L) != 0) {
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioLoopMode, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayCtl, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayNext, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayPrevious, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlaylist, null, true);
        }
    }
}
