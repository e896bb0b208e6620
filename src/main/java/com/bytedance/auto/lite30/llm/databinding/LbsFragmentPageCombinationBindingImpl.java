/*
 * Concrete binding for the page combination layout that finds its views once and holds no bindable
 * state. mapBindings fills a 12-slot array using the id table. The private constructor casts each
 * slot and passes it to the base class in declaration order, and the root FrameLayout arrives
 * through slot 0. With no expressions, executeBindings only clears the dirty flag, and setVariable
 * and onFieldChange ignore their input.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.R;

public class LbsFragmentPageCombinationBindingImpl extends LbsFragmentPageCombinationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 11 are listed here. Slot 0 is the root FrameLayout, which needs no id entry.
        sViewsWithIds.put(R.id.cl_lbs_page_state_other, 1);
        sViewsWithIds.put(R.id.fcv_lbs_page_combination_page_state, 2);
        sViewsWithIds.put(R.id.btn_close_state_other, 3);
        sViewsWithIds.put(R.id.cl_lbs_page_state_content, 4);
        sViewsWithIds.put(R.id.cv_lbs_page_combination_small_window, 5);
        sViewsWithIds.put(R.id.fcv_lbs_page_combination_small_window, 6);
        sViewsWithIds.put(R.id.fcv_lbs_page_combination_poi_list, 7);
        sViewsWithIds.put(R.id.btn_retract, 8);
        sViewsWithIds.put(R.id.btn_close_state_content, 9);
        sViewsWithIds.put(R.id.btn_enter_personal_small_window, 10);
        sViewsWithIds.put(R.id.btn_enter_personal_full_screen, 11);
    }

    public LbsFragmentPageCombinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LbsFragmentPageCombinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked. The root is passed in as
        // flLbsPageRoot rather than kept in a private field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root's tag is cleared through the public field before setRootTag ties the root to
        // this binding.
        this.flLbsPageRoot.setTag(null);
        setRootTag(root);
        // Schedules one rebind, whose pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit, cleared in executeBindings.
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
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock makes hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
