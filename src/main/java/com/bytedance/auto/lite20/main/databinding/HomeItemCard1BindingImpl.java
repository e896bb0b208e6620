/*
 * Binds one Card to a card layout with a background image, a logo image and a clickable root, and
 * forwards root clicks to an ItemClick handler. Setters store a value, set one bit in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under the object lock and
 * updates only the views whose mask matches. The item supplies both image URLs and the root's
 * content description, while position and handler are read only inside the click callback.
 * Listeners and pressed-alpha styling are applied to the root on a full invalidation, which the
 * constructor triggers.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCard1BindingImpl extends HomeItemCard1Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_logo_top, 3);
        sViewsWithIds.put(R.id.gl_logo_bottom, 4);
        // The two guidelines and the card view carry no expressions, so they are located by id
        // into slots 3, 4 and 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.cv_bg, 5);
    }
    private final android.view.View.OnClickListener mCallback57;

    public HomeItemCard1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 2 hold the root, background image and logo image, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemCard1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivBg.setTag(null);
        this.ivCardLogo.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough: the item block tests 0x9 and the listener block 0x8, so
                // both run on the next pass.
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
            // A null or non-Integer value for BR.position throws here, since the cast unboxes.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bits 0x2 and 0x4 are not tested by executeBindings, so changing position or handler
            // schedules a pass that updates no view.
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
        // Zero observable fields were registered in the constructor, so no field change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        java.lang.String itemBgUrl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrl = null;

            // Read once; with a null item all three strings stay null and are passed to the
            // adapters as they are.
            com.bytedance.auto.lite20.main.advance.list.data.Card settableValue = mItem;

            if ((dirtyFlags & 0x9L) != 0) {
                    itemBgUrl = settableValue != null
                        ? settableValue.getBgUrl()
                        : null;
            }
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
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivBg, itemBgUrl, null, null, null, null, 0, 0, false);
            // Same adapter as for the background, differing only in the final flag argument.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, true);
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Example: after setItem only bit 0x1 is set, 0x1 & 0x8 is 0, so listeners and pressed
        // styling are not reapplied.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback57);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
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

        // Locals hold a consistent snapshot for this click; if no handler is set the click does
        // nothing, otherwise it receives the position, the root's id and a possibly null item.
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
