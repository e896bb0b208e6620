/*
 * Completes the secondary Douyin binding by locating its views and running its single binding
 * step. The constructor walks the inflated tree with mapBindings into a seven-slot array and
 * passes the slots to the base class. It then clears the tags used for lookup, marks the binding
 * dirty and asks for a rebind. Later, executeBindings takes and clears the dirty flags under the
 * object lock. If bit 0x1 was set, it applies titleAnchor to the guideline. No variables or
 * observed fields feed this binding, so only invalidateAll and executeBindings change the flag
 * after construction.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;

public class HomeFragmentSecondaryDouyinBindingImpl extends HomeFragmentSecondaryDouyinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot numbers. For example, R.id.btn_back lands in slot 3 and becomes
        // btnBack. Slot 0 (the root) and slot 1 (the guideline) are not listed here and reach the
        // array through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fl_douyin_list_container, 5);
        sViewsWithIds.put(R.id.bv, 6);
    }

    public HomeFragmentSecondaryDouyinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of seven covers indices 0 through 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSecondaryDouyinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the lookup tags on the two tagged views once their slots are filled.
        this.glHomeTopCenter.setTag(null);
        this.lsvHomeSecondary.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so the guideline is anchored on the first pass.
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
        // The flags are copied and reset in one locked step, so an invalidateAll that races with
        // this method is not lost. It simply triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0x1 was set, which happens at construction or after a later
            // invalidateAll call.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.glHomeTopCenter, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
