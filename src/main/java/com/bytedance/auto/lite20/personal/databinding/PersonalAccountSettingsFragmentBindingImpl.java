/*
 * Fills the account settings binding by walking the inflated tree once, mapping views into
 * numbered slots of a bindings array and passing them to the parent constructor in its declared
 * order. Slot 0 is the root ConstraintLayout, slot 1 the horizontal guideline, which carries a
 * binding expression, slot 2 the included title bar, and slots 3 to 10 views found by id. A dirty
 * mask records pending work: invalidateAll sets the full-rebind bit, and executeBindings consumes
 * it to anchor the guideline, then flushes the title bar's own bindings.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PersonalAccountSettingsFragmentBindingImpl extends PersonalAccountSettingsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count, the same 11 passed to mapBindings; setIncludes on slot 0
        // records that the root holds one include named personal_title_bar whose binding lands in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {com.bytedance.auto.lite20.personal.R.layout.personal_title_bar});
        // Views that have ids but no expressions, keyed from id to slot index; only the indices
        // matter, not the order of these puts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.guide_bottom, 3);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.guide_left, 4);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.guide_right, 5);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.tv_accounts_tag, 6);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.rv_account_list, 7);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.tv_more_tag, 8);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.sv_mobile, 9);
        sViewsWithIds.put(com.bytedance.auto.lite20.personal.R.id.sv_unregister, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PersonalAccountSettingsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PersonalAccountSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, field 0 being the title binding handled in
        // onFieldChange. Arguments follow the parent constructor's order, not slot order:
        // guideBottom comes from slot 3 while guideHorizontal comes from slot 1.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[9]
            , (com.bytedance.auto.lite20.personal.widget.SettingItemView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the tag the mapping step used to find this view; the root receives its own tag
        // from setRootTag below.
        this.guideHorizontal.setTag(null);
        // Registers the title binding as a child so its changes report back here through local
        // field 0.
        setContainedBinding(this.includeTitle);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; bound values appear only once executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits, since 0x2 alone triggers the full
                // pass.
                mDirtyFlags = 0x2L;
        }
        // The nested title binding is invalidated as well, so a full refresh also reaches the
        // included layout.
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
        // Pending work in the title binding also counts, so this is true if either level is dirty.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only the catch-all _all id marks the include dirty; a change reported for one specific
        // property returns false and schedules nothing.
        if (fieldId == com.bytedance.auto.lite20.personal.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so that a flag set while binding runs starts another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Anchoring happens only on a full rebind: after invalidateAll the mask is 0x2, 0x2 & 0x2
        // is nonzero, so titleAnchor runs with true; a lone 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        // Runs the title bar's pending bindings in the same pass, after this level's work.
        executeBindingsOn(includeTitle);
    }
    // 0x1L: includeTitle changed, 0x2L: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
