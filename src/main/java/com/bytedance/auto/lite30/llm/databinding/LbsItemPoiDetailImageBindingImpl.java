/*
 * Binds a PoiImage to a list row: the coupon button shows the item's coupon label, and a tap on it
 * is passed to the ItemClick with the row position, the button's id and the item. Each setter
 * stores its value, sets a dirty bit under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and touches only the views they cover. Bit 0x1 is item, 0x2
 * position, 0x4 click and 0x8 the first full pass, which is the only pass that attaches the click
 * listener.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.generated.callback.OnClickListener;

public class LbsItemPoiDetailImageBindingImpl extends LbsItemPoiDetailImageBinding implements com.bytedance.auto.lite30.llm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 of the bindings array are found by view id; slots 0 and 1 (the root and the
        // coupon button) are found through their layout tags, matching the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.iv_poi_detail_image, 2);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.v_poi_image_error_icon, 3);
        sViewsWithIds.put(com.bytedance.auto.lite30.llm.R.id.gl_coupon_end, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LbsItemPoiDetailImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one per view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LbsItemPoiDetailImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.btnPoiCoupon.setTag(null);
        this.clPoiDetailItemRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // mCallback6 has to exist before this call, because the full pass it requests is what
        // attaches the listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which the 0x9 test in executeBindings also accepts, so one
                // full pass sets both the text and the listener.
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
            setItem((com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage) variable);
        }
        else if (BR.position == variableId) {
            // Casting the Object to int unboxes it, so a null value here throws
            // NullPointerException.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            // An id this layout does not declare changes nothing and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, so this rebind changes no view; the new
            // position is only read when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 likewise drives no view; mClick is read only in _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during the bind
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage item = mItem;
        // localize variables for thread safety
        // item.couponLabel
        java.lang.String itemCouponLabel = null;



        // 0x9 covers a new item (0x1) or the full pass (0x8). For example, setItem after the first
        // bind leaves 0x1, which passes this test but not the 0x8 test below, so the listener is
        // not attached again.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the label null, so the button text is set to null.
                if (item != null) {
                    // read item.couponLabel
                    itemCouponLabel = item.getCouponLabel();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPoiCoupon, itemCouponLabel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPoiCoupon, (android.view.View.OnClickListener)mCallback6, (long)(0L));
        }
    }
    /**
     * Source id 1 is the only one, coming from mCallback6. Item, position and click are read at
     * tap time, so the values most recently set are sent; with no click set, the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage item = mItem;
        // position
        int position = mPosition;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onClick(position, com.bytedance.auto.lite30.llm.R.id.btn_poi_coupon, item);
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
