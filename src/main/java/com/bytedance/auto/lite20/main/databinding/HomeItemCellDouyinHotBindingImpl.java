/*
 * Concrete binding for the hot cell. The root FrameLayout is its one mapped view, so no variable
 * reaches any view. The constructor maps and untags the root and then calls invalidateAll to
 * schedule a first pass. That pass, executeBindings, only resets mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags under synchronized(this).
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;

public class HomeItemCellDouyinHotBindingImpl extends HomeItemCellDouyinHotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeItemCellDouyinHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped, and slot 0 holds the root view, because there are no included
        // layouts and no ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeItemCellDouyinHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 observable local fields means onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overrides the all-ones initial flag value with 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind, and it keeps hasPendingBindings true until the next
                // binding pass clears it.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.GroupInfo) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing happens here: null throws NullPointerException, and a non-Integer throws
            // ClassCastException.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            // A variable ID that this layout does not declare is reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        // Stores the handler only. Neither a flag change nor a rebind follows, since no view uses
        // the value.
        this.mClick = Click;
    }
    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.GroupInfo Item) {
        this.mItem = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no view bound to a variable, clearing the flags is the whole binding pass.
            this.mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
