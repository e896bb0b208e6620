/*
 * Binds a recommend card layout to a Card item: its background and foreground URLs go to two image
 * views, and its title becomes the root's content description. setItem sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and refreshes the
 * images only when the item or everything changed. Pressed styling is applied only on the full
 * pass from invalidateAll. Position and click are stored without a rebind, and no view or listener
 * here reads them.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardSodaRecommendBindingImpl extends HomeItemCardSodaRecommendBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These fifteen views have ids but no binding expressions, so they are found by id into
        // slots 3 to 17; slots 0 to 2 hold the tagged views that get bound.
        sViewsWithIds.put(R.id.v_content_container, 3);
        sViewsWithIds.put(R.id.cv_bg, 4);
        sViewsWithIds.put(R.id.gl_start, 5);
        sViewsWithIds.put(R.id.iv_error, 6);
        sViewsWithIds.put(R.id.tv_error, 7);
        sViewsWithIds.put(R.id.g_error, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
        sViewsWithIds.put(R.id.btn_play_here, 11);
        sViewsWithIds.put(R.id.gl_cover_top, 12);
        sViewsWithIds.put(R.id.gl_cover_bottom, 13);
        sViewsWithIds.put(R.id.iv_disk, 14);
        sViewsWithIds.put(R.id.cv_cover, 15);
        sViewsWithIds.put(R.id.iv_cover, 16);
        sViewsWithIds.put(R.id.g_media, 17);
    }

    public HomeItemCardSodaRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: three tagged views plus fifteen found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSodaRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched; each cast takes the slot mapped
        // above, for example btnPlayHere from slot 11.
        super(bindingComponent, root, 0
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the three tagged views have their tags cleared.
        this.ivCardBg.setTag(null);
        this.ivFg.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both mask 0x9 and mask 0x8, so the first pass refreshes the images
                // and the description and applies pressed styling.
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

    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 & 0x9 is nonzero while 0x1 & 0x8 is zero, so a new item reloads the images and
            // the description but does not reapply pressed styling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Sets no bit and requests no rebind, since no view depends on the position here.
        this.mPosition = Position;
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrlString = null;
        java.lang.String itemBgUrlString = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item passes null for both URLs and for the title.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.fgUrl
                    itemFgUrlString = item.getFgUrl();
                    // read item.bgUrl
                    itemBgUrlString = item.getBgUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The background view takes bgUrl and the foreground view takes fgUrl; the remaining
            // arguments are left null, 0 or false.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrlString, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg, itemFgUrlString, null, null, null, null, 0, 0, false);

            // The content description is only set on SDK level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, not on ordinary item changes.
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
