/*
 * Second concrete binding of the same abstract agreement binding. It uses the same ten-slot view
 * mapping and the same single dirty bit. Its only binding work is applying
 * BindingAdapterKt.titleAnchor to the title-bar guideline when that bit is set.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.main.R;

public class HomeAgreementFragmentBindingPortImpl extends HomeAgreementFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are filled from binding tags (root and title guideline), so only slots 2 to 9
     * are listed by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_bottom, 2);
        sViewsWithIds.put(R.id.guide_left, 3);
        sViewsWithIds.put(R.id.guide_right, 4);
        sViewsWithIds.put(R.id.tv_agreement_title, 5);
        sViewsWithIds.put(R.id.sv_agreement_content, 6);
        sViewsWithIds.put(R.id.tv_agreement_content, 7);
        sViewsWithIds.put(R.id.btn_agreement_agree, 8);
        sViewsWithIds.put(R.id.btn_agreement_unused, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public HomeAgreementFragmentBindingPortImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 10 must cover the highest slot used, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeAgreementFragmentBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (Guideline) bindings[1]
            , (ScrollView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        // Releases the tag used during mapping, as is done for the root just below.
        this.guideTitleBarCenterLine.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set, so the first binding pass applies titleAnchor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because one expression depends only on the constant
                // true.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id, even though the layout declares no variables to hold.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when no invalidation happened since the last pass.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdapterKt.titleAnchor(this.guideTitleBarCenterLine, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
