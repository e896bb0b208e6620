/*
 * Keeps the audio bar views in step with an AudioBarViewModel. setVm stores the model and marks
 * bit 0x20, while five LiveData properties are each observed in their own slot 0–4 and mark bits
 * 0x1–0x10 through onFieldChange when they change. executeBindings takes and clears the flags and
 * re-reads only the properties whose own bit or the model bit is set. It then re-registers their
 * LiveData and pushes the values into the cover images, the play/pause icon and description, and
 * the visibility of the disk frame and the function-button group. Bit 0x40, set by invalidateAll,
 * forces every step, including the hover listeners that run only then.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentAudioBarBindingImpl extends FragmentAudioBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover card is found by id, into slot 7. The other seven views fill slots 0–6
        // from their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.cv_cover, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FragmentAudioBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAudioBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of LiveData slots, matching the local field ids 0–4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.btnNext.setTag(null);
        this.btnPlayPause.setTag(null);
        this.clAudioBarRoot.setTag(null);
        this.flDisk.setTag(null);
        this.gFunc.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs after every view and tag is set, so the first pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone refreshes everything, because every section mask in executeBindings,
                // such as 0x61 or 0x64, includes it.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // vm is the only known variable. Any other id returns false and stores nothing.
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.uishell.audiobar.AudioBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bytedance.auto.lite20.uishell.audiobar.AudioBarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 appears in every property mask (0x61, 0x62, 0x64, 0x68, 0x70) but is not
            // 0x40. A new model therefore re-reads all five properties and leaves the hover
            // listeners alone.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding learn that vm changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration, and each case
        // marks its property's bit. A true result lets the base class schedule a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBtnPlayPauseContentDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmVisibilityDisk((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmVisibilityFuncBtns((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCoverUrl(androidx.lifecycle.LiveData<java.lang.String> VmCoverUrl, int fieldId) {
        // LiveData changes arrive with BR._all. Any other field id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBtnPlayPauseContentDescription(androidx.lifecycle.LiveData<java.lang.String> VmBtnPlayPauseContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibilityDisk(androidx.lifecycle.LiveData<java.lang.Integer> VmVisibilityDisk, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibilityFuncBtns(androidx.lifecycle.LiveData<java.lang.Integer> VmVisibilityFuncBtns, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmVisibilityDiskGetValueInt = 0;
        int vmVisibilityFuncBtnsGetValueInt = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBoolean0x1 = false;
        java.lang.Boolean vmIsPlayingGetValueBoolean = null;
        java.lang.String vmCoverUrlValue = null;
        java.lang.String vmBtnPlayPauseContentDescriptionValue = null;
        java.lang.Integer vmVisibilityDiskGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> vmCoverUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmVisibilityFuncBtns = null;
        androidx.lifecycle.LiveData<java.lang.String> vmBtnPlayPauseContentDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmVisibilityDisk = null;
        java.lang.Integer vmVisibilityFuncBtnsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsPlaying = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia = null;
        com.bytedance.auto.lite20.uishell.audiobar.AudioBarViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia = 0;

        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f covers the five property bits, the model bit and the invalidate bit. If none of
        // them is set, no property is re-read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only coverUrl changed, dirtyFlags is 0x1. That matches 0x61 and no
            // other property mask, so only the cover LiveData is read and only the two cover
            // images are rebound below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.coverUrl
                        vmCoverUrl = vm.getCoverUrl();
                    }
                    // Re-registering on each pass moves the observer in slot 0 to the current
                    // model's LiveData, so later cover changes reach onFieldChange case 0.
                    updateLiveDataRegistration(0, vmCoverUrl);

                    if (vmCoverUrl != null) {
                        // read vm.coverUrl.getValue()
                        vmCoverUrlValue = vmCoverUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.btnPlayPauseContentDescription
                        vmBtnPlayPauseContentDescription = vm.getBtnPlayPauseContentDescription();
                    }
                    updateLiveDataRegistration(1, vmBtnPlayPauseContentDescription);

                    if (vmBtnPlayPauseContentDescription != null) {
                        // read vm.btnPlayPauseContentDescription.getValue()
                        vmBtnPlayPauseContentDescriptionValue = vmBtnPlayPauseContentDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.isPlaying
                        vmIsPlaying = vm.isPlaying();
                    }
                    updateLiveDataRegistration(2, vmIsPlaying);

                    if (vmIsPlaying != null) {
                        // read vm.isPlaying.getValue()
                        vmIsPlayingGetValueBoolean = vmIsPlaying.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlaying.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBoolean0x1 = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlayingGetValueBoolean);
                // Records in the local flag copy which branch of the isPlaying choice applies:
                // 0x100 for true, 0x80 for false.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBoolean0x1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlaying.getValue()) ? @drawable/ic_pause : @drawable/ic_play_media
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia = ((androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBoolean0x1) ? (R.drawable.ic_pause) : (R.drawable.ic_play_media));
                    // safeUnbox turns a null Boolean into false, so a missing model, LiveData or
                    // value picks ic_play_media, while true picks ic_pause. The drawable is loaded
                    // through AppCompatResources with the button's own context.
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia = (AppCompatResources.getDrawable(this.btnPlayPause.getContext(),androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia));
            }
            // The disk visibility follows the same read, register and unbox steps in slot 3; 0x68
            // is its bit 0x8 plus the model and invalidate bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.visibilityDisk
                        vmVisibilityDisk = vm.getVisibilityDisk();
                    }
                    updateLiveDataRegistration(3, vmVisibilityDisk);

                    if (vmVisibilityDisk != null) {
                        // read vm.visibilityDisk.getValue()
                        vmVisibilityDiskGetValue = vmVisibilityDisk.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibilityDisk.getValue())
                    vmVisibilityDiskGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibilityDiskGetValue);
            }
            // The function-button visibility uses slot 4 and mask 0x70, which is bit 0x10 plus
            // 0x60.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.visibilityFuncBtns
                        vmVisibilityFuncBtns = vm.getVisibilityFuncBtns();
                    }
                    updateLiveDataRegistration(4, vmVisibilityFuncBtns);

                    if (vmVisibilityFuncBtns != null) {
                        // read vm.visibilityFuncBtns.getValue()
                        vmVisibilityFuncBtnsGetValue = vmVisibilityFuncBtns.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.visibilityFuncBtns.getValue())
                    vmVisibilityFuncBtnsGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibilityFuncBtnsGetValue);
            }
        }
        // Hover listeners are set only when 0x40 is present, which follows invalidateAll but not
        // setVm or a LiveData change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnNext, this.btnNext.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayPause, this.btnPlayPause.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The content description is set only when the build SDK level is at least 4, and the
            // value read above is passed on even when it is null.
            if (getBuildSdkInt() >= 4) {
                this.btnPlayPause.setContentDescription(vmBtnPlayPauseContentDescriptionValue);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // This runs under the same mask 0x64 that computed the drawable, so it always receives
            // the drawable chosen for this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnPlayPause, androidxDatabindingViewDataBindingSafeUnboxVmIsPlayingGetValueBooleanBtnPlayPauseAndroidContentContextGetDrawableR_drawableIcPlayMedia);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // When the model, its LiveData or the value is null, safeUnbox yields 0, which is
            // View.VISIBLE, so the disk frame is shown.
            this.flDisk.setVisibility(vmVisibilityDiskGetValueInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // gFunc is a ConstraintLayout Group, so this visibility applies to every view the
            // group references.
            this.gFunc.setVisibility(vmVisibilityFuncBtnsGetValueInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both images load the same URL. ivCover gets the func default drawable and
            // mboundView2 the disk default, each passed for both drawable arguments, and a null
            // URL is passed on unchanged.
            BindingAdapterKt.bindImageUrl(this.ivCover, vmCoverUrlValue, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_func), AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_func), null, null, 0, 0, false);
            BindingAdapterKt.bindImageUrl(this.mboundView2, vmCoverUrlValue, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_disk), AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_disk), null, null, 0, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.coverUrl
        flag 1 (0x2L): vm.btnPlayPauseContentDescription
        flag 2 (0x4L): vm.isPlaying
        flag 3 (0x8L): vm.visibilityDisk
        flag 4 (0x10L): vm.visibilityFuncBtns
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlaying.getValue()) ? @drawable/ic_pause : @drawable/ic_play_media
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isPlaying.getValue()) ? @drawable/ic_pause : @drawable/ic_play_media
    flag mapping end*/
}
