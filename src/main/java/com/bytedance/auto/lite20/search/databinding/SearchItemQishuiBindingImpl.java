/*
 * Concrete binding for the qishui row, whose root FrameLayout wraps an inner ConstraintLayout.
 * Setters store their value, set a bit in mDirtyFlags, notify observers and request a rebind.
 * executeBindings copies and clears that mask under a lock, then reads title, author, cover,
 * duration and two boolean states from the item. It writes these to the views and dims the inner
 * layout for unavailable items. The outer root gets the click wiring whenever the holder changes
 * or on a full invalidation. A click reaches _internalCallbackOnClick through mCallback8, which
 * forwards the current item to the current consumer.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.search.BR;
import com.bytedance.auto.lite20.search.R;

public class SearchItemQishuiBindingImpl extends SearchItemQishuiBinding implements com.bytedance.auto.lite20.search.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // card is the only id-only view, and it takes the last slot, 7.
        sViewsWithIds.put(R.id.card, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public SearchItemQishuiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are: 0 FrameLayout root, 1 inner ConstraintLayout, 2 cover, 3 title, 4
        // VIP icon, 5 author, 6 duration and 7 card. These agree with the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchItemQishuiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inner layout is kept as a field because its alpha is set for each item, while the
        // outer FrameLayout carries the click.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId on click. It goes unused, because this binding
        // has a single callback.
        mCallback8 = new com.bytedance.auto.lite20.search.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone reruns every block, since both masks tested in executeBindings
                // (0x9 and 0xc) include it.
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
            // Bit 0x1 is covered by mask 0x9, so the next pass refreshes all five item-driven
            // views and the inner layout's alpha.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable java.util.function.Consumer ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x2 is outside both masks 0x9 and 0xc, so no view changes. The new consumer
            // takes effect on the next click, because the click path reads it then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so only onItemClick is called again with the new holder.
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
            // Taking the copy and clearing the mask together keeps a concurrent setter's bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.search.data.ResultItem item = mItem;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = mViewHolder;
        java.lang.String title = null;
        java.lang.String imageCover = null;
        boolean itemOnlyQishuiVipPlayable = false;
        int itemDuration = 0;
        java.lang.String itemAuthorName = null;
        // This is the alpha for the inner layout. It is chosen below from item.unavailable, not
        // from the VIP flag.
        float mboundView1FloatOnlyVipTrue10 = 0f;
        com.bytedance.auto.lite20.search.data.Author itemAuthor = null;
        boolean itemUnavailable = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, the strings stay null, the author is null, both booleans are
                // false and the duration is 0. The row is then shown at full alpha with those
                // empty values.
                if (item != null) {
                    // read item.title
                    title = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.coverUrl
                    imageCover = item.getCoverUrl();
                    // read item.unavailable
                    itemUnavailable = item.getUnavailable();
                    // read item.onlyQishuiVipPlayable
                    itemOnlyQishuiVipPlayable = item.getOnlyQishuiVipPlayable();
                    // read item.duration
                    itemDuration = item.getDuration();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemUnavailable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // A null author leaves the author text null.
            if (itemAuthor != null) {
                // read item.author.name
                itemAuthorName = itemAuthor.getName();
            }

                // Example: unavailable true gives 0.3 and false gives 1.0, whatever
                // onlyQishuiVipPlayable holds.
                if(itemUnavailable) {
                    mboundView1FloatOnlyVipTrue10 = 0.3f;
                } else {
                    mboundView1FloatOnlyVipTrue10 = 1.0f;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The placeholder ic_placeholder_soda_music is resolved from the cover view's context
            // and passed alongside the cover URL.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover, imageCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.ic_placeholder_soda_music), null, null, null, 0, 0, false);
            // The VIP icon's state follows onlyQishuiVipPlayable, and a null item passes false.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.show(this.ivVip, itemOnlyQishuiVipPlayable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, itemAuthorName);
            // The duration text receives both the duration and the unavailable flag, so the two
            // are updated together.
            com.bytedance.auto.lite20.search.BindingUtilKt.formatTimeTextWithCheck(this.tvDuration, itemDuration, itemUnavailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            // The check against build SDK level 11 matches the API level at which View.setAlpha
            // became available.
            if (getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(mboundView1FloatOnlyVipTrue10);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The click is wired on the outer FrameLayout, mboundView0, and not on the dimmed
            // inner layout.
            com.bytedance.auto.lite20.search.BindingUtilKt.onItemClick(this.mboundView0, this.mCallback8, viewHolder);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bytedance.auto.lite20.search.data.ResultItem item = mItem;
        java.util.function.Consumer itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        itemClickJavaLangObjectNull = (itemClick) != (null);
        // Without a consumer the click is ignored. With one, the current item is passed, including
        // null.
        if (itemClickJavaLangObjectNull) {

            itemClick.accept((item));
        }
    }
    /**
     * All bits stay set only until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): null
        flag 4 (0x10L): item.unavailable false
        flag 5 (0x20L): item.unavailable true
    flag mapping end*/
}
