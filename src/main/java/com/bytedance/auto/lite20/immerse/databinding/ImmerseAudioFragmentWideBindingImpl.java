/*
 * Concrete binding for the wide immersive-audio layout. A single pass over the view tree fills a
 * 30-slot array, and each slot is cast to its typed field in the base class. No variables or
 * observable fields are involved. The only binding work is one set of fixed adapter calls, which
 * runs when the dirty bit set by invalidateAll is consumed in executeBindings.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseAudioFragmentWideBindingImpl extends ImmerseAudioFragmentWideBinding {

    /**
     * Null because the layout has no included sub-layouts to map into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 8 through 29 of the bindings array. Slots 0 to 7 are not listed
     * here. Those are the root and the seven views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_audio_loading, 8);
        sViewsWithIds.put(R.id.immerse_mask, 9);
        sViewsWithIds.put(R.id.immerse_audio_bg, 10);
        sViewsWithIds.put(R.id.immerse_audio_horizontal_end, 11);
        sViewsWithIds.put(R.id.immerse_audio_list_start, 12);
        sViewsWithIds.put(R.id.immerse_audio_control_end, 13);
        sViewsWithIds.put(R.id.immerse_audio_control_start, 14);
        sViewsWithIds.put(R.id.immerse_audio_control_bottom, 15);
        sViewsWithIds.put(R.id.immerse_audio_content_container, 16);
        sViewsWithIds.put(R.id.immerse_gap_control_with_time, 17);
        sViewsWithIds.put(R.id.immerse_tv_position, 18);
        sViewsWithIds.put(R.id.immerse_tv_duration, 19);
        sViewsWithIds.put(R.id.immerse_seek_bar, 20);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 21);
        sViewsWithIds.put(R.id.immerse_back_view_coordinate, 22);
        sViewsWithIds.put(R.id.immerse_audio_list_fragment, 23);
        sViewsWithIds.put(R.id.guide_top_horizontal, 24);
        sViewsWithIds.put(R.id.immerse_finish_layout, 25);
        sViewsWithIds.put(R.id.immerse_img_audio_playlist, 26);
        sViewsWithIds.put(R.id.immerse_btn_back, 27);
        sViewsWithIds.put(R.id.immerse_audio_source_img, 28);
        sViewsWithIds.put(R.id.immerse_audio_category_drop_down, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseAudioFragmentWideBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 30 slots, one past the highest index used (29). A smaller count would leave
        // slot 29, the category drop-down, with no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ImmerseAudioFragmentWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the id-to-slot map above or the tagged slots 0 to 7. For
        // example, immerseSeekBar reads slot 20 because R.id.immerse_seek_bar was put at 20.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView) bindings[29]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[22]
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[27]
            , (com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout) bindings[25]
            , (android.widget.Space) bindings[17]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[6]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[26]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Clears the tags on the views that were found through tags, the same views the adapters
        // below act on. After this the tags no longer hold layout lookup values.
        this.glTopCenter.setTag(null);
        this.immerseAudioFavoriteImg.setTag(null);
        this.immerseImgAudioLoopModeOrSpeed.setTag(null);
        this.immerseImgAudioNext.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPrevious.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outerGlTopCenter.setTag(null);
        // Marks the root as bound to this binding, so that a later bind on the same view can find
        // it.
        setRootTag(root);
        // Queues the first pass. Without this call, none of the adapters in executeBindings would
        // ever run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used. Setting it replaces the all-ones starting value with
                // a single full-rebind request.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag, including the all-ones starting value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Takes a copy of the flags and clears them under the lock. A rebind requested while the
        // adapters are running then sets a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these calls run once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glTopCenter, true);
            // Applies the same pressed-state adapter to five of the control images, each with null
            // and true. The playlist button is not among them.
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseAudioFavoriteImg, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopModeOrSpeed, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioNext, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPrevious, null, true);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.outerGlTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
