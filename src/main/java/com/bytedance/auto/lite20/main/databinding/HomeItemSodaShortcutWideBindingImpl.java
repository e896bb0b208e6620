/*
 * Binds a wide shortcut item layout that has no variables and no observed fields, so its only
 * bound work is setting pressed-state handling on three function buttons. The static table sends
 * views found by id to slots 4 to 20 of a 21-slot array. The constructor hands every slot to the
 * superclass fields and clears the layout tags on the root and the three buttons. It then calls
 * invalidateAll, which sets the single dirty bit and schedules executeBindings. executeBindings
 * takes and clears the flags under the object lock, then applies the pressed adapter while bit 0
 * is set.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.R;

public class HomeItemSodaShortcutWideBindingImpl extends HomeItemSodaShortcutWideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no binding expression to its slot in the bindings
        // array. Slots 0 to 3 are left out because mapBindings finds the root and the three
        // buttons by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_music_item_bg, 4);
        sViewsWithIds.put(R.id.media_info_start_line, 5);
        sViewsWithIds.put(R.id.media_info_end_line, 6);
        sViewsWithIds.put(R.id.immerse_audio_cover, 7);
        sViewsWithIds.put(R.id.immerse_audio_cover_iv, 8);
        sViewsWithIds.put(R.id.music_trial_listen_tips, 9);
        sViewsWithIds.put(R.id.music_cover_play_ctrl, 10);
        sViewsWithIds.put(R.id.media_lyric_view, 11);
        sViewsWithIds.put(R.id.media_info_layout, 12);
        sViewsWithIds.put(R.id.immerse_audio_title_bar, 13);
        sViewsWithIds.put(R.id.immerse_audio_author, 14);
        sViewsWithIds.put(R.id.immerse_audio_favorite_img, 15);
        sViewsWithIds.put(R.id.music_favorite_count_tx, 16);
        sViewsWithIds.put(R.id.music_seek_progress_tx, 17);
        sViewsWithIds.put(R.id.immerse_seek_bar, 18);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 19);
        sViewsWithIds.put(R.id.immerse_seekbar_drag_state_invisible_group, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemSodaShortcutWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: indexes 0 to 20, which covers the highest slot in sViewsWithIds. A
        // smaller count would leave no room for slot 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HomeItemSodaShortcutWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which agrees with onFieldChange never
        // reacting to a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView) bindings[15]
            , (com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView) bindings[13]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // These three buttons come from slots 1 to 3, which were found by their layout tags.
        // Clearing the tags once mapping is done frees the tag for other uses.
        this.immerseImgAudioLoopMode.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        // Slot 0 is the root ConstraintLayout, so it is held here and not passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call the pressed adapters would not run until some other code asked for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this class uses, so it is assigned outright rather
                // than OR-ed in.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this returns true even before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing; no variables are bound in this
        // class.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll that arrives during
        // binding sets a fresh flag and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so the adapters run on the first bind and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopMode, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
