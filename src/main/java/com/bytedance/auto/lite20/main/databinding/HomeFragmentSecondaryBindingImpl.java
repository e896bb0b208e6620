/*
 * Binds home_fragment_secondary and keeps its title text in step with the view model. Setting vm,
 * a change in the vm.title LiveData, or invalidateAll each sets a bit in mDirtyFlags and leads to
 * a rebind. executeBindings then takes and clears the bits under the lock, reads vm.getTitle(),
 * moves the slot 0 observer to that LiveData and writes its current value to tvTitle. Changes
 * arrive through onFieldChange, which routes slot 0 to onChangeVmTitle.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Binds home_fragment_secondary: a secondary list under a title bar, with its loading state. The title
 * follows vm.title (observed slot 0).
 */
public class HomeFragmentSecondaryBindingImpl extends HomeFragmentSecondaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 2 because slot 0 is the root and slot 1 is tvTitle, which mapBindings
        // places by its binding tag rather than by id.
        sViewsWithIds.put(R.id.v_virtual_title_bar, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.lsv_home_secondary, 5);
        sViewsWithIds.put(R.id.bv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentSecondaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, tvTitle and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite20.uishell.ui.widget.BackView) bindings[3]
            , (com.bytedance.auto.lite20.uishell.ui.beginner.BeginnerView) bindings[6]
            , (com.bytedance.auto.lite.base.ui.widget.LoadingStatusView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvTitle carries a binding expression, so its mapping tag is cleared here just like the
        // root's.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag; any bit in 0x7 makes executeBindings refresh the
                // title.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false; a vm argument of another type throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.bytedance.auto.lite20.main.advance.list.page.HomeSecondaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bytedance.auto.lite20.main.advance.list.page.HomeSecondaryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks vm as changed. For example, flags 0x0 become 0x2, and the next
            // executeBindings sees 0x2 & 0x7 != 0 and reads the new model's title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmTitle(androidx.lifecycle.LiveData<String> VmTitle, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id leaves the flags alone and
        // returns false, so no rebind follows.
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
        androidx.lifecycle.LiveData<String> vmTitle = null;
        String vmTitleGetValue = null;
        com.bytedance.auto.lite20.main.advance.list.page.HomeSecondaryViewModel vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                // Moves the slot 0 observer to the current title LiveData. Passing null, when vm
                // or its title is null, drops the earlier observer, so an old model's title no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.getValue()
                    vmTitleGetValue = vmTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as above, so a null vm, a null title or an unset value all pass
            // null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
