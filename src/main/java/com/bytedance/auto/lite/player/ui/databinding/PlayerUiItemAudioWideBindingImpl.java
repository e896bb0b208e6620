/*
 * Binds the wide audio item layout's views to typed fields and, on its first rebind, makes one
 * pressed-state adapter call for each of its five function buttons. The constructor maps the
 * inflated view tree into an 18-slot array, passes the slots to the parent constructor in
 * parameter order, clears the buttons' and root's tags and then calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this object's
 * lock: invalidateAll sets bit 0x1 and asks for a rebind, and executeBindings takes and clears the
 * bits before acting. No variables or observable fields take part, so invalidateAll is the only
 * source of new work.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.player.ui.R;

public class PlayerUiItemAudioWideBindingImpl extends PlayerUiItemAudioWideBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 6 to 17 are found by id; slot 0
     * (the root) and slots 1 to 5 (the buttons) are not listed here and are located through their
     * layout binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.immerse_mask, 6);
        sViewsWithIds.put(R.id.immerse_audio_bg, 7);
        sViewsWithIds.put(R.id.immerse_audio_cover, 8);
        sViewsWithIds.put(R.id.immerse_audio_cover_iv, 9);
        sViewsWithIds.put(R.id.immerse_audio_title, 10);
        sViewsWithIds.put(R.id.immerse_audio_author, 11);
        sViewsWithIds.put(R.id.space2, 12);
        sViewsWithIds.put(R.id.music_seek_progress_tx, 13);
        sViewsWithIds.put(R.id.immerse_seek_bar, 14);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 15);
        sViewsWithIds.put(R.id.space3, 16);
        sViewsWithIds.put(R.id.space_content_bottom, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlayerUiItemAudioWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slots 0 through 17, one per mapped view, so it must grow if a view
        // is added at a slot above 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PlayerUiItemAudioWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and passed in the order of the parent constructor's
        // parameters. A local field count of 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[17]
            );
        // Clears the tags that were used to find these buttons during mapping; the root's tag is
        // cleared the same way below.
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlayNext.setTag(null);
        this.immerseImgAudioPlayPrevious.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        this.immerseImgAudioSpeed.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Runs last, so every field is set before the first rebind is requested. It also replaces
        // the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding has, so setting it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and object are accepted, nothing is stored, and
        // true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means an invalidateAll that
        // arrives during the calls below sets a fresh 0x1 for the next pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, and 0x1 & 0x1 is nonzero, so all five
        // buttons get the adapter call with null and true. A later pass with no new invalidateAll
        // sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioSpeed, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
