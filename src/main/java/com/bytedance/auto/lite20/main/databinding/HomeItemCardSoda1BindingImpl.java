/*
 * Binds a Soda music card with two click targets: the whole card (vRoot) and the play button.
 * Setters store the card, view model, position and click handler, set a dirty bit and request a
 * rebind. executeBindings takes the bits under the lock and refreshes the title, subtitle, images
 * and play state whose inputs changed. On a full invalidation it also wires the hover, debounce
 * and click listeners. The play state follows the view model's isCardPlaying LiveData through
 * observable slot 0. Clicks come back through _internalCallbackOnClick, which reads the current
 * item, position and handler at that moment and forwards them to ItemClick with the id of the
 * tapped view.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Serves as the Listener passed to both click callback objects created in the constructor;
 * _internalCallbackOnClick is the method it supplies.
 */
public class HomeItemCardSoda1BindingImpl extends HomeItemCardSoda1Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.gl_fg_center_h, 8);
        sViewsWithIds.put(R.id.gl_fg_center_v, 9);
        sViewsWithIds.put(R.id.cv_fg_1, 10);
        sViewsWithIds.put(R.id.cv_fg_2, 11);
    }
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    /**
     * mCallback26 (source id 1) serves vRoot and mCallback27 (source id 2) serves btnPlayHere.
     * Both are created once and reused across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public HomeItemCardSoda1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSoda1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isCardPlaying.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // These seven views were found by tag during mapping; the tags are cleared once the fields
        // hold them.
        this.btnPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivFg1.setTag(null);
        this.ivFg2.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        // This callback and mCallback27 just above must exist before invalidateAll queues the
        // first bind that attaches them. Ids 1 and 2 are the cases _internalCallbackOnClick
        // handles.
        mCallback26 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask executeBindings tests, so the first pass sets the
                // listeners as well as the data.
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

    /**
     * Returns false for variable ids outside this layout. A null position would fail when the cast
     * unboxes it.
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
     * Bit 0x2 falls only in mask 0x22, so a new card reloads the texts, images and description.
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
     * Bit 0x4 is in none of the masks executeBindings tests, so the rebind it requests changes no
     * view. The click callback reads mPosition when it fires, so the new value still reaches
     * ItemClick.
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
     * Bit 0x8 is in mask 0x29, so a new view model re-reads isCardPlaying and rebinds the LiveData
     * observer.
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
     * Likewise, 0x10 appears in no tested mask. The new handler takes effect because the callbacks
     * read mClick at click time, not at bind time.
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
        switch (localFieldId) {
            case 0 :
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id a LiveData change carries, marks bit 0x1 and returns true, which
     * schedules the rebind.
     */
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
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
        // Takes and clears the flags under the lock, so a setter running during this pass sets
        // bits for a following pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.Boolean vmMusicIsCardPlayingGetValue = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        java.lang.String itemBgUrl = null;

        // Example: a LiveData update leaves dirtyFlags at 0x1. 0x1 & 0x29 is nonzero and 0x1 &
        // 0x22 is zero, so only the play button is updated.
        if ((dirtyFlags & 0x29L) != 0) {



                if (vmMusic != null) {
                    // read vmMusic.isCardPlaying()
                    vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                }
                // Registering a null LiveData removes the observer of a replaced view model; slot
                // 0 is case 0 in onFieldChange.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                if (vmMusicIsCardPlaying != null) {
                    // read vmMusic.isCardPlaying().getValue()
                    vmMusicIsCardPlayingGetValue = vmMusicIsCardPlaying.getValue();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // item is checked before each getter. With no card, all four strings stay null,
                // which clears the two texts and passes null URLs to bindImageUrl.
                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }


                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }


                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                }


                if (item != null) {
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A missing view model, a missing LiveData or a missing value unboxes to false.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingGetValue));
        }
        // Runs only on a full invalidation, so the listeners are attached once and stay in place
        // while data changes rebind the rest.
        if ((dirtyFlags & 0x20L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            // The play button's click goes through clickDebounce with callback 2, while the card
            // root below gets callback 1 directly through setOnClickListener.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, this.mCallback27, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(this.mCallback26);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
            // Both foreground image views load the same fgUrl.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg1, itemFgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg2, itemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // Compares against API level 4, the first level with content descriptions.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    /**
     * Routes a click by source id. Fields are copied to locals first, so the handler sees one
     * consistent item, position and handler even if setters run on another thread. A null click
     * handler makes the click do nothing, while a null item is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Example: tapping the play button arrives as source 2 and calls
            // click.onClick(position, R.id.btn_play_here, item).
            case 2: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
                // position
                int position = mPosition;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.btn_play_here, item);
                }
                break;
            }
            // Source 1 is the card root. The same handler receives R.id.v_root, so it can tell the
            // two targets apart.
            case 1: {
                // localize variables for thread safety
                // item
                com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
                // position
                int position = mPosition;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, item);
                }
                break;
            }
        }
    }
}
