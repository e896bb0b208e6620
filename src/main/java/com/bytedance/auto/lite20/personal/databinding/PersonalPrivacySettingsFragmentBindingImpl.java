/*
 * Concrete binding for the privacy settings screen: it maps the inflated hierarchy into an
 * eighteen-slot array, passes the slots to the parent constructor, and drives rebinds through two
 * dirty bits. The included title bar is registered as observed local field 0, and whole-object
 * changes from it set bit 0x1. invalidateAll sets bit 0x2, the only bit that reapplies the title
 * anchor on the horizontal guideline. Each executeBindings pass reads and clears the flags under
 * the object lock, then rebinds the title bar.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;

public class PersonalPrivacySettingsFragmentBindingImpl extends PersonalPrivacySettingsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root layout, 1 the horizontal guideline, 2 the title bar
        // include, and 3 to 17 the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {R.layout.personal_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_bottom, 3);
        sViewsWithIds.put(R.id.guide_left, 4);
        sViewsWithIds.put(R.id.guide_right, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.tv_info_title, 7);
        sViewsWithIds.put(R.id.sv_personal_info_collect, 8);
        sViewsWithIds.put(R.id.sv_personal_info_manage, 9);
        sViewsWithIds.put(R.id.sv_personal_info_download, 10);
        sViewsWithIds.put(R.id.tv_recommend_title, 11);
        sViewsWithIds.put(R.id.sv_personal_recommend_personalize, 12);
        sViewsWithIds.put(R.id.sv_personal_recommend_clear_history, 13);
        sViewsWithIds.put(R.id.tv_privacy_title, 14);
        sViewsWithIds.put(R.id.sv_personal_privacy_protocol, 15);
        sViewsWithIds.put(R.id.sv_personal_privacy_permission, 16);
        sViewsWithIds.put(R.id.sv_personal_privacy_third_party, 17);
    }

    public PersonalPrivacySettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacySettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, while slots follow the id table.
        // For example, svPersonalInfoDownload reads slot 10 and svPersonalInfoManage reads slot 9,
        // and since both casts are to SettingItemView, reordering either list would swap the views
        // without any error.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[8]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[10]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[9]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[16]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[15]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[17]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[13]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Slots 0 and 1 are absent from the id table and were found by tag; their tags are cleared
        // once the views are captured.
        this.guideHorizontal.setTag(null);
        // Registers the title bar as local field 0, matching the single local field passed to the
        // parent and the only case in onFieldChange.
        setContainedBinding(this.includeTitle);
        this.personalPrivacySettingsFragmentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; the title bar is invalidated separately
                // below rather than through bit 0x1.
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so the value is discarded and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding IncludeTitle, int fieldId) {
        // Only BR._all counts; a single-property change from the title bar returns false and sets
        // no bit.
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
            // Reading and clearing together under the lock means a change during the pass marks
            // the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass anchors the guideline; a later
        // title bar change leaves only 0x1 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        // Called on every pass, whichever bit triggered it.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): titleAnchor on guideHorizontal
    flag mapping end*/
}
