/*
 * Builds the wide Soda shortcut binding from an inflated view tree. Its id table and slot order
 * are the same as the narrow binding's: seven views in slots 1 to 7 and the root ConstraintLayout
 * in slot 0. mapBindings fills the array, and the constructor casts each slot into the parent's
 * final fields. With no variables or observed fields, the dirty flag only marks a pending rebind,
 * and executeBindings changes no view.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.R;

/**
 * Binds home_fragment_soda_shortcut_wide: the wide Soda window.
 */
public class HomeFragmentSodaShortcutWideBindingImpl extends HomeFragmentSodaShortcutWideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers assigned here are the same indices the private constructor casts;
        // changing one means changing both.
        sViewsWithIds.put(R.id.home_ic_fullscreen, 1);
        sViewsWithIds.put(R.id.home_ic_soda_music, 2);
        sViewsWithIds.put(R.id.home_soda_music_title_bar, 3);
        sViewsWithIds.put(R.id.home_soda_music_tx, 4);
        sViewsWithIds.put(R.id.loading_status_view, 5);
        sViewsWithIds.put(R.id.rl_play_list, 6);
        sViewsWithIds.put(R.id.vp_soda, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentSodaShortcutWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 holds slot 0 for the root and slots 1 to 7 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSodaShortcutWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed. Each cast throws ClassCastException if the view
        // under that id is of another class.
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and calls requestRebind, so executeBindings runs once even though nothing
        // gets bound.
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
            // mDirtyFlags starts as all ones, so this is true from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields there is nothing to handle, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock means an invalidateAll that comes during
            // this pass is kept for the next pass, not lost.
            mDirtyFlags = 0;
        }
        // batch finished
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
