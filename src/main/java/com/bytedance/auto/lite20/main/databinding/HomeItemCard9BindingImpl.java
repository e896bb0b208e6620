/*
 * Fills a card layout with a Card's background image and title and forwards clicks on its
 * ConstraintLayout root to an ItemClick. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits under the lock and refreshes the image, title and description
 * when the item changed or everything was invalidated. It wires hover, click and pressed alpha
 * only on a full invalidation. The click handler reads position and click straight from the
 * fields.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCard9BindingImpl extends HomeItemCard9Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds cv_bg, looked up by id; the root, image and title in slots 0 to 2 are found
        // by their tags.
        sViewsWithIds.put(R.id.cv_bg, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public HomeItemCard9BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the indices 0 to 3 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemCard9BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The CardView in slot 3 has no tag to clear, because it was found by id.
        this.ivCardBg.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback exists, so the first pass can attach a non-null listener to the
        // root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that both masks in executeBindings include, so this one
                // assignment forces every block to run.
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

    /**
     * Returns true for the item, position and click ids and false otherwise, which tells the
     * caller the variable is not declared here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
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
            // Selects the item block; for example, flags 0x1 run the view updates but not the
            // listener block guarded by 0x8.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position bit 0x2 selects no block; it only keeps hasPendingBindings true until the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Click bit 0x4 also selects no block, because the root listener reads mClick only
            // when a click happens.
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
            // A setter that runs after this reset raises its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemFgUrl = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // No item means a null url and a null title; for example, setItem(null) passes
                // null to the image binder and sets the title and description to null.
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Skipped when only item bits are set, so the root listeners are set once per
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null


        boolean clickJavaLangObjectNull = false;
        // click.onClick(position, R.id.v_root, item)
        boolean clickOnClickR_idVRootItem = false;



        // A click with no ItemClick set is ignored; otherwise onClick receives the snapshot of
        // position and item along with the fixed v_root id constant.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {






            clickOnClickR_idVRootItem = true;
        }
        if (clickOnClickR_idVRootItem) {

            click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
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
