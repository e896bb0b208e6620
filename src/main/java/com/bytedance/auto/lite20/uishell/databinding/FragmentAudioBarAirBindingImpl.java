/*
 * Concrete binding that wires fragment_audio_bar_air to an AudioBarUiState and an
 * AudioBarViewModel through a bit mask in mDirtyFlags. Bit 0x1 marks a cover URL LiveData change,
 * 0x2 a root-visibility LiveData change, 0x4 a new UI state, 0x8 a new view model and 0x10 a full
 * invalidation. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * then takes and clears the mask under the lock, reads only the values whose bits are set,
 * re-registers the two LiveData observers at local slots 0 and 1, and pushes the results to the
 * views.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentAudioBarAirBindingImpl extends FragmentAudioBarAirBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the cover circle and the card view are found by id. Slots 0 to 4 are tagged views,
        // and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_cover_circle, 5);
        sViewsWithIds.put(R.id.cv_cover, 6);
    }

    public FragmentAudioBarAirBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAudioBarAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as the local field count reserves the two LiveData observer slots that
        // executeBindings fills with updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.btnCloseLeft.setTag(null);
        this.btnCloseRight.setTag(null);
        this.clAudioBarRoot.setTag(null);
        this.ivCover.setTag(null);
        this.vBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every mask tested in executeBindings (0x14,
                // 0x1b, 0x19, 0x1a) contains it. Assigning rather than OR-ing also drops any stale
                // lower bits.
                mDirtyFlags = 0x10L;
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
        // An unknown variable id leaves both fields untouched and returns false, so the caller
        // knows nothing was set.
        if (BR.uiState == variableId) {
            setUiState((com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarUiState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarUiState UiState) {
        // Setting the UI state raises only bit 0x4, which is inside 0x14 but not 0x19 or 0x1a. So
        // only the close buttons and the background are redone, not the cover or the root
        // visibility.
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel Vm) {
        // Bit 0x8 is inside 0x19 and 0x1a but not 0x14. A new view model therefore re-reads and
        // re-observes both LiveData values but leaves the UI-state views alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is the
        // cover URL and 1 is the root visibility. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoverUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVisibilityAudioBarRootViewLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCoverUrl(androidx.lifecycle.LiveData<java.lang.String> VmCoverUrl, int fieldId) {
        // A LiveData emission reports BR._all, and only that marks bit 0x1. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVisibilityAudioBarRootViewLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmVisibilityAudioBarRootViewLiveData, int fieldId) {
        // Same pattern for slot 1, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmVisibilityAudioBarRootViewLiveDataVmVisibilityAudioBarRootViewLiveDataViewVISIBLEVmVisibilityAudioBarRootViewLiveDataViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmCoverUrl = null;
        int uiStateVisibilityBtnCloseRight = 0;
        int uiStateVisibilityBtnCloseLeft = 0;
        android.graphics.drawable.Drawable uiStateSrcResBg = null;
        java.lang.String gmCoverUrlGetValue = null;
        int uiStateVisibilityBg = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmVisibilityAudioBarRootViewLiveData = null;

        // Taking and zeroing the mask under the lock lets setters called during this pass queue a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so every branch below works on the same pair of objects.
        com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarUiState uiState = mUiState;
        com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel vm = mVm;
        if ((dirtyFlags & 0x14L) != 0) {
                // With a null UI state the four locals keep their defaults. The buttons and
                // background then get visibility 0, which is View.VISIBLE, and a null drawable.
                if (uiState != null) {
                    // read uiState.visibilityBtnCloseRight
                    uiStateVisibilityBtnCloseRight = uiState.getVisibilityBtnCloseRight();
                    // read uiState.visibilityBg
                    uiStateVisibilityBg = uiState.getVisibilityBg();
                    // read uiState.srcResBg
                    uiStateSrcResBg = uiState.getSrcResBg();
                    // read uiState.visibilityBtnCloseLeft
                    uiStateVisibilityBtnCloseLeft = uiState.getVisibilityBtnCloseLeft();
                }
        }
        // 0x1b is the union of 0x19 and 0x1a, used as one quick test before the two specific
        // checks.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.coverUrl
                    vmCoverUrl = vm.getCoverUrl();
                }
                // This is called even when vmCoverUrl is null, so an observer left on a previous
                // view model's LiveData is removed.
                updateLiveDataRegistration(0, vmCoverUrl);

                // A null LiveData or a null value leaves the URL null, and it is passed to
                // bindImageUrl as is.
                if (vmCoverUrl != null) {
                    // read vm.coverUrl.getValue()
                    gmCoverUrlGetValue = vmCoverUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.visibilityAudioBarRootViewLiveData
                    vmVisibilityAudioBarRootViewLiveData = vm.getVisibilityAudioBarRootViewLiveData();
                }
                // Registering at slot 1 routes later emissions to
                // onChangeVmVisibilityAudioBarRootViewLiveData. The value is then read through
                // safeUnbox, so a null LiveData or null value yields 0, which is View.VISIBLE.
                updateLiveDataRegistration(1, vmVisibilityAudioBarRootViewLiveData);

                // read vm.visibilityAudioBarRootViewLiveData.getValue()
                vmVisibilityAudioBarRootViewLiveDataVmVisibilityAudioBarRootViewLiveDataViewVISIBLEVmVisibilityAudioBarRootViewLiveDataViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibilityAudioBarRootViewLiveData != null ? vmVisibilityAudioBarRootViewLiveData.getValue() : null);
            }
        }
        // Views are written only after all reads, and each write is guarded by the same mask as
        // the read that produced its value.
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnCloseLeft.setVisibility(uiStateVisibilityBtnCloseLeft);
            this.btnCloseRight.setVisibility(uiStateVisibilityBtnCloseRight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vBg, uiStateSrcResBg);
            this.vBg.setVisibility(uiStateVisibilityBg);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.clAudioBarRoot.setVisibility(vmVisibilityAudioBarRootViewLiveDataVmVisibilityAudioBarRootViewLiveDataViewVISIBLEVmVisibilityAudioBarRootViewLiveDataViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Both drawable arguments use the same default cover resource. It is resolved again on
            // every pass where bit 0x1, 0x8 or 0x10 is set (mask 0x19).
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover, gmCoverUrlGetValue, AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_func), AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.uishell_ic_audio_bar_default_cover_func), null, null, 0, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
