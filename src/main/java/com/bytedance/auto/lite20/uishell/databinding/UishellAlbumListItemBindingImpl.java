/*
 * Fills one album list row from a PlayItem: title, play count, duration and 1-based index text,
 * title color, and which of the index or the play-state icon is visible. setItem, setPosition and
 * setClick each set a bit in mDirtyFlags and request a rebind. executeBindings reads the item only
 * when bit 0x1 or the full-rebind bit 0x8 is set. On a click, _internalCallbackOnClick reads the
 * current click, position and item fields and forwards them to the ItemClick. No observable fields
 * are tracked, so changes inside a PlayItem show only after setItem or invalidateAll.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.util.TimeUtils;
import com.bytedance.auto.lite20.uishell.BR;
import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.util.UiShellUtilKt;

public class UishellAlbumListItemBindingImpl extends UishellAlbumListItemBinding implements com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider guideline is found by id, in slot 6. Slots 0 to 5 are the root and the
        // five bound views, giving the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.album_item_divider, 6);
    }
    /**
     * One listener instance, created in the constructor and reused for every bind of this row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public UishellAlbumListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UishellAlbumListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.albumPlayItemRoot.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemIndex.setTag(null);
        this.playListItemPlayCount.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so it exists by the time a bind pass attaches it to the
        // root.
        mCallback9 = new com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks in executeBindings (0x9 and 0x8), so the listener is set
                // and every text, color and visibility is rewritten.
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

    /**
     * setPosition takes an int, so the Integer cast is unboxed and a null value for BR.position
     * throws NullPointerException. Unknown ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.uishell.adapter.PlayItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in mask 0x9, so every row view is rewritten from the new item on the next pass.
     */
    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.adapter.PlayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings, so no view changes; the value is used only when
     * the row is clicked.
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
     * Like position, bit 0x4 changes no view. The listener reads mClick at click time, so a new
     * ItemClick takes effect without rebinding the root.
     */
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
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
        // Snapshot and clear under the lock, so a setter running concurrently keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long itemPlayCount = null;
        java.lang.String itemTitleEmpty3ItemTitle2ItemTitleEmptyPlayListItemTitleGetResourcesGetStringUishellContentNoTitleItemTitle = null;
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        boolean itemIsSelected = false;
        boolean itemTitleEmpty3 = false;
        java.lang.String stringAlbumPlayCount = null;
        java.lang.String stringAlbumDuration = null;
        int itemId = 0;
        int itemDurationValue = 0;
        long itemPlayCountValue = 0;
        int PlayListItemTitleAndroidColorItemIsSelectedColorAccentColorText1 = 0;
        int stringPosition1 = 0;
        int PlayListItemIndexAndroidVisibilityItemIsSelectedGoneVisible = 0;
        java.lang.String itemTitle = null;
        java.lang.String position3 = null;
        int PlayListItemPlayStateAndroidVisibilityItemIsSelectedVisibleGone = 0;
        java.lang.Integer itemDuration = null;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null item every read keeps its default: title null, counts 0, not selected,
            // id 0. The row then shows index 1 and the no-title text.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.playCount
                itemPlayCount = item.getPlayCount();
                // read item.isSelected
                itemIsSelected = item.isSelected();
                // read item.id
                itemId = item.getId();
                // read item.duration
                itemDuration = item.getDuration();
            }
            // Selection drives three values below. Selected gives title color colorAccent,
            // play-state icon VISIBLE and index GONE; otherwise the values are color_text_1, icon
            // GONE and index VISIBLE.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read TextUtils.isEmpty(item.title)
            itemTitleEmpty3 = android.text.TextUtils.isEmpty(itemTitle);


            // read safeUnbox(item.playCount)
            itemPlayCountValue = ViewDataBinding.safeUnbox(itemPlayCount);
            // read item.isSelected ? @color/colorAccent : @color/color_text_1
            PlayListItemTitleAndroidColorItemIsSelectedColorAccentColorText1 = itemIsSelected ? getColorFromResource(playListItemTitle, R.color.colorAccent) : getColorFromResource(playListItemTitle, R.color.color_text_1);
            // read item.id + 1
            stringPosition1 = itemId + 1;
            // read item.isSelected ? View.VISIBLE : View.GONE
            PlayListItemPlayStateAndroidVisibilityItemIsSelectedVisibleGone = itemIsSelected ? android.view.View.VISIBLE : android.view.View.GONE;
            // read item.isSelected ? View.GONE : View.VISIBLE
            PlayListItemIndexAndroidVisibilityItemIsSelectedGoneVisible = itemIsSelected ? android.view.View.GONE : android.view.View.VISIBLE;
            // read safeUnbox(item.duration)
            itemDurationValue = ViewDataBinding.safeUnbox(itemDuration);

            // The index text is id + 1 as a string, so id 4 shows 5. A null playCount or duration
            // unboxes to 0. A null or empty title is replaced by the uishell_content_no_title
            // string.
            if ((dirtyFlags & 0x9L) != 0) {
                if(itemTitleEmpty3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read UiShellUtilKt.formatPlayCount(safeUnbox(item.playCount))
            stringAlbumPlayCount = UiShellUtilKt.formatPlayCount(itemPlayCountValue);
            // read String.valueOf(item.id + 1)
            position3 = java.lang.String.valueOf(stringPosition1);
            // read TimeUtils.formatSecond(safeUnbox(item.duration))
            stringAlbumDuration = TimeUtils.formatSecond(itemDurationValue);
            // read TextUtils.isEmpty(item.title) ? @string/uishell_content_no_title : item.title
            itemTitleEmpty3ItemTitle2ItemTitleEmptyPlayListItemTitleGetResourcesGetStringUishellContentNoTitleItemTitle = itemTitleEmpty3 ? playListItemTitle.getResources().getString(R.string.uishell_content_no_title) : itemTitle;
        }
        // The listener is set only on a full rebind. It needs no rebinding when item, position or
        // click change, because it reads those fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.albumPlayItemRoot.setOnClickListener(mCallback9);
        }
        // Same mask as the item read block, so the defaults declared above are never written when
        // only position or click changed.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, stringAlbumDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemIndex, position3);
            this.playListItemIndex.setVisibility(PlayListItemIndexAndroidVisibilityItemIsSelectedGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemPlayCount, stringAlbumPlayCount);
            this.playListItemPlayState.setVisibility(PlayListItemPlayStateAndroidVisibilityItemIsSelectedVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, itemTitleEmpty3ItemTitle2ItemTitleEmptyPlayListItemTitleGetResourcesGetStringUishellContentNoTitleItemTitle);
            this.playListItemTitle.setTextColor(PlayListItemTitleAndroidColorItemIsSelectedColorAccentColorText1);
        }
    }
    /**
     * sourceId is not checked; this row has one callback, created with id 1. A null click ignores
     * the tap. Otherwise onClick gets the current position, the id album_play_item_root and the
     * current item, which may be null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click != null);
        if (clickJavaLangObjectNull) {

            click.onClick(position, R.id.album_play_item_root, item);
        }
    }
    // dirty flag bits: 0x1 item, 0x2 position, 0x4 click, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
