/*
 * Pushes a PlayItem's cover, title, duration, selected state and playing state into the motor list
 * item views, and forwards taps on the item to an ItemClick. Each setter stores its value, sets
 * one dirty bit under the lock and requests a rebind. executeBindings later takes and clears the
 * dirty mask, reads the item once and writes only the views whose bits are set. Bit 0x1 is the
 * item, 0x2 the position, 0x4 the click and 0x8 a full invalidation. Taps on the root and on the
 * title go through two fixed listeners into _internalCallbackOnClick, which reads the current
 * fields when the tap happens.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.uishell.BR;

import androidx.appcompat.content.res.AppCompatResources;

public class UishellPopupMotorPlayListItemBindingImpl extends UishellPopupMotorPlayListItemBinding implements com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry binding expressions are found through their binding tags, while the
        // cover card has none, so it is located by its id and placed in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bytedance.auto.lite20.uishell.R.id.play_list_item_cover, 6);
    }
    // views
    private final android.widget.ImageView coverView;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public UishellPopupMotorPlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, hold every view the constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UishellPopupMotorPlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.bytedance.auto.lite.style.widget.WaveView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.coverView = (android.widget.ImageView) bindings[1];
        // Clears the binding tags the layout used for view lookup, so that the views' own tags are
        // free for other uses.
        this.coverView.setTag(null);
        this.motorItemRoot.setTag(null);
        this.playListItemDuration.setTag(null);
        this.playListItemPlayState.setTag(null);
        this.playListItemTitle.setTag(null);
        this.videoCenterBg.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // again later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.bytedance.auto.lite20.uishell.generated.callback.OnClickListener(this, 2);
        // Without this first invalidation the listeners would never be attached, because they are
        // only set when bit 0x8 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the pending bits: 0x8 passes both the 0x9 test and
                // the 0x8 test in executeBindings, so a single pass rewrites every view and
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

    /**
     * Returns false for an id this layout does not declare. A position passed here must be a
     * non-null Integer, because (int) unboxes it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.uishell.adapter.PlayItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.uishell.adapter.PlayItem Item) {
        this.mItem = Item;
        // This lock is the one executeBindings uses to read and clear mDirtyFlags, so a bit set
        // here is never lost between that read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings. Repeated setter
        // calls before that pass run collapse into a single pass.
        notifyPropertyChanged(com.bytedance.auto.lite20.uishell.BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.bytedance.auto.lite20.uishell.BR.position);
        // Bit 0x2 is not tested in executeBindings, because position is only read at tap time.
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.bytedance.auto.lite20.uishell.BR.click);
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
            // Copying the mask and then zeroing it lets a setter that runs during this pass mark
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        boolean itemSelected = false;
        java.lang.String itemTitle = null;
        java.lang.Integer itemDuration = null;
        java.lang.String timeUtilsFormatSecondItemDuration = null;
        boolean textUtilsIsEmptyItemTitle = false;
        java.lang.String itemTitleOrNoTitle = null;
        int itemSelectedVisibility = 0;
        java.lang.String itemCoverUrl = null;
        android.graphics.drawable.Drawable motorItemRootAndroidBackgroundDrawableNull = null;
        boolean itemPlaying = false;

        // 0x9 matches either a new item (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item every value keeps its default: the title shows the no-title
                // string, the duration becomes formatSecond(0), both indicators are GONE and the
                // background is null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                    // read item.playing
                    itemPlaying = item.isPlaying();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.duration
                    itemDuration = item.getDuration();
                }


                // These higher bits only record which branch of the selected test was taken in
                // this pass, and no view writes depend on them.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read TextUtils.isEmpty(item.title)
                textUtilsIsEmptyItemTitle = android.text.TextUtils.isEmpty(itemTitle);

                // For example, a selected item gives VISIBLE to both the wave and the center
                // background, while an unselected one gives GONE to both.
                itemSelectedVisibility = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x9L) != 0) {
                if(textUtilsIsEmptyItemTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Unselected items get a null background, which clears the pressed drawable left
                // on a reused view that was selected earlier.
                if (itemSelected) {

                        // read the pressed background drawable of motorItemRoot
                        motorItemRootAndroidBackgroundDrawableNull = AppCompatResources.getDrawable(motorItemRoot.getContext(), com.bytedance.auto.lite20.uishell.R.drawable.uishell_list_item_bg_pressed);
                }
            // read ViewDataBinding.safeUnbox(item.duration)
            timeUtilsFormatSecondItemDuration = com.bytedance.auto.lite.base.util.TimeUtils.formatSecond(androidx.databinding.ViewDataBinding.safeUnbox(itemDuration));


                // read playListItemTitle.getResources().getString(R.string.uishell_content_no_title) when the title is empty
                itemTitleOrNoTitle = ((textUtilsIsEmptyItemTitle) ? (playListItemTitle.getResources().getString(com.bytedance.auto.lite20.uishell.R.string.uishell_content_no_title)) : (itemTitle));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the URL is given, and the remaining image options are passed as null, 0 or
            // false.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.coverView, itemCoverUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.motorItemRoot, motorItemRootAndroidBackgroundDrawableNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemDuration, timeUtilsFormatSecondItemDuration);
            this.playListItemPlayState.setVisibility(itemSelectedVisibility);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setWaveState(this.playListItemPlayState, itemPlaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playListItemTitle, itemTitleOrNoTitle);
            // The title is drawn bold only while the item is selected.
            com.bytedance.auto.lite20.uishell.ext.BindingAdapterKt.setBold(this.playListItemTitle, itemSelected);
            this.videoCenterBg.setVisibility(itemSelectedVisibility);
        }
        // The listener objects never change and read the current variables when tapped, so
        // attaching them once on a full invalidation is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.motorItemRoot.setOnClickListener(mCallback1);
            this.playListItemTitle.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 belongs to the root listener and id 2 to the title listener. Any other id is
        // ignored.
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.uishell.adapter.PlayItem item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Both sources report R.id.motor_item_root, so the ItemClick receives the same view id
            // whether the root or the title was tapped.
            click.onClick(position, com.bytedance.auto.lite20.uishell.R.id.motor_item_root, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
