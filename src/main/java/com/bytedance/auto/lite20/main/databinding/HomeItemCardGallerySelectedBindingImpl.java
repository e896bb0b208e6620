/*
 * Binds a Card to a selected gallery item view. It loads the card's foreground image into the
 * cover and sets up hover, press-alpha and click handling on the root layout. Setters for item,
 * position and click store a value, set a dirty bit and request a rebind. executeBindings later
 * reads and clears those bits and updates only the views each bit affects. A tap on the root is
 * passed to the stored ItemClick along with the stored position and card.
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

public class HomeItemCardGallerySelectedBindingImpl extends HomeItemCardGallerySelectedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the cover card at 2 and the select mark at 3. Slot 0 is the root layout and slot 1 the
        // cover image.
        sViewsWithIds.put(R.id.cv_cover, 2);
        sViewsWithIds.put(R.id.v_select_mark, 3);
    }
    // dirty bits: 0x1 item, 0x2 position, 0x4 click, 0x8 one-time view setup
    private long mDirtyFlags = -1L;
    public HomeItemCardGallerySelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree to fill a four-slot array, one slot for each view
        // this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemCardGallerySelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            );
        // Tags are cleared once the views have been located; the root then gets the binding's own
        // tag through setRootTag.
        this.ivCover.setTag(null);
        this.vRootGalleryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first binding pass, so the one-time hover, click and press setup runs even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. No pending change is lost, because the image
                // step masks 0x9, so 0x8 alone also reloads the image.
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
            setItem((Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast to Integer is unboxed for the int parameter, so a null position throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view shows the position, so this bit only triggers a rebind pass that changes
            // nothing; the click handler reads mPosition directly when tapped.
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
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Card item = mItem;
        String itemFgUrl = null;

        // Example: after construction plus setItem, the flags are 0x8|0x1 = 0x9, so both the image
        // and the one-time setup run. A later setPosition alone gives 0x2, and 0x2 & 0x9 is 0, so
        // no view is touched.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves itemFgUrl null, and that null is still passed to bindImageUrl.
            BindingAdapterKt.bindImageUrl(this.ivCover, itemFgUrl, null, null, null, null, 0, 0, false);
        }
        // Only the constructor or invalidateAll sets 0x8, so the listeners are not reinstalled on
        // every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setOnHoverListener(this.vRootGalleryItem, this.vRootGalleryItem.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRootGalleryItem.setOnClickListener(mCallback1);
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

        // A null listener makes the tap do nothing. Otherwise it receives the last position and
        // card that were set, together with the root layout's id rather than the clicked view's.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onClick(position, R.id.v_root_gallery_item, item);
        }
    }
    // callbacks
    private final View.OnClickListener mCallback1;
}
