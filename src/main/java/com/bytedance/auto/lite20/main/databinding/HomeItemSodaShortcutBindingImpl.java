/*
 * Concrete binding for the shortcut layout. It maps twenty-one views into slots, hands twenty of
 * them to the base class fields and keeps the root ConstraintLayout privately. There are no
 * variables or observable fields, so only invalidateAll sets the single dirty bit. The one binding
 * pass applies a pressed effect to the loop-mode, play-control and playlist buttons. After that
 * first pass nothing marks the binding dirty again until invalidateAll is called.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;

public class HomeItemSodaShortcutBindingImpl extends HomeItemSodaShortcutBinding {

    /**
     * No included layouts, so mapBindings resolves nothing beyond this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 4 to 20. Slots 0 to 3 are the root and the three function
        // buttons, which mapBindings places by their binding tags.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The only bit used is 0x1, a full refresh; -1 marks it dirty from construction.
     */
    private long mDirtyFlags = -1L;
    public HomeItemSodaShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots cover indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HomeItemSodaShortcutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts must follow the base constructor's parameter
        // order: bindings[19] becomes immerseAnimSeekbarBuffering and bindings[1] becomes
        // immerseImgAudioLoopMode.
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
        // Clears the tags used during mapping now that the views are held in fields.
        this.immerseImgAudioLoopMode.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which wires the pressed effect.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observable fields, so a field change never
        // requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that runs during the pass
            // sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 is set only at construction and by invalidateAll, so this branch runs once per
        // full refresh.
        if ((dirtyFlags & 0x1L) != 0) {

            // All three buttons get the same arguments. The effect depends on no variable, so it
            // needs applying only on a full refresh.
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopMode, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
        }
    }
}
