/*
 * Concrete binding that copies vm.guideBgVisibility, a LiveData<Integer>, onto the visibility of
 * the root FrameLayout. setVm sets dirty bit 0x2, a change in the observed LiveData sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. Each of these paths requests a rebind.
 * executeBindings takes and clears the bits under the object's lock, reads the LiveData again from
 * vm and registers it as local field 0. It then writes the unboxed value to the root.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Binds home_fragment_guide_container: the guide navigation host, driven by vm; the container shows
 * while vm.guideBgVisibility says so.
 */
public class HomeFragmentGuideContainerBindingImpl extends HomeFragmentGuideContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The nav host gets slot 1 in the mapped array and the root takes slot 0, which is why
        // mapBindings is asked for two entries.
        sViewsWithIds.put(R.id.fcv_guide_nav_host, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeFragmentGuideContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeFragmentGuideContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the observed LiveData, and it matches registration id 0
        // in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x4, which is inside the 0x7 mask, so the first
        // pass reads the LiveData and sets the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.main.advance.guide.GuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bytedance.auto.lite20.main.advance.guide.GuideViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps pending bits. A new vm after invalidateAll leaves 0x6, and both bits are
            // cleared together by the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registration, so any other id falls through to false
                // and triggers no rebind.
                return onChangeVmGuideBgVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGuideBgVisibility(androidx.lifecycle.LiveData<java.lang.Integer> VmGuideBgVisibility, int fieldId) {
        // Only a whole-object notification marks bit 0x1. Returning true lets the base class
        // request a rebind, and other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.guide.GuideViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Integer> vmGuideBgVisibility = null;
        java.lang.Integer vmGuideBgVisibilityGetValue = null;
        int safeUnboxVmGuideBgVisibility = 0;

        // The mask 0x7 covers all three flags, so any change, including a new vm, makes the code
        // read the LiveData again.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.guideBgVisibility
                    vmGuideBgVisibility = vm.getGuideBgVisibility();
                }
                // This is called even when vm is null, so the previous LiveData stops being
                // observed once the model is cleared or replaced.
                updateLiveDataRegistration(0, vmGuideBgVisibility);
                if (vmGuideBgVisibility != null) {
                    vmGuideBgVisibilityGetValue = vmGuideBgVisibility.getValue();
                }
                // safeUnbox turns a null Integer into 0. So with no vm, or a LiveData with no
                // value yet, the root gets 0, which is View.VISIBLE.
                safeUnboxVmGuideBgVisibility = androidx.databinding.ViewDataBinding.safeUnbox(vmGuideBgVisibilityGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(safeUnboxVmGuideBgVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.guideBgVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
