/*
 * Fills the view fields of PlayerUiItemMusicBinding from an inflated layout and then applies one
 * fixed set of view settings. The public constructor has mapBindings collect 34 views into a slot
 * array, finding most by id through sViewsWithIds and the rest by their binding tags. The private
 * constructor hands those slots to the superclass. The only state is a dirty-bit word:
 * invalidateAll sets bit 0 and requests a rebind, and executeBindings reads and clears the word
 * under a lock, then runs the title-anchor and pressed-state adapters if bit 0 was set.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt;
import com.bytedance.auto.lite.player.ui.R;

/**
 * The binding has no variables and no observed fields, so the one dirty bit set by invalidateAll
 * is the only thing that triggers work in executeBindings.
 */
public class PlayerUiItemMusicBindingPortImpl extends PlayerUiItemMusicBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing nested to
     * bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, covering slots 8 to 33. Slot 0 is
        // the root, and slots 1 to 7 have no entry here, so mapBindings fills them from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_bg, 8);
        sViewsWithIds.put(R.id.v_virtual_title_bar, 9);
        sViewsWithIds.put(R.id.immerse_music_cover_region, 10);
        sViewsWithIds.put(R.id.content_start_line, 11);
        sViewsWithIds.put(R.id.content_end_line, 12);
        sViewsWithIds.put(R.id.immerse_audio_cover, 13);
        sViewsWithIds.put(R.id.immerse_audio_cover_iv, 14);
        sViewsWithIds.put(R.id.music_trial_listen_tips, 15);
        sViewsWithIds.put(R.id.immerse_single_lyric_view, 16);
        sViewsWithIds.put(R.id.immerse_space_3, 17);
        sViewsWithIds.put(R.id.media_info_layout, 18);
        sViewsWithIds.put(R.id.immerse_audio_title_bar, 19);
        sViewsWithIds.put(R.id.immerse_audio_author, 20);
        sViewsWithIds.put(R.id.immerse_audio_favorite_img, 21);
        sViewsWithIds.put(R.id.music_favorite_count_tx, 22);
        sViewsWithIds.put(R.id.immerse_space_2, 23);
        sViewsWithIds.put(R.id.music_seek_progress_tx, 24);
        sViewsWithIds.put(R.id.immerse_seek_bar, 25);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 26);
        sViewsWithIds.put(R.id.immerse_space_1, 27);
        sViewsWithIds.put(R.id.content_bottom_space, 28);
        sViewsWithIds.put(R.id.immerse_btn_back_placeholder, 29);
        sViewsWithIds.put(R.id.immerse_lyric_state_cover, 30);
        sViewsWithIds.put(R.id.immerse_lyric_state_cover_iv, 31);
        sViewsWithIds.put(R.id.immerse_lyric_state_space_1, 32);
        sViewsWithIds.put(R.id.media_lyric_view, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // property
    private long mDirtyFlags = -1L;


    /**
     * The size 34 must cover the highest slot used, which is 33 for media_lyric_view, plus one. A
     * smaller size would drop views and leave their casts reading past the array.
     */
    public PlayerUiItemMusicBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private PlayerUiItemMusicBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot goes to the superclass parameter in the same position, so this argument
        // order has to track the superclass constructor. The null arguments mean this layout gives
        // no view for those fields.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView) bindings[21]
            , (com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView) bindings[19]
            , (android.view.View) bindings[29]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.Space) bindings[32]
            , (android.widget.Space) bindings[10]
            , null
            , null
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[25]
            , (com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView) bindings[16]
            , (android.widget.Space) bindings[27]
            , (android.widget.Space) bindings[23]
            , (android.widget.Space) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.bytedance.auto.lite.player.ui.widget.lyric.LrcView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[9]
            );
        // Tagged views had their binding tags read by mapBindings. Clearing the tags now leaves
        // the view tags free for other use.
        this.glHomeTopCenter.setTag(null);
        this.immerseImgAudioLoopMode.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlayNext.setTag(null);
        this.immerseImgAudioPlayPrevious.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        // Slot 0 always holds the layout's root view, which mapBindings stores there.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.outerGlTopCenter.setTag(null);
        // setRootTag links the root to this binding, and only after that does invalidateAll queue
        // the first rebind. That first rebind is where the adapters in executeBindings run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts at -1L, but setting it to exactly 0x1L marks the single flag that
        // executeBindings checks. The lock keeps this write and the read-and-clear in
        // executeBindings from interleaving.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from invalidateAll until the next executeBindings clears the word back to
        // 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, so every id is reported as set without any change.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. An invalidateAll that arrives during the
        // binding work below therefore sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll. The same arguments are therefore applied on each
        // full rebind, and a rebind with no set bits does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioLoopMode, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayCtl, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayNext, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlayPrevious, null, true);
            PressedBindingAdapterKt.setImageViewPressed(immerseImgAudioPlaylist, null, true);
            BindingAdapterKt.titleAnchor(this.outerGlTopCenter, true);
        }
    }
}
