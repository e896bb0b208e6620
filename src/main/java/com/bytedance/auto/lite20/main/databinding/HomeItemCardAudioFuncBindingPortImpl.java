/*
 * Connects a view that has favor and recent cards to three Card values, a list position and an
 * ItemClick handler. Setters record their value, mark a bit in mDirtyFlags and ask for a rebind.
 * executeBindings snapshots and clears the bits under the lock and updates only the matching
 * views. The two card listeners feed _internalCallbackOnClick, which gives the handler the current
 * position, item and the clicked card's id. The closing invalidateAll in the constructor is what
 * first attaches the click, hover and pressed handlers.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemCardAudioFuncBindingPortImpl extends HomeItemCardAudioFuncBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gl_center_h, 9);
    }

    /**
     * One listener per card, built in the constructor. Source id 1 means favor and 2 means recent
     * when _internalCallbackOnClick receives them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackFavor;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRecent;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 cardRecent, 0x8 cardFavor, 0x10 click, 0x20 full refresh.
     * The initial -1 marks everything pending until invalidateAll sets it to exactly 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeItemCardAudioFuncBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten entries, matching indices 0 through 9 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private HomeItemCardAudioFuncBindingPortImpl(DataBindingComponent bindingComponent,
                                                 View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Removes the locating tags from each bound view once mapBindings has found them.
        this.cvFavor.setTag(null);
        this.cvRecent.setTag(null);
        this.ivFavorBg.setTag(null);
        this.ivFavorFg.setTag(null);
        this.ivRecent.setTag(null);
        this.ivRecentFg.setTag(null);
        this.tvTitleFavor.setTag(null);
        this.tvTitleRecent.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackFavor = new OnClickListener(this, 1);
        mCallbackRecent = new OnClickListener(this, 2);
        // Needed so the first executeBindings run sees bit 0x20. Only that bit attaches the
        // listeners and pressed styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every mask in executeBindings, so setting just this bit
            // refreshes all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including position or click bits that update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, and that false is what the caller receives.
        if (BR.item == variableId) {
            setItem((Card) variable);
        } else if (BR.position == variableId) {
            // The cast unboxes an Integer, so null or another type throws here.
            setPosition((int) variable);
        } else if (BR.cardRecent == variableId) {
            setCardRecent((Card) variable);
        } else if (BR.cardFavor == variableId) {
            setCardFavor((Card) variable);
        } else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 0x21 checks read the item, and they set nothing but the root's content description.
     */
    @Override
    public void setItem(@Nullable Card Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * No executeBindings mask tests 0x2. The position matters only when a click is handled.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setCardRecent(@Nullable Card CardRecent) {
        this.mCardRecent = CardRecent;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardRecent);
        super.requestRebind();
    }

    /**
     * Example: flags 0 plus 0x8 gives 0x8. The 0x28 tests pass and the favor title and images
     * update, while 0x24 and 0x21 fail and those views stay unchanged.
     */
    @Override
    public void setCardFavor(@Nullable Card CardFavor) {
        this.mCardFavor = CardFavor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cardFavor);
        super.requestRebind();
    }

    /**
     * The 0x10 bit changes no view. Each click reads mClick anew, so the replacement applies at
     * once.
     */
    @Override
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field exists to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item;
        // position
        int position;
        // Click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click;
        // Fields are copied to locals, so a concurrent setter cannot mix values within one
        // callback. Case 2 reports the recent card's id and case 1 the favor card's id, both
        // together with mItem and mPosition.
        switch (sourceId) {
            case 2: {
                // item
                item = mItem;
                // position
                position = mPosition;
                // Click != null
                boolean clickJavaLangObjectNull = false;
                // Click
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is dropped.
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.cv_recent, item);
                }
                break;
            }
            case 1: {
                // item
                item = mItem;
                // position
                position = mPosition;
                // Click != null
                boolean clickJavaLangObjectNull = false;
                // Click
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.cv_favor, item);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared inside the lock, so bits set by a setter during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String cardRecentBgUrl = null;
        java.lang.String cardRecentTitle = null;
        java.lang.String cardRecentFgUrl = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.data.Card cardRecent = mCardRecent;
        com.bytedance.auto.lite20.main.advance.list.data.Card cardFavor = mCardFavor;
        java.lang.String cardFavorTitle = null;
        java.lang.String cardFavorBgUrl = null;
        java.lang.String cardFavorFgUrl = null;

        // Each read is gated by its own bit or 0x20. A null card keeps its strings null, and those
        // nulls still reach the views.
        if ((dirtyFlags & 0x21L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {


            if (cardRecent != null) {
                // read cardRecent.bgUrl
                cardRecentBgUrl = cardRecent.getBgUrl();
                // read cardRecent.title
                cardRecentTitle = cardRecent.getTitle();
                // read cardRecent.fgUrl
                cardRecentFgUrl = cardRecent.getFgUrl();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {


            if (cardFavor != null) {
                // read cardFavor.title
                cardFavorTitle = cardFavor.getTitle();
                // read cardFavor.bgUrl
                cardFavorBgUrl = cardFavor.getBgUrl();
                // read cardFavor.fgUrl
                cardFavorFgUrl = cardFavor.getFgUrl();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt() returns at least 4.
            if (getBuildSdkInt() >= 4) {
                this.cvFavor.setContentDescription(cardFavorTitle);
            }
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFavorBg, cardFavorBgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFavorFg, cardFavorFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFavor, cardFavorTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {


            // For each card, the click listener is attached first, then the hover listener with
            // its resource integer, then pressed alpha, all on a full refresh only.
            this.cvFavor.setOnClickListener(mCallbackFavor);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.cvFavor, this.cvFavor.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.cvFavor, null, java.lang.Boolean.TRUE);
            this.cvRecent.setOnClickListener(mCallbackRecent);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.cvRecent, this.cvRecent.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.cvRecent, null, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.cvRecent.setContentDescription(cardRecentTitle);
            }
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivRecent, cardRecentBgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivRecentFg, cardRecentFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRecent, cardRecentTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
}
