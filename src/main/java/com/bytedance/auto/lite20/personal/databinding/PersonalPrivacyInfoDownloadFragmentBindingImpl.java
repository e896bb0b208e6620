/*
 * Implements the download-screen binding. It locates the layout's views once, keeps one dirty-flag
 * word, and on each rebind applies titleAnchor to the horizontal guideline before rebinding the
 * included title bar. Construction maps the view tree into a 12-slot array, hands the slots to the
 * parent constructor, then calls invalidateAll so the first executeBindings applies the anchor.
 * The title bar's binding is chained into invalidation, pending checks, lifecycle owner and
 * execution. As a result, hasPendingBindings reports true while either binding still has work.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PersonalPrivacyInfoDownloadFragmentBindingImpl extends PersonalPrivacyInfoDownloadFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root layout, and the include tagged personal_title_bar inside it fills
        // slot 2 from R.layout.personal_title_bar. Slot 1 is the horizontal guideline, which is
        // found by tag because it is absent from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {R.layout.personal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_bottom, 3);
        sViewsWithIds.put(R.id.guide_left, 4);
        sViewsWithIds.put(R.id.guide_right, 5);
        sViewsWithIds.put(R.id.cl_account_info_layout, 6);
        sViewsWithIds.put(R.id.iv_account_icon, 7);
        sViewsWithIds.put(R.id.tv_account_title, 8);
        sViewsWithIds.put(R.id.tv_account_sub_title, 9);
        sViewsWithIds.put(R.id.tv_download_example, 10);
        sViewsWithIds.put(R.id.btn_info_download, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PersonalPrivacyInfoDownloadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PersonalPrivacyInfoDownloadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, but the parent constructor takes its fields alphabetically,
        // so the casts jump around; for example, tvAccountSubTitle takes slot 9 and tvAccountTitle
        // takes slot 8. The 1 is the single local field, id 0, which onFieldChange routes to
        // includeTitle.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (PersonalTitleBarBinding) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        this.guideHorizontal.setTag(null);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the word to 0x2 only, the bit that makes executeBindings call titleAnchor.
        synchronized(this) {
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
     * Only a whole-binding change (BR._all) sets bit 0x1. Returning true lets the base class
     * schedule a rebind, although executeBindings only clears this bit.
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
        // Copies and clears the flags under the lock, so a flag set while the bindings run is kept
        // for the next pass. With flags 0x1 alone, titleAnchor is skipped and only the title bar
        // is rebound.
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
