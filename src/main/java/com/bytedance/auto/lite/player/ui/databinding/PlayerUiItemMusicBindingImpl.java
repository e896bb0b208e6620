/*
 * Binds the music item layout's views to the fields declared by PlayerUiItemMusicBinding and, on
 * its first rebind, applies the pressed-state adapter to its five function buttons. The
 * constructor maps the view tree into 27 slots, passes each slot, or null, to the parent
 * constructor in parameter order, clears the buttons' and root's tags and calls invalidateAll. A
 * single dirty bit, 0x1, guarded by this object's lock, connects invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.R;

public class PlayerUiItemMusicBindingImpl extends PlayerUiItemMusicBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 26 are found by view id. Slot 0 is the root and slots 1 to 5 are the five
     * buttons; those are located through their binding tags rather than through this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerUiItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 slots cover indices 0 through 26; the highest, 26, belongs to
        // immerse_lyric_state_cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private PlayerUiItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent fields with no slot in this layout receive null here. The four guideline and
        // space fields at the front, immerseBtnBackPlaceholder, immerseLyricStateCoverIv,
        // immerseLyricStateSpace1, immerseMusicCoverRegion, immerseSpace1 to immerseSpace3,
        // outerGlTopCenter and vVirtualTitleBar all hold null for this layout.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView) bindings[22]
            , (com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView) bindings[13]
            , null
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[26]
            , null
            , null
            , null
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[15]
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[19]
            , (com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView) bindings[25]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.bytedance.auto.lite.player.ui.widget.lyric.LrcView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[24]
            , (android.widget.Space) bindings[10]
            , null
            );
        // Clears the tags left on the five buttons, and on the root below, once mapping is done.
        this.immerseImgAudioLoopMode.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlayNext.setTag(null);
        this.immerseImgAudioPlayPrevious.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Called after every field is set. It overwrites the all-ones initial value with 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the flags, and becomes true again after the
            // next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so any id is accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock keeps an invalidateAll that lands
        // mid-pass from being cleared before it is seen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x1, so each of the five buttons gets one call with null
        // and true; a pass that sees flags of 0 skips them all.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopMode, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
