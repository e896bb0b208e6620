/*
 * Binds one Card to a layout made of a card view, a logo image and a clickable root, and forwards
 * root clicks to an ItemClick handler. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the views whose mask matches. The item drives the logo image and the root's
 * content description, while position and the handler are read only when a click arrives.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCard0BindingImpl extends HomeItemCard0Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 2);
    }
    private final android.view.View.OnClickListener mCallback24;

    public HomeItemCard0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor unpacks: index 0 is
        // the root layout, 1 the logo image and 2 the card view, which is found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemCard0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivCardLogo.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every block in executeBindings tests a mask containing
                // 0x8 (0x9 or 0x8), so one full invalidation refreshes every view; this also
                // replaces the all-ones start value of mDirtyFlags.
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
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes, so for BR.position the value must be a non-null Integer or a
            // NullPointerException is thrown.
            setPosition((int) variable);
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
            // 0x1 falls inside the 0x9 mask, so the next pass re-reads title and image URL but
            // skips the listener block, since 0x1 & 0x8 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No block in executeBindings tests 0x2 or the 0x4 bit set by setClick, so these
            // setters redraw nothing; their values matter only when a click is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrl = null;

            // A null item leaves title and URL null, and those nulls are still handed to the image
            // adapter and the content description.
            com.bytedance.auto.lite20.main.advance.list.data.Card settableValue = mItem;

            if ((dirtyFlags & 0x9L) != 0) {
                    itemTitle = settableValue != null
                        ? settableValue.getTitle()
                        : null;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    itemFgUrl = settableValue != null
                        ? settableValue.getFgUrl()
                        : null;
            }

        if ((dirtyFlags & 0x9L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, false);
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // The root's listeners depend on no variable, so they are wired only when bit 0x8 is set,
        // that is after construction or a later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // clickClick != null
        boolean clickClickJavaLangObjectNull = false;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick clickClick = mClick;

        // Values are copied to locals first so one click uses one consistent set; with no
        // ItemClick set the click is dropped, and the item passed on may be null.
        clickClickJavaLangObjectNull = (clickClick) != (null);
        if (clickClickJavaLangObjectNull) {
            clickClick.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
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
}
