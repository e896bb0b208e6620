/*
 * Binds one music card in a list: a Card's title, subtitle and image URLs fill two text views and
 * three image views, the view model's isCardPlaying LiveData sets the play button's state, and
 * taps on the card or its play button go to an ItemClick. Each setter stores its value, sets one
 * bit in mDirtyFlags under the lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose flag group is set. Click callbacks read item,
 * position and click when the tap happens, so the latest values are used.
 */
package com.bytedance.variants.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.variants.BR;
import com.bytedance.variants.R;
import com.bytedance.variants.generated.callback.OnClickListener;

/**
 * Implements the OnClickListener.Listener callback, so both click listeners route taps into
 * _internalCallbackOnClick with their source id.
 */
public class HomeItemCardSoda1BindingImpl extends HomeItemCardSoda1Binding implements com.bytedance.variants.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are found by resource ID and put in slots 7 to 11 of the
        // bindings array; tagged views fill slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.gl_fg_center_h, 8);
        sViewsWithIds.put(R.id.gl_fg_center_v, 9);
        sViewsWithIds.put(R.id.cv_fg_1, 10);
        sViewsWithIds.put(R.id.cv_fg_2, 11);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 is built with source id 1 for the card root and mCallback3 with source id 2 for
     * the play button; _internalCallbackOnClick switches on these ids.
     */
    private final View.OnClickListener mCallback3;

    public HomeItemCardSoda1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 12-slot array that the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSoda1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the isCardPlaying LiveData, which executeBindings
        // registers as local field 0. The slot order in the casts must match sViewsWithIds and the
        // layout tags.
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
        // The tags only served to find these views during mapping, so they are cleared afterwards.
        this.btnPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivFg1.setTag(null);
        this.ivFg2.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Ties the root view to this binding so that a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full refresh, because each group tested in
                // executeBindings includes it: 0x22 & 0x20, 0x29 & 0x20 and 0x20 & 0x20 are all
                // non-zero. The field starts with every bit set, and this call narrows it to 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed into setPosition's int, so passing null for position throws a
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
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
    /**
     * Bit 0x4 is in no mask that executeBindings tests, so a new position changes no view; it only
     * changes what the click callbacks pass on.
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
     * Bit 0x8 is part of mask 0x29, so a new view model makes executeBindings fetch its
     * isCardPlaying LiveData again and move the observer to it.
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
     * Bit 0x10, like position's bit, changes no view; the new ItemClick is only read when a tap
     * happens.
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
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, …) in
                // executeBindings.
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class
        // to schedule a rebind.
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
            // Copy and clear under the lock: a setter that runs during binding sets its bit again
            // and causes one more pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.String ItemTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue = false;
        java.lang.String ItemSubtitle = null;
        java.lang.Boolean vmMusicIsCardPlayingGetValue = null;
        java.lang.String ItemFgUrl = null;
        java.lang.String ItemBgUrl = null;

        // Mask 0x22 covers a new item (0x2) or a full refresh (0x20).
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null item the four strings stay null, and the views below are bound with
                // null text and null URLs.
                if (item != null) {
                    // read item.title
                    ItemTitle = item.getTitle();
                    // read item.subtitle
                    ItemSubtitle = item.getSubtitle();
                    // read item.fgUrl
                    ItemFgUrl = item.getFgUrl();
                    // read item.bgUrl
                    ItemBgUrl = item.getBgUrl();
                }
        }
        // Mask 0x29 covers a LiveData update (0x1), a new view model (0x8) or a full refresh
        // (0x20).
        if ((dirtyFlags & 0x29L) != 0) {



                // read vmMusic.isCardPlaying()
                vmMusicIsCardPlaying = (vmMusic != null) ? vmMusic.isCardPlaying() : null;
                // Moves the observer to the current LiveData; with no view model this passes null
                // and drops the registration.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                // read vmMusic.isCardPlaying().getValue()
                vmMusicIsCardPlayingGetValue = (vmMusicIsCardPlaying != null) ? vmMusicIsCardPlaying.getValue() : null;
            // read androidx.databinding.ViewDataBinding.safeUnbox(vmMusic.isCardPlaying().getValue())
            androidxDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
            // button gets false.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, androidxDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue);
        }
        // Only invalidateAll sets 0x20, so hover, click and pressed handling are attached once per
        // full refresh and not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapterKt.setOnHoverListener(this.btnPlayHere, btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            BindingAdapterKt.clickDebounce(this.btnPlayHere, this.mCallback3, 0);
            BindingAdapterKt.setOnHoverListener(this.vRoot, vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(this.mCallback2);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            BindingAdapterKt.bindImageUrl(this.ivCardBg, ItemBgUrl, null, null, null, null, 0, 0, false);
            BindingAdapterKt.bindImageUrl(this.ivFg1, ItemFgUrl, null, null, null, null, 0, 0, false);
            // Both foreground image views load the same fgUrl.
            BindingAdapterKt.bindImageUrl(this.ivFg2, ItemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, ItemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ItemTitle);
            // The title doubles as the card's content description, set only when the SDK level is
            // 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(ItemTitle);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Source id 2 is the play button and 1 is the card root; in both cases a null ItemClick
        // means the tap is dropped.
        switch(sourceId) {
            case 2: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // The clicked view's ID is passed so that one ItemClick can tell a play-button
                    // tap from a card tap for the same position and item.
                    click.onClick(position, R.id.btn_play_here, item);
                }
                break;
            }
            case 1: {
                // null check
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(position, R.id.v_root, item);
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
