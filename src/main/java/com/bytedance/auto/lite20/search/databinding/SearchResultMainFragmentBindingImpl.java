/*
 * Binds the main search-result layout and drives its included title bar binding, titleLayout. The
 * static blocks map 7 slots: 0 is the root, 1 guideHorizontal, 2 the title bar binding, and 3 to 6
 * views that are found only by id. On a full invalidation, executeBindings calls titleAnchor on
 * guideHorizontal. On every pass it then runs the title bar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to titleLayout as well. setViewModel
 * only stores the field; it sets no bit and requests no rebind.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.search.BR;

public class SearchResultMainFragmentBindingImpl extends SearchResultMainFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 7 matches the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root, slot 0, includes search_sub_title_bar, and that layout's binding is placed in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"search_sub_title_bar"},
            new int[] {2},
            new int[] {com.bytedance.auto.lite20.search.R.layout.search_sub_title_bar});
        // These views carry ids but no expressions. They are mapped to slots 3 to 6 only so they
        // can be handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite20.search.R.id.guide_left, 3);
        sViewsWithIds.put(com.bytedance.auto.lite20.search.R.id.guide_right, 4);
        sViewsWithIds.put(com.bytedance.auto.lite20.search.R.id.result_tabLayout, 5);
        sViewsWithIds.put(com.bytedance.auto.lite20.search.R.id.result_view_pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchResultMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchResultMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for titleLayout, so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding) bindings[2]
            );
        this.guideHorizontal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one, so its rebind requests go through this binding
        // and it is run by executeBindingsOn.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests. Bit 0x1, set by title bar changes, is
                // cleared without its own effect here.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so the title bar is fully rebound on the next pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if only the title bar has changes.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bytedance.auto.lite20.search.vm.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bytedance.auto.lite20.search.vm.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar needs the same owner to observe any LiveData it binds.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.bytedance.auto.lite20.search.databinding.SearchSubTitleBarBinding TitleLayout, int fieldId) {
        // Bit 0x1 ensures a pass runs, which in turn runs executeBindingsOn for the title bar.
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
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The argument is always true. This normally runs once, after construction or a later
            // invalidateAll.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        // Runs after this binding's own work on every pass, whatever the bits are.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
