/*
 * Concrete binding for llm_news_player_ui_item. The constructor collects the layout's views into a
 * 17-slot array, passes them to the parent's typed fields, clears their layout tags and schedules
 * a first binding pass. A single dirty bit drives executeBindings, which on each pass applies
 * PressedBindingAdapterKt.setImageViewPressed to the three play-control buttons. No variables or
 * observable fields are tracked, so only invalidateAll sets the bit again.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite30.llm.R;

public class LlmNewsPlayerUiItemBindingImpl extends LlmNewsPlayerUiItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, and slots 4 to 16 come from here. Slot 0
        // is the root, and slots 1 to 3 are the three buttons, which carry their own layout tags
        // that are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_bg, 4);
        sViewsWithIds.put(R.id.gl_top_margin, 5);
        sViewsWithIds.put(R.id.content_start_line, 6);
        sViewsWithIds.put(R.id.content_end_line, 7);
        sViewsWithIds.put(R.id.immerse_audio_cover, 8);
        sViewsWithIds.put(R.id.immerse_audio_cover_iv, 9);
        sViewsWithIds.put(R.id.immerse_audio_title, 10);
        sViewsWithIds.put(R.id.immerse_audio_author, 11);
        sViewsWithIds.put(R.id.music_seek_progress_tx, 12);
        sViewsWithIds.put(R.id.immerse_seek_bar, 13);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 14);
        sViewsWithIds.put(R.id.space3, 15);
        sViewsWithIds.put(R.id.space_content_bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LlmNewsPlayerUiItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 17 entries: one per id in
        // sViewsWithIds plus the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LlmNewsPlayerUiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching constructor parameter. For example, the first
        // parameter, contentEndLine, takes bindings[7], the slot given to R.id.content_end_line
        // above, while immerseImgAudioPlayPrevious takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[16]
            );
        // The tags used to locate these views are cleared after mapping, leaving each view's tag
        // free for other use.
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlayNext.setTag(null);
        this.immerseImgAudioPlayPrevious.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root, so getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x1L, the only dirty bit this binding uses, which
                // also drops the all-ones starting value.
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
        // Any id and value are accepted and nothing is stored; the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock as invalidateAll means an
        // invalidation arriving mid-pass sets the bit again and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayNext, null, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayPrevious, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
