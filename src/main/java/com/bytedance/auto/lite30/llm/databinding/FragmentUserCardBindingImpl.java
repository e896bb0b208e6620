/*
 * Concrete binding for the user card that locates its views once and keeps no bindable state. The
 * id table maps view ids to slots, mapBindings fills the bindings array from the root, and the
 * private constructor hands those slots to the base class. The layout has no expressions, so
 * executeBindings only clears the dirty flag. setVariable and onFieldChange ignore their input.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.R;

public class FragmentUserCardBindingImpl extends FragmentUserCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 12 are listed here. Slot 0 is the root ConstraintLayout, which is taken
        // without an id entry.
        sViewsWithIds.put(R.id.card_back_btn, 1);
        sViewsWithIds.put(R.id.card_close_btn, 2);
        sViewsWithIds.put(R.id.card_user_image, 3);
        sViewsWithIds.put(R.id.card_user_name, 4);
        sViewsWithIds.put(R.id.card_user_comment, 5);
        sViewsWithIds.put(R.id.card_user_logout, 6);
        sViewsWithIds.put(R.id.card_user_info_group, 7);
        sViewsWithIds.put(R.id.card_user_logout_title, 8);
        sViewsWithIds.put(R.id.card_user_logout_msg, 9);
        sViewsWithIds.put(R.id.card_logout_ok_btn, 10);
        sViewsWithIds.put(R.id.card_logout_cancel_btn, 11);
        sViewsWithIds.put(R.id.card_user_logout_group, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the bindings array size, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are ever registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a single rebind, and that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit this class uses, cleared in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observable fields there is nothing to react to, so it always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings report false after this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
