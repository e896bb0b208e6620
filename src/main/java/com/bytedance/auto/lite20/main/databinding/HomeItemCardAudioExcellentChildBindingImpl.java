/*
 * Binds the excellent-child audio card. A card item fills the cover image, the title, author and
 * duration texts and the root's content description. A playing check derived from the item decides
 * whether the duration text or the wave view is visible. No observable field is watched, so
 * rebinds come only from the three setters and invalidateAll, whose dirty bits choose what
 * executeBindings redraws. One root click listener passes the position, the v_root id and the item
 * to the click handler.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite.style.widget.WaveView;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt;

public class HomeItemCardAudioExcellentChildBindingImpl extends HomeItemCardAudioExcellentChildBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_fg has an id but no expression, so it is placed by id into slot 6.
        sViewsWithIds.put(R.id.cv_fg, 6);
    }
    // views
    private final WaveView mboundView5;
    // listeners
    private final android.view.View.OnClickListener rootClickListener;

    public HomeItemCardAudioExcellentChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: bound views at 0 to 5 and cv_fg at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioExcellentChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivCover.setTag(null);
        // The wave view has no id, so it has no public field and is kept here from slot 5.
        this.mboundView5 = (WaveView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        rootClickListener = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit. It also matches the mask 0x9, so one invalidate redoes
                // the item views as well as the listener setup.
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
     * Returns false for variable ids this layout does not declare. A null position throws
     * NullPointerException on unboxing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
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
     * Bit 0x1 drives every item-dependent view in executeBindings.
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
     * No view depends on bit 0x2; the position is read only at click time.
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
     * No view depends on bit 0x4; the handler is read only at click time.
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
        // No local field ids exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock makes changes during this pass start
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        boolean itemPlaying = false;
        int tvDurationVisibility = 0;
        java.lang.String itemFgUrl = null;
        int mboundView5Visibility = 0;
        java.lang.String itemTitle = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemDuration = null;

        // 0x9 is the item bit or the initial bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // isItemPlaying and getMediaDuration below receive the item even when it is null,
                // so how null is handled depends on them; the three getters here are skipped for
                // null.
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemSubtitle = item.getSubtitle();
                    itemFgUrl = item.getFgUrl();
                }

                    // read HomeDataKt.isItemPlaying(item)
                    itemPlaying = HomeDataKt.isItemPlaying(item);
                    // read HomeDataKt.getMediaDuration(item)
                    itemDuration = HomeDataKt.getMediaDuration(item);
            // Records the playing branch in the local copy of the flags, following the flag map:
            // 0x20 and 0x80 mean playing, 0x10 and 0x40 mean not playing.
            if((dirtyFlags & 0x9L) != 0) {
                if(itemPlaying) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // duration is hidden while the item plays
                tvDurationVisibility = ((itemPlaying) ? (View.INVISIBLE) : (View.VISIBLE));
                // wave is shown only while the item plays
                mboundView5Visibility = ((itemPlaying) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Example: a playing item makes the duration INVISIBLE, the wave VISIBLE and setWaveState
        // true; a stopped item does the reverse. INVISIBLE keeps the view's layout space, so the
        // card does not shift when the two swap.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.bindImageUrl(this.ivCover, itemFgUrl, null, null, null, null, 0, 0, false);
            this.mboundView5.setVisibility(mboundView5Visibility);
            BindingAdapterKt.setWaveState(this.mboundView5, itemPlaying);
            TextViewBindingAdapter.setText(this.tvAuthor, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvDuration, itemDuration);
            this.tvDuration.setVisibility(tvDurationVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);

            // Guards against platform levels below 4, where setContentDescription is not
            // available.
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Runs only on the initial pass: the hover listener, root click and list selector depend
        // on no variable.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));;
            this.vRoot.setOnClickListener(rootClickListener);

            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setListItemSelector(this.vRoot, null, null, null, null, java.lang.Boolean.valueOf(true));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // Fields are copied into locals so a click works on one snapshot. A click with no handler
        // set does nothing.
        int position = mPosition;
        boolean javaLangObjectNull = false;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;



        // The only source id is 1, given to the root listener in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                item = mItem;
                position = mPosition;
                javaLangObjectNull = (click) != (null);
                click = mClick;



                if (javaLangObjectNull) {
                    // Passes v_root with the current position and item, which may be null.
                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 6 (0x40L): HomeDataKt.isItemPlaying(item) is false
        flag 5 (0x20L), flag 7 (0x80L): HomeDataKt.isItemPlaying(item) is true
    flag mapping end*/
}
