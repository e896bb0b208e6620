/*
 * Concrete binding for the immerse tab fragment layout. The constructor maps view ids to slots in
 * a nine-element bindings array and casts each slot into a base-class field, wrapping the two
 * ViewStubs in ViewStubProxy. It then schedules a first binding pass. Dirty bit 0x2 drives the one
 * binding step, which calls titleAnchor on glTopCenter with false. setVm only stores the model and
 * sets no dirty bit, so changing it does not by itself cause a rebind. Each pass also runs any
 * bindings of stubs that have been inflated.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.R;

public class ImmerseTabFragmentBindingImpl extends ImmerseTabFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its index in the bindings array; indexes 0 and 1, the root and the
        // guideline, have no entry here and are the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immerse_loading, 2);
        sViewsWithIds.put(R.id.immerse_feed_section, 3);
        sViewsWithIds.put(R.id.immerse_top_mask, 4);
        sViewsWithIds.put(R.id.immerse_error_layout_stub, 5);
        sViewsWithIds.put(R.id.immerse_tab_layout, 6);
        sViewsWithIds.put(R.id.immerse_finish_layout_stub, 7);
        sViewsWithIds.put(R.id.immerse_btn_back, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseTabFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers indexes 0 through 8, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImmerseTabFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tag used to locate the view during mapping, so the view's tag is free again.
        this.glTopCenter.setTag(null);
        // The stub proxies need their containing binding so that a binding created when a stub
        // inflates can be linked to and run from this one.
        this.immerseErrorLayoutStub.setContainingBinding(this);
        this.immerseFinishLayoutStub.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so titleAnchor runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is dropped and only the
                // constant binding step (0x2) is left.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id this binding accepts; any other id returns false and
        // changes nothing.
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bytedance.auto.lite20.immerse.vm.ImmerseViewModel Vm) {
        // No dirty bit is set and no rebind is requested, so views are not refreshed just because
        // the model changed.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made while this pass runs
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set; invalidateAll and the all-ones start value of
            // mDirtyFlags both include that bit.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glTopCenter, false);
        }
        // A stub has a binding only after it has been inflated; before that this check is skipped.
        if (immerseErrorLayoutStub.getBinding() != null) {
            executeBindingsOn(immerseErrorLayoutStub.getBinding());
        }
        if (immerseFinishLayoutStub.getBinding() != null) {
            executeBindingsOn(immerseFinishLayoutStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
