/*
 * Binds a disk-style audio card by keeping four bound variables: a card item, its position, a
 * music view model and a click handler. Setters and the LiveData observer only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. Card fields feed two images, three texts and the root's
 * content description, while the view model's playing LiveData drives the play button. Three click
 * listeners share one callback, which passes the position, a view id and the item to the click
 * handler.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardAudioDiskBindingImpl extends HomeItemCardAudioDiskBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 8 to 10, after the
        // expression-bound views at 0 to 7, so mapBindings can fill them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 8);
        sViewsWithIds.put(R.id.iv_disk, 9);
        sViewsWithIds.put(R.id.cv_fg, 10);
    }
    // listeners
    private final android.view.View.OnClickListener playHereClickListener;
    private final android.view.View.OnClickListener quotationClickListener;
    private final android.view.View.OnClickListener rootClickListener;

    public HomeItemCardAudioDiskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array, one slot for each
        // index 0 to 10 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioDiskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the isCardPlaying LiveData, is watched
        // under local field id 0. The casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find the bound views, so they are not left on
        // the views.
        this.btnPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivCardFg.setTag(null);
        this.ivQuotationMark.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Ties this binding to the root view so a later lookup from that view returns this object.
        setRootTag(root);
        // listeners
        playHereClickListener = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        // The source ids 2, 3 and 1 given to these listeners are the cases
        // _internalCallbackOnClick switches on, so changing one means changing both.
        quotationClickListener = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 3);
        rootClickListener = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which has no variable behind it. The masks 0x22 and 0x29 both
                // include it, so a full invalidate redoes the item views, the play state and the
                // one-time listener setup.
                mDirtyFlags = 0x20L;
        }
        // requestRebind schedules executeBindings; it does not bind right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, for example from a setter whose rebind has not run yet, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for ids this layout does not
     * declare. For position, a null value throws NullPointerException on unboxing, and a
     * non-Integer value throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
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

    /**
     * Stores the item, sets bit 0x2 under the lock, notifies BR.item listeners and schedules a
     * rebind. Bit 0x2 selects the image and text updates in executeBindings.
     */
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * No view in executeBindings depends on bit 0x4; the position is read only when a click
     * arrives.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 makes executeBindings read isCardPlaying from the new model and move the LiveData
     * registration to it.
     */
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmMusic);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives no view; the handler is read only at click time.
     */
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
        // Local field 0 is the isCardPlaying LiveData registered in executeBindings; other ids are
        // not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // LiveData updates arrive as BR._all. Setting bit 0x1 and returning true makes the
        // framework schedule a rebind, and any other field id is ignored.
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
        // Copying and clearing the flags under the lock means a change made during this pass sets
        // a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFgUrlDark = null;
        java.lang.String itemTitle = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        boolean vmMusicIsCardPlayingSafeUnbox = false;
        java.lang.String itemSubtitle = null;
        java.lang.String itemBgUrl = null;
        java.lang.String itemDesc = null;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        java.lang.Boolean vmMusicIsCardPlayingGetValue = null;

        // 0x22 is the item bit 0x2 or the initial bit 0x20. When item is null, all five strings
        // stay null, so the images and texts are bound with null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (item != null) {
                    itemFgUrlDark = item.getFgUrlDark();
                    itemTitle = item.getTitle();
                    itemSubtitle = item.getSubtitle();
                    itemBgUrl = item.getBgUrl();
                    itemDesc = item.getDesc();
                }
        }
        // 0x29 covers a LiveData change (0x1), a replaced view model (0x8) or the initial pass
        // (0x20).
        if ((dirtyFlags & 0x29L) != 0) {


                if (vmMusic != null) {
                    // read vmMusic.isCardPlaying()
                    vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                }
            // This runs even when the LiveData is null, so replacing the model with null drops the
            // observer on the old LiveData, and a new model moves the observer to its own
            // LiveData.
            updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                // A null model, a null LiveData or a null value all end as false after safeUnbox,
                // so the button shows the not-playing state.
                if (vmMusicIsCardPlaying != null) {
                    // read vmMusic.isCardPlaying().getValue()
                    vmMusicIsCardPlayingGetValue = vmMusicIsCardPlaying.getValue();
                }


                // read safeUnbox(vmMusic.isCardPlaying().getValue())
                vmMusicIsCardPlayingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingGetValue);
        }
        // Runs only on the initial pass: hover listeners, click wiring and the pressed-alpha
        // effect do not depend on any variable, so later passes skip them.
        if ((dirtyFlags & 0x20L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));;
            BindingAdapterKt.clickDebounce(this.btnPlayHere, playHereClickListener, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.ivQuotationMark, this.ivQuotationMark.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));;
            BindingAdapterKt.clickDebounce(this.ivQuotationMark, quotationClickListener, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));;
            // The root gets a plain click listener, while the two inner views go through
            // clickDebounce.
            this.vRoot.setOnClickListener(rootClickListener);

            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, java.lang.Boolean.valueOf(true));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: setting a model whose LiveData holds true sets bit 0x8, 0x29 matches, and
            // setPlayState gets true.
            BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingSafeUnbox);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
            BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrlDark, null, null, null, null, 0, 0, false);
            TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);

            // Guards against platform levels below 4, where View.setContentDescription is not
            // available; the title also serves as the root's spoken label.
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // Fields are copied into locals so one click works on a single snapshot even if setters
        // run meanwhile. A click with no handler set does nothing.
        int position = mPosition;
        boolean javaLangObjectNull = false;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;



        // sourceId is the id given to each listener in the constructor: 1 for the root, 2 for the
        // play button, 3 for the quotation mark.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                item = mItem;
                position = mPosition;
                javaLangObjectNull = (click) != (null);
                click = mClick;



                if (javaLangObjectNull) {
                    // The item may be null here; it is passed on as it is.
                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.btn_play_here, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                item = mItem;
                position = mPosition;
                javaLangObjectNull = (click) != (null);
                click = mClick;



                if (javaLangObjectNull) {
                    // The quotation mark reports the play button's view id, so the handler gets
                    // the same arguments for both clicks.
                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.btn_play_here, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                item = mItem;
                position = mPosition;
                javaLangObjectNull = (click) != (null);
                click = mClick;



                if (javaLangObjectNull) {
                    // A root click reports v_root together with the current position and item.
                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmMusic.isCardPlaying()
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): vmMusic
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
