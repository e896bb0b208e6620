/*
 * Binds one video play-list row to a PlayItem. It shows the title (with a fallback when empty),
 * the formatted duration and the cover image with a fixed placeholder. When the item is selected,
 * it also shows a play-state wave, a center background and a pressed root background. Taps on the
 * root or the title go to an ItemClick with the current position and item. Setters set a dirty bit
 * and request a rebind, and executeBindings clears the mask and repaints only when the item bit
 * 0x1 or the full bit 0x8 is set.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellPopupVideoPlayListItemBindingImpl extends UishellPopupVideoPlayListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover card is found by id, placed in slot 6 of a seven-slot array. Slots 0 to 5
        // hold the views that carry bound expressions.
        sViewsWithIds.put(R.id.play_list_item_cover, 6);
    }
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * The listeners carry source id 1 for the root and 2 for the title, and are attached on full
     * passes.
     */
    private final View.OnClickListener mCallback6;

    public UishellPopupVideoPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into seven slots, which the private constructor
        // casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UishellPopupVideoPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order: image 1, card 6, duration 5,
        // wave 3, title 4, center background 2, root 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.bytedance.auto.lite.style.widget.WaveView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.immerseListItemImgCover.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        this.videoCenterBg.setTag(null);
        this.xiguaVideoItemRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        // Sets the mask to 0x8, so the first pass fills all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops other pending bits, since a full pass covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit from a setter or invalidateAll counts.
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
            setItem((com.bytedance.auto.lite20.uishell.adapter.PlayItem) variable);
        }
        else if (BR.position == variableId) {
            // A null value throws NullPointerException when unboxed to int.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.adapter.PlayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is inside the 0x9 mask, so a new or null item repaints the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 triggers no repaint; the position is read only on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 triggers no repaint either; the handler is read at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets a concurrent setter schedule another
            // pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item, the defaults give an empty title (later replaced by the fallback), not
        // selected, not playing, duration 0 and no cover URL.
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        java.lang.String itemTitle = null;
        int playStateVisibility_ItemIsSelectedInt_8_0 = 0;
        android.graphics.drawable.Drawable itemBackgroundDrawable = null;
        boolean itemTitleIsEmpty = false;
        java.lang.String itemImgCoverUrl = null;
        int itemDurationInt = 0;
        boolean itemIsSelectedBoolean = false;
        java.lang.String durationString = null;
        java.lang.Integer itemDuration = null;
        boolean itemIsPlayingBoolean = false;

        // For example, after only setClick the mask is 0x4, and 0x4 & 0x9 is 0, so nothing is read
        // or repainted.
        if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.coverUrl
                    itemImgCoverUrl = item.getCoverUrl();
                    // read item.isPlaying()
                    itemIsPlayingBoolean = item.isPlaying();
                    // read item.isSelected()
                    itemIsSelectedBoolean = item.isSelected();
                    // read item.duration
                    itemDuration = item.getDuration();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsSelectedBoolean) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // isEmpty is true for both null and "", so either case gets the no-title string.
                itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);
                // This one value drives both the wave and the center background below, so the two
                // always appear and disappear together.
                playStateVisibility_ItemIsSelectedInt_8_0 = itemIsSelectedBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null background for unselected rows clears any pressed background left on a reused
            // row.
            itemBackgroundDrawable = itemIsSelectedBoolean ? AppCompatResources.getDrawable(xiguaVideoItemRoot.getContext(), R.drawable.uishell_list_item_bg_pressed) : null;
                // read safeUnbox(item.duration)
                itemDurationInt = androidx.databinding.ViewDataBinding.safeUnbox(itemDuration);
            if((dirtyFlags & 0x9L) != 0) {
                if(itemTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A null duration was unboxed to 0 above, so formatSecond still receives a number.
                durationString = com.bytedance.auto.lite.base.util.TimeUtils.formatSecond(itemDurationInt);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The fallback is resolved from the title view's resources only after all item reads
            // are done.
            if(itemTitleIsEmpty) {
                itemTitle = playListItemTitle.getResources().getString(R.string.uishell_content_no_title);
            }
            // The placeholder is the same for every item; there is no source check here, unlike
            // the music row.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.immerseListItemImgCover, itemImgCoverUrl, AppCompatResources.getDrawable(this.immerseListItemImgCover.getContext(), R.drawable.ic_placeholder_xigua_video), null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, durationString);
            this.playListItemPlayState.setVisibility(playStateVisibility_ItemIsSelectedInt_8_0);
            // The wave's state follows isPlaying independently of its visibility, which follows
            // selection.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setWaveState(this.playListItemPlayState, itemIsPlayingBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, itemTitle);
            this.videoCenterBg.setVisibility(playStateVisibility_ItemIsSelectedInt_8_0);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xiguaVideoItemRoot, itemBackgroundDrawable);
        }
        // Listeners are attached only on a full pass; item changes never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.playListItemTitle.setOnClickListener(mCallback7);
            this.xiguaVideoItemRoot.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source ids match the ones given to the two listeners in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.bytedance.auto.lite.base.ui.ItemClick clickCallbackClick = mClick;
                // position
                int position = mPosition;
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // click != null
                boolean clickCallbackClickJavaLangObjectNull = false;

                // Values are read at tap time. A null click handler makes the tap do nothing.
                clickCallbackClickJavaLangObjectNull = (clickCallbackClick) != (null);
                if (clickCallbackClickJavaLangObjectNull) {

                    clickCallbackClick.onClick(position, com.bytedance.auto.lite20.uishell.R.id.xigua_video_item_root, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.bytedance.auto.lite.base.ui.ItemClick clickCallbackClick = mClick;
                // position
                int position = mPosition;
                // item
                com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
                // click != null
                boolean clickCallbackClickJavaLangObjectNull = false;

                clickCallbackClickJavaLangObjectNull = (clickCallbackClick) != (null);
                if (clickCallbackClickJavaLangObjectNull) {

                    // Title taps pass the same position, root view id and item as root taps.
                    clickCallbackClick.onClick(position, com.bytedance.auto.lite20.uishell.R.id.xigua_video_item_root, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
