/*
 * Binds a Card to an unselected gallery item view by loading the card's foreground image into the
 * cover. It also sets up hover, press-alpha and click handling on the root layout. Each setter
 * stores its value, ORs in a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits and touches only the views those bits cover. A tap on the root forwards the stored position
 * and card to the stored ItemClick, if there is one.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt;
import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemCardGalleryUnselectedBindingImpl extends HomeItemCardGalleryUnselectedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover card needs a fixed slot (2). The root at 0 and the cover image at 1 are
        // found by their binding tags.
        sViewsWithIds.put(R.id.cv_cover, 2);
    }
    // dirty bits: 0x1 item, 0x2 position, 0x4 click, 0x8 one-time view setup
    private long mDirtyFlags = -1L;
    public HomeItemCardGalleryUnselectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: root layout, cover image and cover card, which the private
        // constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemCardGalleryUnselectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that located these views, then tags the root with this binding.
        this.ivCover.setTag(null);
        this.vRootGalleryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x8 falls inside the 0x9 image mask, so a full
                // invalidate also reloads the image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one for position or click that changes no view, counts
            // as pending.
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
            setItem((Card) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing the Integer cast throws NullPointerException if the variable is null.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            // Returning false leaves unknown variable ids for the caller to handle.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // Item changes set 0x1, which is the only data bit that executeBindings acts on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Sets 0x2, but executeBindings checks only 0x9 and 0x8, so a position change alters
            // no view. The new value matters only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable ItemClick Click) {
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
            // Taking and clearing the flags in one locked step ensures that a change arriving
            // mid-pass leaves a bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card item = mItem;
        String itemFgUrl = null;

        // Example: setItem right after construction gives flags 0x9, so the URL is read and the
        // one-time setup also runs. setClick alone gives 0x4, which matches neither mask.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // bindImageUrl is called even when the URL is null, for example when no item is set.
            BindingAdapterKt.bindImageUrl(this.ivCover, itemFgUrl, null, null, null, null, 0, 0, false);
        }
        // Runs only after construction or invalidateAll, installing hover, click and press-alpha
        // behaviour once.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setOnHoverListener(this.vRootGalleryItem, this.vRootGalleryItem.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRootGalleryItem.setOnClickListener(mCallback2);
            PressedBindingAdapterKt.setPressedWithAlpha(this.vRootGalleryItem, null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Card item = mItem;
        int position = mPosition;
        boolean clickJavaLangObjectNull = false;
        ItemClick click = mClick;

        // Copying the fields to locals means the null check and the call use the same listener. A
        // null listener turns the tap into a no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // Passes the root layout's id, together with the position and card last set.
            click.onClick(position, R.id.v_root_gallery_item, item);
        }
    }
    // callbacks
    private final View.OnClickListener mCallback2;
}
