/*
 * Fills one video-result row from its variables and routes taps on the row to the click handler.
 * Each setter stores its value, sets its own dirty bit (item 0x1, position 0x2, click 0x4),
 * notifies observers of that property and requests a rebind. invalidateAll sets 0x8, which means a
 * full bind. executeBindings takes and clears the bits under the lock, then writes the item into
 * the views when the item bit or the full bit is set. It installs the row's click listener only on
 * a full bind.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;

/**
 * Slots: root 0, then the views in layout order; views with ids only are found through sViewsWithIds.
 */
public class VideoSearchItemVideoBindingImpl extends VideoSearchItemVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover card and the selection overlay are found by id. Slots 0, 2, 4 and 5 hold
        // the views the constructor clears of their tags.
        sViewsWithIds.put(R.id.cv_video_search_item_cover, 1);
        sViewsWithIds.put(R.id.v_video_search_item_cover_selection, 3);
    }
    // views
    // listeners
    // Inverse Binding Event Handlers

    public VideoSearchItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, cover card 1, cover image 2, selection overlay 3, title 4 and like
        // count 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoSearchItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order, which is why the like
        // count (slot 5) comes before the title (slot 4).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.clVideoSearchItemRoot.setTag(null);
        this.ivVideoSearchItemCover.setTag(null);
        this.tvVideoSearchItemTitle.setTag(null);
        this.tvVideoSearchItemLikeCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-bind bit is set, not 0x1 to 0x4. executeBindings tests 0x9 and
                // 0x8, so this bit alone makes it write the item (if non-null) and install the
                // listener.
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
            setItem((com.bytedance.auto.lite30.llm.video.ui.data.Video) variable);
        }
        else if (BR.position == variableId) {
            // The value is cast to Integer and unboxed, so passing null throws
            // NullPointerException and any other type throws ClassCastException.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite30.llm.video.ui.data.Video Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Bits are ORed into one mask, so several setters called before the rebind runs are
        // handled by a single executeBindings pass.
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        // Bit 0x2 matches neither mask 0x9 nor 0x8, so the rebind only clears it. For example,
        // setPosition(3) leaves flags at 0x2, executeBindings changes no view, and the next tap
        // passes 3.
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
        com.bytedance.auto.lite30.llm.video.ui.data.Video item = mItem;
        // Mask 0x9 covers a new item (0x1) and a full bind (0x8). If the item is null, nothing is
        // written, and the cover and texts keep whatever they last showed.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivVideoSearchItemCover, item.getCoverUrl(), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivVideoSearchItemCover.getContext(), R.drawable.common_shape_img_placeholder), null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoSearchItemTitle, item.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoSearchItemLikeCount, item.getLikeCountString());
        }
        // The listener is set only on a full bind. A later setClick changes mClick, which the
        // installed listener reads, so no reinstall is needed.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clVideoSearchItemRoot.setOnClickListener(v -> {
                // Position and item are read at click time, so a rebind before the tap is honoured.
                com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
                if (click != null) {
                    click.onClick(mPosition, R.id.cl_video_search_item_root, mItem);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
