/*
 * Builds the binding for the video-search page layout. The constructor walks the view tree into
 * twelve slots, with the root FrameLayout at 0 and the eleven id-bearing views at 1 to 11, then
 * hands them to the base class. The layout binds no variables, so setVariable rejects every id and
 * a rebind only clears the single dirty bit set by invalidateAll. Callers reach the fragment
 * containers, state containers and buttons through the base-class fields.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;

/**
 * Video search card: the list, the small player window, the retract/close buttons and the page-state container.
 */
public class VideoSearchFragmentPageCombinationBindingImpl extends VideoSearchFragmentPageCombinationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings stores each view found by id at the slot number given here. The constructor
        // reads the views back by the same numbers, so the two lists must agree.
        sViewsWithIds.put(R.id.fcv_video_search_page_combination_list, 1);
        sViewsWithIds.put(R.id.cv_video_search_page_combination_small_window, 2);
        sViewsWithIds.put(R.id.fcv_video_search_page_combination_small_window, 3);
        sViewsWithIds.put(R.id.btn_enter_personal_full_screen, 4);
        sViewsWithIds.put(R.id.btn_enter_personal_small_window, 5);
        sViewsWithIds.put(R.id.btn_retract, 6);
        sViewsWithIds.put(R.id.cl_video_search_page_state_content, 7);
        sViewsWithIds.put(R.id.btn_close_state_content, 8);
        sViewsWithIds.put(R.id.cl_video_search_page_state_other, 9);
        sViewsWithIds.put(R.id.btn_close_state_other, 10);
        sViewsWithIds.put(R.id.fcv_lbs_page_combination_page_state, 11);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public VideoSearchFragmentPageCombinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VideoSearchFragmentPageCombinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first ImageView is slot 8 (btn_close_state_content), and the three fragment
        // containers are slots 11, 1 and 3. Many arguments share a type, so a wrong index would
        // still cast without error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the root's layout tag now that mapping is done. setRootTag then links this
        // binding to the root view.
        this.flVideoSearchPageRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, because there are no variables to track
                // separately.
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
        variableSet = false;
            // No variable ids exist for this layout, so every call reports false.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is all a rebind does here, after which
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
