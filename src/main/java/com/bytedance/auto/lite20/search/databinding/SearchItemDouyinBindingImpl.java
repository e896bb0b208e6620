/*
 * Concrete binding for the douyin row. It maps six views from the inflated layout and records
 * which bindable variables changed in the bit mask mDirtyFlags. On each binding pass it writes the
 * cover image, title and like count into the views and wires the root's click handling. The
 * setters store the value, set their bit, notify property observers and request a rebind.
 * executeBindings takes a copy of the mask and clears it under a lock, then refreshes only the
 * views whose inputs changed. Clicks arrive through mCallback4 at _internalCallbackOnClick, which
 * reads the current item and consumer at the moment of the click.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;

public class SearchItemDouyinBindingImpl extends SearchItemDouyinBinding implements com.bytedance.auto.lite20.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. image_bg is placed in slot 4 and
        // like_icon in slot 5 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_bg, 4);
        sViewsWithIds.put(R.id.like_icon, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SearchItemDouyinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 root, 1 image, 2 like count, 3 title, 4 image_bg and 5 like_icon.
        // These match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchItemDouyinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared only on views that binding expressions write to. imageBg and likeIcon
        // were found by id and keep their tags.
        this.image.setTag(null);
        this.itemTitle.setTag(null);
        this.likeCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 arrives as sourceId in _internalCallbackOnClick. That method ignores it,
        // because this binding has a single callback.
        mCallback4 = new com.bytedance.auto.lite20.search.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full pass, because every block in executeBindings tests a
                // mask that includes 0x8 (0x9, 0xc and 0x8).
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
        else if (BR.viewHolder == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((java.util.function.Consumer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.search.data.ResultItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass redo the 0x9 block, which updates the image, title and
            // like count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable java.util.function.Consumer ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so a new consumer updates no view. The
            // click path reads mItemClick only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so only the click wiring is redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewHolder);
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
            // Copying and clearing under one lock means a setter that runs during this pass
            // re-flags for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.search.data.ResultItem item = mItem;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = mViewHolder;
        java.lang.String title = null;
        java.lang.String imageCoverUrl = null;
        long count = 0L;
        com.bytedance.auto.lite20.search.data.Count countEntity = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, title and cover stay null and the count stays 0, and those
                // defaults are still written to the views.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.coverUrl
                    imageCoverUrl = item.getCoverUrl();
                    // read item.count
                    countEntity = item.getCount();
                }


                // An item that has no count object also yields a like count of 0.
                if (countEntity != null) {
                    // read item.count.likeCount
                    count = countEntity.getLikeCount();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The placeholder drawable ic_placeholder_douyin_video is resolved from the image
            // view's context and passed alongside the cover URL.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.image, imageCoverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.ic_placeholder_douyin_video), null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, title);
            com.bytedance.auto.lite20.search.BindingUtilKt.formatCountText(this.likeCount, count);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs on a full invalidation or a new ViewHolder (mask 0xc). It hands the root, the
            // click listener and the holder to onItemClick.
            com.bytedance.auto.lite20.search.BindingUtilKt.onItemClick(this.mboundView0, this.mCallback4, viewHolder);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation (0x8), so the pressed-alpha setup is not repeated
            // when only the item changes.
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.mboundView0, null, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bytedance.auto.lite20.search.data.ResultItem item = mItem;
        java.util.function.Consumer itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // With no consumer set, the click does nothing. The item is passed through even when it is
        // null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {

            itemClick.accept((item));
        }
    }
    /**
     * Stays all ones only until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
