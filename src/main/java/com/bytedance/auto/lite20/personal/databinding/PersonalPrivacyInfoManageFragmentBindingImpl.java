/*
 * Implements the management-screen binding with one dirty-flag word. After each invalidation, the
 * next rebind calls titleAnchor on the horizontal guideline and then rebinds the included title
 * bar. The constructor maps the tree into 8 slots, passes them to the parent, and ends with
 * invalidateAll so the first pass applies the anchor. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all forwarded to the title-bar binding as well.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;
import com.bytedance.auto.lite20.personal.widget.SettingItemView;

public class PersonalPrivacyInfoManageFragmentBindingImpl extends PersonalPrivacyInfoManageFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total: the root at 0, the horizontal guideline at 1, the
        // personal_title_bar include at 2, and the id-mapped views at 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {R.layout.personal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_left, 3);
        sViewsWithIds.put(R.id.guide_right, 4);
        sViewsWithIds.put(R.id.sv_account_info, 5);
        sViewsWithIds.put(R.id.sv_search_history, 6);
        sViewsWithIds.put(R.id.sv_other_info, 7);
    }

    public PersonalPrivacyInfoManageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacyInfoManageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: svOtherInfo takes slot 7
        // and svSearchHistory takes slot 6. The root layout is passed as a field here and is also
        // tagged below.
        super(bindingComponent, root, 1
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (PersonalTitleBarBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (SettingItemView) bindings[5]
            , (SettingItemView) bindings[7]
            , (SettingItemView) bindings[6]
            );
        // Clears the tags that located the guideline and the root in the tree during mapping.
        this.guideHorizontal.setTag(null);
        setContainedBinding(this.includeTitle);
        this.personalPrivacyInfoManageFragmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the title bar keeps this binding pending too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((PersonalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Ignores field-specific changes; only BR._all sets 0x1 and asks the base class for a rebind.
     */
    private boolean onChangeIncludeTitle(PersonalTitleBarBinding IncludeTitle, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a flag set while the
        // bindings run survives to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        executeBindingsOn(includeTitle);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
