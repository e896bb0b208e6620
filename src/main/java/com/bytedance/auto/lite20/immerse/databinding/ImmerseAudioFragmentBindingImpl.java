/*
 * Binds a view tree whose ids match the table below. A 30-slot array from mapBindings feeds the
 * superclass fields. It passes null for immerseAudioControlBtnHorizontalEnd,
 * immerseAudioControlBtnHorizontalStart, immerseAudioListRv, immerseBottomGl and rlPlayList. The
 * constructor clears the mapping tags and calls invalidateAll. The next executeBindings then
 * consumes bit 0x1: it applies titleAnchor to two guidelines and setImageViewPressed to the
 * favorite image and four music buttons. With no variables or observable fields, only another
 * invalidateAll sets the bit again.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseAudioFragmentBindingImpl extends ImmerseAudioFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 29 come from this id table. Slots 0 to 7 have no entry, so mapBindings fills
        // them from the views' binding tags.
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

    public ImmerseAudioFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 must exceed the highest slot used, 29, which holds the category
        // drop-down.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ImmerseAudioFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Tagged slots 1 to 7 become glTopCenter,
        // the favorite image, previous, play-control, next, the loop/speed button and
        // outerGlTopCenter. The five nulls are the fields this tree has no view for.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView) bindings[29]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , null
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[23]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[22]
            , null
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
            , null
            );
        // This line and the ones down to outerGlTopCenter clear the tag on each of the eight
        // tagged views, slots 0 to 7, once mapBindings has read them.
        this.glTopCenter.setTag(null);
        this.immerseAudioFavoriteImg.setTag(null);
        this.immerseImgAudioLoopModeOrSpeed.setTag(null);
        this.immerseImgAudioNext.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPrevious.setTag(null);
        // Slot 0 is the root ConstraintLayout. It has no superclass field, so it is kept in this
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outerGlTopCenter.setTag(null);
        // setRootTag records this binding on root, so a later lookup for that view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it is the only bit executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag, and
            // again after each invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means an invalidateAll that arrives
            // during the pass sets the bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Every call in this block runs only on a pass where bit 0x1 was set. After the
                // first pass, these calls repeat only after invalidateAll.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glTopCenter, true);
                // In this subclass the favorite image gets the pressed adapter.
                // immerseImgAudioPlaylist, slot 26, gets no call here.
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
