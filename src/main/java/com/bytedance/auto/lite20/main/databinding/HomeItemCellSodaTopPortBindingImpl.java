/*
 * Binds one soda top group to the portrait cell's views. The setters store item, position and
 * click, set a dirty bit and request a rebind. executeBindings later takes and clears those bits
 * under the lock; when the item changed, or on a full rebind, it writes the title, its visibility,
 * the detail visibility and the button's content description. mCallback54 holds this class as its
 * listener with source id 1, and _internalCallbackOnClick reports the button's id with the current
 * position and item to the ItemClick.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCellSodaTopPortBindingImpl extends HomeItemCellSodaTopPortBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_group_content goes to slot 4, which the constructor passes to the base as the
        // RecyclerView; executeBindings never updates it.
        sViewsWithIds.put(R.id.rv_group_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public HomeItemCellSodaTopPortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 5 view slots from the root; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCellSodaTopPortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.btnEnterSecondary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupTitle.setTag(null);
        this.vDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and mCallback54 are set, so the first pass binds everything,
        // including the one-time listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone is the full-rebind bit, and both the 0x9 and
                // 0x8 masks in executeBindings match it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding is pending from construction until the
            // first executeBindings clears it.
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
            // The cast unboxes an Integer, so a null variable throws NullPointerException here.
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
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.GroupInfo Item) {
        // Each setter stores its value, sets its own bit (item 0x1, position 0x2, click 0x4),
        // notifies observers and asks for a rebind.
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
        // No observable field is watched, so no field change here schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter that runs during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemSecondaryVisibility = 0;
        com.bytedance.auto.lite20.main.advance.list.data.GroupInfo item = mItem;
        int itemTitleVisibility = 0;

        // 0x9 is item (0x1) or full rebind (0x8). For example, setPosition alone leaves 0x2, and
        // 0x2 & 0x9 is 0, so no view changes; position is read only on click.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the title stays null and both visibilities stay 0, which is
                // View.VISIBLE.
                if (item != null) {
                    // read item.secondaryVisibility
                    itemSecondaryVisibility = item.getSecondaryVisibility();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.titleVisibility
                    itemTitleVisibility = item.getTitleVisibility();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.btnEnterSecondary.setContentDescription(itemTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitle, itemTitle);
            this.tvGroupTitle.setVisibility(itemTitleVisibility);
            this.vDetail.setVisibility(itemSecondaryVisibility);
        }
        // Runs only on a full rebind, so item changes do not re-install the hover and click
        // listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnEnterSecondary, this.btnEnterSecondary.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnEnterSecondary, mCallback54, 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.main.advance.list.data.GroupInfo item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Item, position and click are read at tap time, so the latest setter values apply even
        // before executeBindings runs; with no click set, the tap is dropped.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.btn_enter_secondary, item);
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
