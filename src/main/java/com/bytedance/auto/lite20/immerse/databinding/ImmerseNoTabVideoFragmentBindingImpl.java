/*
 * Concrete binding for the video screen without tabs. It maps eight views and wraps the error and
 * finish ViewStubs in proxies linked back to this binding. Each pass adjusts the top guideline
 * when bit 0x1 is set, then forwards pending work to whichever stub layouts have been inflated and
 * bound. No variables or observable fields are tracked, so bit 0x1 comes only from invalidateAll.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;

public class ImmerseNoTabVideoFragmentBindingImpl extends ImmerseNoTabVideoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by id. Slot 0, the root container, and slot 1, the guideline, are
        // found by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.immerse_loading, 2);
        sViewsWithIds.put(R.id.immerse_feed_section, 3);
        sViewsWithIds.put(R.id.immerse_top_mask, 4);
        sViewsWithIds.put(R.id.immerse_error_layout_stub, 5);
        sViewsWithIds.put(R.id.immerse_finish_layout_stub, 6);
        sViewsWithIds.put(R.id.immerse_btn_back, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImmerseNoTabVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots, indices 0 to 7, and the private constructor casts each by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ImmerseNoTabVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.glTopCenter.setTag(null);
        // Links each proxy to this binding so the layout inflated from the stub can be bound as
        // part of it. executeBindings relies on getBinding() for these proxies.
        this.immerseErrorLayoutStub.setContainingBinding(this);
        this.immerseFinishLayoutStub.setContainingBinding(this);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is kept privately and its binding tag cleared, like the guideline's.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flags to 0x1 and schedules the first pass.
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
        synchronized(this) {
            // Takes and clears the flags under the lock so a change during the pass triggers a new
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Unlike the lyrics screens, this one uses titleAnchor rather than
            // titleAnchorWithoutTopMargin, and only on the first pass or after invalidateAll.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glTopCenter, false);
        }
        // getBinding() stays null until the stub is inflated into a data-binding layout, so child
        // bindings run only for inflated stubs. These checks run on every pass, whatever the dirty
        // bits hold.
        if (immerseErrorLayoutStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(immerseErrorLayoutStub.getBinding());
        }
        if (immerseFinishLayoutStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(immerseFinishLayoutStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
