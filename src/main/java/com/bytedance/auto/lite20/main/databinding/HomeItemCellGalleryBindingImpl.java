/*
 * Concrete gallery cell binding that shows the item's title and its visibility and gives the play
 * button a pressed-alpha effect. The constructor maps eleven views, hands ten to the parent and
 * keeps the root ConstraintLayout, then invalidateAll marks a full rebind. setItem sets bit 0x1,
 * notifies observers of BR.item and requests a rebind. executeBindings later copies and clears
 * mDirtyFlags under the lock, then uses that copy to decide what to update: the 0x9 mask covers
 * the title views, and 0x8 alone covers the button. setClick and setPosition only store their
 * values.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCellGalleryBindingImpl extends HomeItemCellGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are located by ID rather than by binding tag and fill slots 4 to 10 of the
        // bindings array. Slots 0 to 3 hold the root, vTop, tvGroupTitle and btnPlayGallery, which
        // are the views executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_cover, 4);
        sViewsWithIds.put(R.id.fv, 5);
        sViewsWithIds.put(R.id.v_cover_shade, 6);
        sViewsWithIds.put(R.id.tv_gallery_title, 7);
        sViewsWithIds.put(R.id.tv_gallery_subtitle, 8);
        sViewsWithIds.put(R.id.tv_gallery_desc, 9);
        sViewsWithIds.put(R.id.rv_gallery, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemCellGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root and three bound views, plus the seven IDs registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeItemCellGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order has to match the parent constructor's parameter order; for example, slot
        // 10 becomes rvGallery and slot 1 becomes vTop.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.bytedance.auto.lite20.uishell.ui.fade.FadeView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        // This clears the tags that mapBindings used to find the bound views.
        this.btnPlayGallery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupTitle.setTag(null);
        this.vTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 requests a full rebind, so on the next pass both the 0x8 branch and the 0x9
                // branches of executeBindings run.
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
            setItem((com.bytedance.auto.lite20.main.advance.list.data.GroupInfo) variable);
        }
        else if (BR.position == variableId) {
            // The Integer cast unboxes, so a null position throws NullPointerException and a
            // non-Integer throws ClassCastException.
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

    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
    }
    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.GroupInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed. executeBindings checks it through the 0x9
            // mask, so only the title text and visibility are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The rebind is requested after the bit is set, so the pending pass sees 0x1.
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // The position is stored but never read in executeBindings, so changing it alone updates
        // no view.
        this.mPosition = Position;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during a pass sets
            // a fresh bit and gets its own pass, rather than having its change erased.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.GroupInfo item = mItem;
        java.lang.String titleItem = null;
        // These defaults are applied when item is null: a null title and visibility 0, which is
        // View.VISIBLE, so the title views stay shown.
        int titleItemVisibility = 0;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x9 is 1, so the item is read.
        // After invalidateAll the flags are 0x8, and 0x8 & 0x9 is 8, so the item is read then too.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.title
                    titleItem = item.getTitle();
                    // read item.titleVisibility
                    titleItemVisibility = item.getTitleVisibility();
                }
        }
        // This branch runs only on a full rebind. After setItem alone, 0x1 & 0x8 is 0, so a new
        // item does not reapply the pressed-alpha setting.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.btnPlayGallery, null, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitle, titleItem);
            // The same visibility value drives both tvGroupTitle and vTop, so they always show or
            // hide together.
            this.tvGroupTitle.setVisibility(titleItemVisibility);
            this.vTop.setVisibility(titleItemVisibility);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received a local field count of 0, so no observable field is registered and
        // no change needs handling.
        return false;
    }

    // dirty flag: 0x1L item, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
