/*
 * Concrete binding for the about layout. The public constructor maps the view tree into 11 slots:
 * slot 0 is the root, slot 2 the included title bar, and slots 3 to 10 the views with ids. The
 * private constructor then casts these slots into the base fields. A two-bit mask schedules work:
 * invalidateAll sets 0x2, a whole change in the title bar sets 0x1, and executeBindings clears the
 * mask, applies the title anchor for 0x2 and always flushes the title bar.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.personal.BR;
import com.bytedance.auto.lite20.personal.R;

public class PersonalAboutFragmentBindingImpl extends PersonalAboutFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"personal_title_bar"},
            new int[] {2},
            new int[] {R.layout.personal_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_bottom, 3);
        sViewsWithIds.put(R.id.guide_left, 4);
        sViewsWithIds.put(R.id.guide_right, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
        sViewsWithIds.put(R.id.tv_version, 8);
        sViewsWithIds.put(R.id.tv_filings, 9);
        sViewsWithIds.put(R.id.blank_door, 10);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * The base class has no field for the root, so it is held here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public PersonalAboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: indices 0 to 10, where 10 (blank_door) is the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PersonalAboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for includeTitle. guideHorizontal comes from slot 1,
        // which has no id entry and is found by its binding tag.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The binding tags on guideHorizontal and on the root are cleared once mapping is done;
        // setContainedBinding routes title-bar changes to local field 0.
        this.guideHorizontal.setTag(null);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll comes last because it uses includeTitle, which is only set after super
        // returns.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so any pending 0x1 is absorbed into the
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes a full rebind refresh the title bar as well.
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
        // Pending work in the title bar alone is enough to report pending bindings.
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
        // Passes the same lifecycle owner on to the included title-bar binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.bytedance.auto.lite20.personal.databinding.PersonalTitleBarBinding IncludeTitle, int fieldId) {
        // Only BR._all marks bit 0x1; any specific field id returns false without marking
        // anything.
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
            // Copying and zeroing the mask under the lock means changes that arrive during this
            // pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation applies the anchor; a title-bar change alone (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.titleAnchor(this.guideHorizontal, true);
        }
        // Runs on every pass, whatever the mask held, so the title bar's own pending work is
        // flushed here.
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
