/*
 * Concrete binding for the long-video cell. It maps only the root FrameLayout, so it keeps its
 * variables without showing any of them. After mapping and untagging the root, the constructor
 * calls invalidateAll, which sets bit 0x8 and requests a rebind. executeBindings then clears
 * mDirtyFlags and does no other work. The flag word is shared by invalidateAll, hasPendingBindings
 * and executeBindings, and each of them touches it under synchronized(this).
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;

public class HomeItemCellDouyinLongVideoBindingImpl extends HomeItemCellDouyinLongVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public HomeItemCellDouyinLongVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-element array whose slot 0 is the root, because neither
        // includes nor ID-mapped views are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HomeItemCellDouyinLongVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, so onFieldChange has
        // nothing to respond to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has set all bits before this point, and this call narrows them to
        // 0x8 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the full-rebind bit alone. hasPendingBindings reports true until
                // executeBindings sets the flags back to 0.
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
            // The Integer cast unboxes to int, so null throws NullPointerException and any other
            // type throws ClassCastException.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            // IDs other than item, position and click are not handled, and false is returned for
            // them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        // Only the field changes. There is no dirty bit and no rebind request, since
        // executeBindings reads no variable.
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
            // A binding pass here only clears the pending flags, because no view depends on a
            // variable.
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
