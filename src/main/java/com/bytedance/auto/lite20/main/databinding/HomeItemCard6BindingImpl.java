/*
 * Binds a Card to the home_item_card_6 views. The title goes to tvTitle and to the CardView's
 * content description, the statistic text to tvStatistic, the foreground and icon URLs to two
 * image views, and the hot-badge visibility to ivBadge. Each setter ORs its bit into mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits under the lock and refreshes
 * the item views only for the item bit or the setup bit. The setup pass attaches hover,
 * pressed-alpha and click handling to vRoot. Clicks forward the current position, the v_root id
 * and the item to the ItemClick, if one is set.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemCard6BindingImpl extends HomeItemCard6Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 9 are views with ids but no bound values. Slots 0 to 5 are the bound views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.gl_shadow_top, 6);
        sViewsWithIds.put(R.id.v_card_shade, 7);
        sViewsWithIds.put(R.id.gl_badge_start, 8);
        sViewsWithIds.put(R.id.gl_badge_end, 9);
    }
    /**
     * This listener is created once and attached only in the setup pass.
     */
    private final android.view.View.OnClickListener mCallback22;
    // Stale state flags for reuse; bits: 0x1 item, 0x2 position, 0x4 click, 0x8 one-time view setup
    private long mDirtyFlags = -1L;

    public HomeItemCard6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: 0 vRoot, 1 ivCardFg, 2 ivCardIcon, 3 tvStatistic, 4 tvTitle, 5
        // ivBadge, 6 glShadowTop, 7 vCardShade, 8 glBadgeStart and 9 glBadgeEnd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeItemCard6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts reorder the slots into the base constructor's alphabetical parameters, so
        // slot 9 goes first. Moving a view to another slot requires changing both its index and
        // its cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tags of the six bound views; setRootTag then records this binding on the
        // root.
        this.ivBadge.setTag(null);
        this.ivCardFg.setTag(null);
        this.ivCardIcon.setTag(null);
        this.tvStatistic.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 8 leaves only the setup bit, and 8 & 0x9 = 8 still refreshes every
                // item view in the first pass.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any bit, including position-only or click-only changes that bind
            // nothing.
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
            // Unboxing from Object throws for a null or non-Integer value rather than returning
            // false.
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

    /**
     * Only this setter's bit (0x1) leads to view updates.
     */
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings includes 0x2; the position is read only when a click happens.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Likewise, 0x4 drives no view update; the handler is read when a click happens.
     */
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
            // Taking and clearing the flags under the lock keeps bits set by concurrent setters
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemStatisticText = null;
        // These are declared outside the first block because the second block applies them. Both
        // blocks test the same mask, so these defaults never reach a view unread.
        int homeDataKtGetShowHotBadgeItem = 0;
        java.lang.String itemFgUrl = null;
        java.lang.String itemIcon = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemTitle = null;

        // The strings are read only for a non-null item, but getShowHotBadge is called outside
        // that check, so it receives null when no item is set.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.statisticText
                    javaLangStringItemStatisticText = item.getStatisticText();
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
                // read com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt.getShowHotBadge(item)
                homeDataKtGetShowHotBadgeItem = com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt.getShowHotBadge(item);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The int from getShowHotBadge goes straight to setVisibility, so it is treated as a
            // View visibility constant.
            this.ivBadge.setVisibility(homeDataKtGetShowHotBadgeItem);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardIcon, itemIcon, null, null, null, null, 0, 0, false);
            // The library's TextViewBindingAdapter.setText leaves the TextView untouched when the
            // text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatistic, javaLangStringItemStatisticText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // The title is set as the content description only from build SDK level 4 onward.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Because no setter sets 0x8, this runs only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback22);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }

    /**
     * The fields are read at tap time. Example: after setItem(c) and setPosition(2), a tap calls
     * click.onClick(2, R.id.v_root, c) even before the rebind runs. With no click set, the tap
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        int position = mPosition;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;

        if ((click != null)) {
            (click).onClick((position), R.id.v_root, (item));
        }
    }
}
