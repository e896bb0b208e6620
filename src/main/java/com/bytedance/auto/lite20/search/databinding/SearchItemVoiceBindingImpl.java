/*
 * Shows one search result with an audio placeholder: the item's cover, title and formatted
 * duration, plus a root click that passes the item to the itemClick consumer. Each setter stores
 * its variable, sets one dirty bit (0x1 item, 0x2 itemClick, 0x4 viewHolder) and asks for a
 * rebind, while invalidateAll sets 0x8. executeBindings later takes and clears the bits under the
 * lock and touches only the views those bits select. No observable is registered, so a change
 * inside the same ResultItem shows only after setItem or invalidateAll runs again.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;

/**
 * Slots: root 0, then the views in layout order; views with ids only are found through sViewsWithIds.
 */
public class SearchItemVoiceBindingImpl extends SearchItemVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only card is looked up by id, into slot 1; the other bound views are found through the
        // tags the layout puts on them.
        sViewsWithIds.put(R.id.card, 1);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public SearchItemVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matched by the casts below: 0 root, 1 card, 2 cover, 3 title, 4 duration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchItemVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is watched and onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags once mapBindings has used them to find these views.
        this.rootLayout.setTag(null);
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x8 alone still
                // refreshes the item views, because it is inside the 0x9 mask, and it also
                // installs the click listener.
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
            setItem((com.bytedance.auto.lite20.search.data.ResultItem) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((java.util.function.Consumer) variable);
        }
        else if (BR.viewHolder == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.search.data.ResultItem Item) {
        // The field is written before the bit is set, and executeBindings reads it only after
        // taking the bits, so a rebind shows the latest item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemClick(@Nullable java.util.function.Consumer ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.search.data.ResultItem item = mItem;
        // Mask 0x9 means item or full refresh. After setItem alone the bits are 0x1, and 0x1 & 0x9
        // is nonzero, so the views refresh; after setItemClick alone they are 0x2, and this block
        // is skipped. With a null item the views keep what they last showed.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover, item.getCoverUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_placeholder_audio), null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, item.getTitle());
            // The duration is multiplied by 1000 before formatMS, so 125 is passed as 125000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, com.bytedance.auto.lite.base.util.TimeUtils.formatMS(item.getDuration() * 1000));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full refresh; the listener reads its fields at click time, so
            // later setters need no rewiring.
            this.rootLayout.setOnClickListener(v -> {
                // The click hands the bound item to the consumer set through itemClick.
                java.util.function.Consumer itemClick = mItemClick;
                if (itemClick != null) {
                    itemClick.accept(mItem);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
