/*
 * Binds a view tree whose ids match the table below. A 26-slot array from mapBindings feeds the
 * superclass fields. It passes null for nine of them: guideTopHorizontal,
 * immerseAudioControlBottom, immerseAudioControlEnd, immerseAudioControlStart,
 * immerseAudioFavoriteImg, immerseAudioHorizontalEnd, immerseAudioListFragment,
 * immerseAudioListStart and immerseGapControlWithTime. The constructor clears the mapping tags and
 * calls invalidateAll. The next executeBindings consumes bit 0x1, applying titleAnchor to two
 * guidelines and setImageViewPressed to five music buttons.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseAudioFragmentBindingPortImpl extends ImmerseAudioFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 25 come from this id table. Slots 0 to 7 have no entry, so mapBindings finds
        // them by binding tag.
        sViewsWithIds.put(R.id.immerse_audio_loading, 8);
        sViewsWithIds.put(R.id.immerse_mask, 9);
        sViewsWithIds.put(R.id.immerse_audio_bg, 10);
        sViewsWithIds.put(R.id.immerse_audio_control_btn_horizontal_start, 11);
        sViewsWithIds.put(R.id.immerse_audio_control_btn_horizontal_end, 12);
        sViewsWithIds.put(R.id.immerse_bottom_gl, 13);
        sViewsWithIds.put(R.id.immerse_tv_position, 14);
        sViewsWithIds.put(R.id.immerse_seek_bar, 15);
        sViewsWithIds.put(R.id.immerse_anim_seekbar_buffering, 16);
        sViewsWithIds.put(R.id.immerse_tv_duration, 17);
        sViewsWithIds.put(R.id.immerse_back_view_coordinate, 18);
        sViewsWithIds.put(R.id.immerse_audio_content_container, 19);
        sViewsWithIds.put(R.id.immerse_finish_layout, 20);
        sViewsWithIds.put(R.id.immerse_audio_list_rv, 21);
        sViewsWithIds.put(R.id.rl_play_list, 22);
        sViewsWithIds.put(R.id.immerse_btn_back, 23);
        sViewsWithIds.put(R.id.immerse_audio_source_img, 24);
        sViewsWithIds.put(R.id.immerse_audio_category_drop_down, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseAudioFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 26 must exceed the highest slot used, 25, which holds the category
        // drop-down.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ImmerseAudioFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tagged slots 1 to 7 become the playlist, previous, play-control, next and loop/speed
        // buttons, then glTopCenter and outerGlTopCenter. Id-table slots fill the rest, including
        // immerseAudioListRv at 21 and rlPlayList at 22.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.bytedance.auto.lite20.immerse.widget.ImmerseAudioCategoryDropView) bindings[25]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , null
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , null
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[8]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[23]
            , (com.bytedance.auto.lite20.immerse.widget.ImmersePlayFinishLayout) bindings[20]
            , null
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[5]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            );
        // This line and the ones down to outerGlTopCenter clear the tags of all eight tagged
        // views, slots 0 to 7, after mapBindings has read them.
        this.glTopCenter.setTag(null);
        this.immerseImgAudioLoopModeOrSpeed.setTag(null);
        this.immerseImgAudioNext.setTag(null);
        this.immerseImgAudioPlayCtl.setTag(null);
        this.immerseImgAudioPlaylist.setTag(null);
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
            // again after each invalidateAll.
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
                // Every call in this block runs only on a pass where bit 0x1 was set, so after the
                // first pass they repeat only after invalidateAll.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glTopCenter, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioLoopModeOrSpeed, null, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioNext, null, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlayCtl, null, true);
                // immerseAudioFavoriteImg is null in this subclass and receives no call. The
                // playlist button, slot 1, gets the pressed adapter here.
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPlaylist, null, true);
                com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setImageViewPressed(this.immerseImgAudioPrevious, null, true);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.outerGlTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
