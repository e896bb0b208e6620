/*
 * Binds a plain card in a list: a Card's title, subtitle and two image URLs fill two text views
 * and two image views, and a tap on the root goes to an ItemClick with the current position and
 * item. Setters set one bit of mDirtyFlags and request a rebind; executeBindings takes and clears
 * the bits and refreshes the views tied to them. Nothing is observed, so only setter calls and
 * invalidateAll cause a new pass.
 */
package com.bytedance.variants.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.variants.BR;
import com.bytedance.variants.R;
import com.bytedance.variants.generated.callback.OnClickListener;

public class HomeItemCardSoda2BindingImpl extends HomeItemCardSoda2Binding implements com.bytedance.variants.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cv_bg has no bound expression, so it is found by ID into slot 5; slots 0 to 4 are
        // tagged views.
        sViewsWithIds.put(R.id.cv_bg, 5);
    }
    // listeners
    private final View.OnClickListener mCallback6;

    public HomeItemCardSoda2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array whose order the private constructor's casts depend on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSoda2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivCardBg.setTag(null);
        this.ivCardFg.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 refreshes everything, because both masks in executeBindings
                // contain it: 0x9 & 0x8 and 0x8 & 0x8 are non-zero. The field starts with every
                // bit set, and this call narrows it to 0x8.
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
            // A null Integer for position throws a NullPointerException when it is unboxed into
            // setPosition's int.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bits 0x2 and 0x4 appear in no mask of executeBindings; position and click are only read when
     * the card is tapped.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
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
        // With no tracked fields the switch has no cases and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a setter racing with binding sets its bit
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String ItemTitle = null;
        java.lang.String ItemSubtitle = null;
        java.lang.String ItemFgUrl = null;
        java.lang.String ItemBgUrl = null;

        // Mask 0x9 covers a new item (0x1) or a full refresh (0x8); a null item leaves all four
        // strings null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.title
                    ItemTitle = item.getTitle();
                    // read item.subtitle
                    ItemSubtitle = item.getSubtitle();
                    // read item.fgUrl
                    ItemFgUrl = item.getFgUrl();
                    // read item.bgUrl
                    ItemBgUrl = item.getBgUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs under the same mask as the reads above, so the views are rewritten with null
            // values when the item is null.
            BindingAdapterKt.bindImageUrl(this.ivCardBg, ItemBgUrl, null, null, null, null, 0, 0, false);
            BindingAdapterKt.bindImageUrl(this.ivCardFg, ItemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, ItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemTitle);
            if (getBuildSdkInt() >= 4) {
                // The title also becomes the root's content description, set only when the SDK
                // level is 4 or higher.
                this.vRoot.setContentDescription(ItemTitle);
            }
        }
        // Listeners and hover and pressed handling are attached only on a full refresh, not on
        // each item change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapterKt.setOnHoverListener(this.vRoot, vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(this.mCallback6);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;


        // null check
        clickJavaLangObjectNull = (click) != (null);
        // A null ItemClick means the tap is dropped; otherwise the root's view ID is passed along
        // with the position and item read at tap time.
        if (clickJavaLangObjectNull) {


            click.onClick(position, R.id.v_root, item);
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
