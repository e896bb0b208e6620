/*
 * Implements the king-kong card binding by tracking changes in a bit mask and applying them to the
 * views in one pass. Each setter stores its value, ORs in its bit and requests a rebind.
 * executeBindings snapshots and clears the mask under the lock, then rebinds the cover and title
 * when the item changed or everything is invalid. It installs the hover, click and pressed-alpha
 * behaviour only on a full invalidation. Clicks go through a generated callback that reads the
 * current item, position and handler at the moment of the click.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardKingKongBindingImpl extends HomeItemCardKingKongBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 3 and 4 in the five-entry array
        // that mapBindings fills; slots 0 to 2 are the root, cover and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 3);
        sViewsWithIds.put(R.id.v_bg, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 click, 0x8 full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HomeItemCardKingKongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCardKingKongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Source id 1 is the id that _internalCallbackOnClick receives; the full-invalidation pass
        // attaches this single instance to the root.
        mCallback40 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are dropped; 0x8 alone matches both the 0x9
                // and 0x8 masks, so every view is rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes an Integer, so a null value here throws NullPointerException.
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

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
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
            // The position and click bits are recorded, but no view mask includes them; the click
            // callback reads these fields directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during this pass sets its bit
            // again and requests another rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVmItemTitle = null;
        // Example: setItem then setPosition leaves 0x3; 0x3 & 0x9 is 0x1, so the image and title
        // update, while 0x3 & 0x8 is 0, so the listeners are not reinstalled. A null item passes a
        // null URL and a null title to the adapters.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl = item.getFgUrl();
                androidXDatabindingViewDataBindingSafeUnboxVmItemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover, androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidXDatabindingViewDataBindingSafeUnboxVmItemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listener setup depends on no variable, so it runs only on the full invalidation from
            // construction or invalidateAll.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback40);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, Boolean.TRUE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = 0;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;



        position = mPosition;
        // With no handler set the click is ignored; the item may still be null and is passed
        // as-is, together with the root view id.
        clickJavaLangObjectNull = (click) != (null);

        if (clickJavaLangObjectNull) {


            click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
        }
    }
}
