/*
 * Binds a Card to a CardView layout with a foreground image, an icon image and a title, and routes
 * clicks on the root to an ItemClick. Each setter stores its value, raises one bit in mDirtyFlags
 * and requests a rebind. executeBindings swaps the bits for zero under the lock and then runs the
 * blocks they select. Item changes and full invalidations feed the views; position and click stay
 * in fields until the click handler reads them.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCard8BindingImpl extends HomeItemCard8Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_shadow_top, 4);
        // The guideline and the shade view are found by id and go into slots 4 and 5; the other
        // four slots come from tagged views.
        sViewsWithIds.put(R.id.v_card_shade, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public HomeItemCard8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, matching every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemCard8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match sViewsWithIds and the tags: 0 root CardView, 1 foreground, 2
        // icon, 3 title, 4 guideline, 5 shade.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Tags are cleared on the four tagged views only; the guideline and the shade were found
        // by id.
        this.ivCardFg.setTag(null);
        this.ivCardIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Leaves bit 0x8 as the only set flag before the first pass, replacing the all-ones
        // initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after any setter, even one whose bit selects no view update, until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A position must arrive as a non-null Integer, because it is unboxed for
        // setPosition(int).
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
            // Item bit 0x1: 0x1 & 0x9 is non-zero, so the next pass rebinds both images, the title
            // and the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 & 0x9 and 0x2 & 0x8 are both zero, so no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The same holds for bit 0x4: the new handler takes effect at the next click without
            // any view update.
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
            // Because zeroing happens inside the lock, bits raised after this point trigger their
            // own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemIcon = null;
        java.lang.String itemFgUrl = null;
        java.lang.String itemTitle = null;

        // When item is null, all three strings stay null and each view is bound with null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardIcon, itemIcon, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // The content description follows the title when the build SDK int is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Runs on a full invalidation only: the hover listener built from the integer resource,
        // the shared click listener and the pressed alpha on the root.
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



        // The locals hold one snapshot per click. A null handler drops the click; otherwise it
        // receives the position, the fixed v_root id constant and the item, which may be null.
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
