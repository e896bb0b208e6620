/*
 * Binds one hot-news line. The Card's title goes into tvTitle, and a tap on the root is passed to
 * the ItemClick handler with the stored position and item. Each setter stores its value, sets a
 * dirty bit, notifies its BR id and asks for a rebind. executeBindings later reads and clears the
 * bits under the lock and updates only the views whose mask matches. Position and click are not
 * bound to any view; they are read when the root is tapped.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Binds one hot-news line of the Toutiao card.
 */
public class HomeItemCardAudioToutiaoNewsHotChildBindingImpl extends HomeItemCardAudioToutiaoNewsHotChildBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title is looked up by id into slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    private final android.view.View.OnClickListener mCallback1;

    public HomeItemCardAudioToutiaoNewsHotChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioToutiaoNewsHotChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tvTitle and slot 0 becomes vRoot, and the casts rely on this order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so 0x8 replaces the all-ones start value before
        // any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the 0x9 mask still matches it, so the first pass both fills
                // the title and installs the click listener.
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
        // Ids are tested in turn. An unknown id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed on the call, so a null value throws NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This only flags the change; tvTitle is updated in the next executeBindings pass.
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        // Bit 0x2 matches no mask in executeBindings; the position is read only on tap.
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        // Bit 0x4 is not tested either, so a new handler takes effect from the next tap.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String itemTitle = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;

        // 0x9 is item (0x1) or invalidate-all (0x8). Example: after setItem alone the flags are
        // 0x1, so 0x1 & 0x9 is nonzero and the title refreshes, while 0x1 & 0x8 is 0 and the
        // listener is not set again.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves itemTitle null, and that null is what tvTitle receives.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.vRoot.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A tap on the line reports the item with the root's id.
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // The fields are read at tap time, so the latest setter values are used. sourceId is not
        // checked because mCallback1 is the only callback.
        int position = mPosition;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // With no handler set, the tap is ignored.
        if (click != null) {
            click.onClick(position, R.id.v_root, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
