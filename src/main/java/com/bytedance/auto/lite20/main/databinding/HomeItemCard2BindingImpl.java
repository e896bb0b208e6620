/*
 * Binds one Card and a MusicCardViewModel to a card layout with a logo image, a play-state button
 * and a clickable root, and forwards clicks on the root and the button to an ItemClick handler.
 * Setters and the observed isCardPlaying LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the object lock and runs only the blocks whose
 * masks match. The item feeds the logo and the root's content description, the view model feeds
 * the button's play state, and position and handler are read only in the click callback.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCard2BindingImpl extends HomeItemCard2Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view is found by id, at slot 3; slots 0 to 2 hold the root, logo image and
        // play button.
        sViewsWithIds.put(R.id.cv_bg, 3);
    }
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback18;

    public HomeItemCard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeItemCard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the isCardPlaying LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnPlayHere.setTag(null);
        this.ivCardLogo.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside all three masks tested in executeBindings (0x20, 0x29, 0x22), so
                // one invalidation refreshes every view.
                mDirtyFlags = 0x20L;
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
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes, so BR.position needs a non-null Integer.
            setPosition((int) variable);
        }
        else if (BR.vmMusic == variableId) {
            setVmMusic((com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 is in no mask, like 0x10 from setClick, so these setters change no view;
            // their values are read when a click is handled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            // 0x8 is part of 0x29 only: the next pass re-reads isCardPlaying, re-registers it and
            // resets the play state, but leaves the logo alone since 0x8 & 0x22 is 0.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmMusic);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isCardPlaying LiveData registered in executeBindings; any other
                // slot is ignored.
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only a whole-object change (BR._all) marks 0x1; returning true tells the base class the
        // change counts, and 0x1 & 0x29 then refreshes just the play state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // field declaration
        java.lang.String itemTitle = null;
        // localize variables for thread safety
        // itemFgUrl
        java.lang.String itemFgUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        // vmMusic
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        boolean vmMusicIsCardPlayingGetValue = false;

        // Runs for a full invalidation, a new view model or a LiveData change (0x20, 0x8, 0x1).
        if ((dirtyFlags & 0x29L) != 0) {
                if (vmMusic != null) {
                    // read vmMusic.isCardPlaying
                    vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                }
                // Registering on every pass keeps the observer on the current view model's
                // LiveData; with a null view model null is passed here, and the button state falls
                // back to false.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);

                // safeUnbox turns a null Boolean into false, so an unset value shows as not
                // playing.
                if (vmMusicIsCardPlaying != null) {
                    // read vmMusic.isCardPlaying.getValue()
                    vmMusicIsCardPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlaying.getValue());
                }
        }
            com.bytedance.auto.lite20.main.advance.list.data.Card settableValue = mItem;

            // Item fields are re-read for 0x22, that is a full invalidation or setItem; a null
            // item yields null title and URL.
            if ((dirtyFlags & 0x22L) != 0) {
                    itemTitle = settableValue != null
                        ? settableValue.getTitle()
                        : null;
            }
            if ((dirtyFlags & 0x22L) != 0) {
                    itemFgUrl = settableValue != null
                        ? settableValue.getFgUrl()
                        : null;
            }

        if ((dirtyFlags & 0x20L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            // The button's click goes through clickDebounce with a 0L argument, while the root
            // gets a plain click listener.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, this.mCallback19, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(this.mCallback18);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingGetValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, false);
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases send the same position and item; only the view id passed to the handler tells
        // the root (source 1) from the play button (source 2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
                // position
                int position = mPosition;
                // clickClick != null
                boolean clickClickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick clickClick = mClick;

                // With no handler set the click is dropped; the item passed on may be null.
                clickClickJavaLangObjectNull = (clickClick) != (null);
                if (clickClickJavaLangObjectNull) {
                    clickClick.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
                // position
                int position = mPosition;
                // clickClick != null
                boolean clickClickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick clickClick = mClick;

                clickClickJavaLangObjectNull = (clickClick) != (null);
                if (clickClickJavaLangObjectNull) {
                    clickClick.onClick(position, com.bytedance.auto.lite20.main.R.id.btn_play_here, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmMusic.isCardPlaying
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): vmMusic
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
