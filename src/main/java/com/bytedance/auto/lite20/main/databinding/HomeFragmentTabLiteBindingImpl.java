/*
 * Builds the Lite home tab binding from an inflated tree. Seven ids map to slots 1 to 7, the root
 * ConstraintLayout takes slot 0, and the constructor casts each slot into the parent's fields. The
 * one binding step runs in executeBindings: whenever bit 0 is dirty, it links the MagicCardView to
 * the TabLayout through a binding adapter. invalidateAll is the only thing that sets that bit.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.R;

/**
 * Binds home_fragment_tab_lite: tabs, pager, search and personal entries.
 */
public class HomeFragmentTabLiteBindingImpl extends HomeFragmentTabLiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[i] casts in the private constructor; for example,
        // slot 6 is cast to MagicCardView.
        sViewsWithIds.put(R.id.btn_home_personal, 1);
        sViewsWithIds.put(R.id.btn_home_search, 2);
        sViewsWithIds.put(R.id.btn_home_search_tv, 3);
        sViewsWithIds.put(R.id.lsv_home_structure, 4);
        sViewsWithIds.put(R.id.tl_home, 5);
        sViewsWithIds.put(R.id.tl_magic_card, 6);
        sViewsWithIds.put(R.id.vp_home, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentTabLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentTabLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observed fields, so onFieldChange never sees a
        // change. Each cast throws ClassCastException if the view under that id has another class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.bytedance.auto.lite20.main.magic.MagicCardView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules a pass, so the first executeBindings runs the bindTablayout
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 is enough, because that bit alone controls the adapter call
                // in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so a binding that has never executed reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id, and the value is not kept.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false: with no observed fields, there are no cases to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The adapter call below runs only when the saved copy has bit 0 set. That covers the
            // first pass after construction and every pass after an explicit invalidateAll; a pass
            // with no flags set skips it. It is given the id of tl_home, not the tlHome view.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.bytedance.auto.lite20.main.magic.MagicCardBindAdapterKt.bindTablayout(this.tlMagicCard, R.id.tl_home);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
