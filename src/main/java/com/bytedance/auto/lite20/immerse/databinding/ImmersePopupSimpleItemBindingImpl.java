/*
 * Concrete binding for one popup item. The background and text follow the item's selected state
 * and tips, the content description comes from the item, and a click on the root calls the
 * ItemClick with the current position and item. Setters store a value, set a dirty bit and
 * schedule a rebind, and executeBindings reads the bits to decide what to refresh. The bits are
 * 0x1 item, 0x2 position, 0x4 click and 0x8 full invalidation. Clicks read the fields when they
 * happen, so a position or click change needs no view update.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.immerse.BR;
import com.bytedance.auto.lite20.immerse.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ImmersePopupSimpleItemBindingImpl extends ImmersePopupSimpleItemBinding implements com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so both views are found by tag: slot 0 is the root container
        // and slot 1 is the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ImmersePopupSimpleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots, matching the root and text casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImmersePopupSimpleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.immerseSimpleItemRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.bytedance.auto.lite20.immerse.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0x9 mask and is the only bit that attaches the listener, so
                // the first pass performs every view update.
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
        // Unknown ids make this return false, so callers can tell the variable does not belong to
        // this layout.
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.immerse.adapter.SimpleData) variable);
        }
        else if (BR.position == variableId) {
            // Casting Object to int unboxes an Integer. A null value throws NullPointerException,
            // and any other type throws ClassCastException.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1 under the lock, notifies observers of BR.item, then calls
     * requestRebind, which schedules a pass rather than running it.
     */
    public void setItem(@Nullable com.bytedance.auto.lite20.immerse.adapter.SimpleData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls outside both the 0x9 and 0x8 masks, so a position change alone updates no
     * view. The position is read only when a click happens.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise outside both masks. The handler is looked up at click time, so swapping
     * it needs no view update.
     */
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item is null: not selected and no tips or description. The
        // plain background is then used and the text is cleared.
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsSelected = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemGetTips = null;
        com.bytedance.auto.lite20.immerse.adapter.SimpleData item = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemGetTips1 = null;
        java.lang.String itemGetContentDescription = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 = false;

        // 0x9 combines item (0x1) and invalidation (0x8). After setItem alone the flags are 0x1,
        // and 0x1 & 0x9 = 0x1, so the views refresh. After setPosition alone the flags are 0x2,
        // and 0x2 & 0x9 = 0, so nothing here runs.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.isSelected
                androidxDatabindingViewDataBindingSafeUnboxItemIsSelected = item.isSelected();
                // read item.getTips
                androidxDatabindingViewDataBindingSafeUnboxItemGetTips = item.getTips();
                // read item.getContentDescription
                itemGetContentDescription = item.getContentDescription();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // Records the chosen branch in the local flags: 0x20 for selected, 0x10 for not
                // selected.
                if (androidxDatabindingViewDataBindingSafeUnboxItemIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItemIsSelected);
                androidxDatabindingViewDataBindingSafeUnboxItemGetTips1 = androidxDatabindingViewDataBindingSafeUnboxItemGetTips;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A selected item gets immerse_bg_setting_item_selected and any other gets
            // immerse_bg_setting_item. API 16 and up use setBackground, and older levels use
            // setBackgroundDrawable.
            if(getBuildSdkInt()>=16) { this.immerseSimpleItemRoot.setBackground(AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 ? this.immerseSimpleItemRoot.getContext() :this.immerseSimpleItemRoot.getContext(), androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 ? R.drawable.immerse_bg_setting_item_selected :R.drawable.immerse_bg_setting_item));} else { this.immerseSimpleItemRoot.setBackgroundDrawable(AppCompatResources.getDrawable(androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 ? this.immerseSimpleItemRoot.getContext() :this.immerseSimpleItemRoot.getContext(), androidxDatabindingViewDataBindingSafeUnboxItemIsSelected1 ? R.drawable.immerse_bg_setting_item_selected :R.drawable.immerse_bg_setting_item));};
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemGetTips1);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.immerseSimpleItemRoot.setContentDescription(itemGetContentDescription);
            }
        }
        // Runs only on the first pass or after invalidateAll. One attachment is enough because the
        // callback reads the current fields on each click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.immerseSimpleItemRoot.setOnClickListener(mCallback6);
        }
    }
    /**
     * Reads mItem, mPosition and mClick when the click happens, not their values at the last bind.
     * For example, setPosition(3) followed by a click before any rebind passes 3. A null handler
     * makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.immerse.adapter.SimpleData item = mItem;
        // position
        int position = mPosition;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.bytedance.auto.lite.base.ui.ItemClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Passes the root container's id as the view id together with the current position and
            // item.
            click.onClick(position, R.id.immerse_simple_item_root, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
