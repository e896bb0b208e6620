/*
 * Implements the other-info screen binding. It locates nine view slots once, tracks pending work
 * in a dirty-flag word, and on rebind anchors the horizontal guideline with titleAnchor before
 * rebinding the included title bar. Construction ends with invalidateAll so the first
 * executeBindings applies the anchor. The title-bar binding shares invalidation, pending checks,
 * lifecycle owner and execution with this one, so both refresh in the same pass.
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

public class PersonalPrivacyOtherInfoFragmentBindingImpl extends PersonalPrivacyOtherInfoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total: the root at 0, the horizontal guideline at 1, the
        // personal_title_bar include at 2, and the id-mapped rows and guidelines at 3 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {R.layout.personal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_left, 3);
        sViewsWithIds.put(R.id.guide_right, 4);
        sViewsWithIds.put(R.id.sv_user_id, 5);
        sViewsWithIds.put(R.id.sv_device_id, 6);
        sViewsWithIds.put(R.id.sv_app_name, 7);
        sViewsWithIds.put(R.id.sv_app_version, 8);
    }

    public PersonalPrivacyOtherInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacyOtherInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, so slot numbers jump: svAppName is
        // slot 7, svAppVersion slot 8, svDeviceId slot 6 and svUserId slot 5.
        super(bindingComponent, root, 1
            , (Guideline) bindings[1]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (PersonalTitleBarBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (SettingItemView) bindings[7]
            , (SettingItemView) bindings[8]
            , (SettingItemView) bindings[6]
            , (SettingItemView) bindings[5]
            );
        this.guideHorizontal.setTag(null);
        setContainedBinding(this.includeTitle);
        this.personalPrivacyInfoManageFragmentLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, since invalidateAll calls includeTitle.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so executeBindingsOn refreshes its views in the same
        // pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so titleAnchor runs once per full invalidation.
        // When the flags hold only 0x1, just the title bar is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        executeBindingsOn(includeTitle);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
