/*
 * Completes the secondary hot-list binding by locating its views and running one binding step. The
 * constructor fills a seven-slot array through mapBindings, hands the slots to the base class,
 * clears the lookup tags and requests a first rebind. executeBindings swaps the dirty flags for
 * zero under the object lock. When bit 0x1 was set, it applies titleAnchor to the guideline. No
 * variables or observed fields exist, so only invalidateAll and executeBindings change the flag
 * after construction.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;

public class HomeFragmentSecondaryHotBindingImpl extends HomeFragmentSecondaryHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots. For example, R.id.rv maps to slot 5 and becomes the RecyclerView
        // field rv. Slots 0 and 1, the root and the guideline, come from their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.bv, 6);
    }

    public HomeFragmentSecondaryHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the highest index read below, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSecondaryHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Removes the tags that mapBindings used on the guideline and on the root loading view.
        this.glHomeTopCenter.setTag(null);
        this.lsvHomeSecondaryHot.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and schedules a rebind, so titleAnchor runs once after construction.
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
        // Reading and resetting the flags together under the lock means an invalidation that
        // arrives during this pass is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Applied only when bit 0x1 was set, either at construction or by a later
            // invalidateAll.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
