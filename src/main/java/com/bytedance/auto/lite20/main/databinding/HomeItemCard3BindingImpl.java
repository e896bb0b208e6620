/*
 * Keeps a music card's views in step with a Card item and a MusicCardViewModel. Setters record
 * what changed as bits in mDirtyFlags (0x1 playing LiveData, 0x2 item, 0x4 position, 0x8 view
 * model, 0x10 click, 0x20 everything) and request a rebind. executeBindings then clears those bits
 * and updates only the views whose inputs changed. The isCardPlaying LiveData is observed in slot
 * 0, so each emission drives the play button's state. Taps on the root and on the play button
 * reach _internalCallbackOnClick, which forwards the current item and position to the ItemClick.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * As the Listener, this object receives the callbacks of both click wrappers, which are told apart
 * by the ids 1 and 2 given to them in the constructor.
 */
public class HomeItemCard3BindingImpl extends HomeItemCard3Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_bg has an id but no binding expression, so it is found by id and stored after the
        // bound views, in slot 5.
        sViewsWithIds.put(R.id.cv_bg, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback42;
    /**
     * In executeBindings, mCallback41 (id 1) is attached to the root and mCallback42 (id 2) to the
     * play button.
     */
    private final android.view.View.OnClickListener mCallback41;

    public HomeItemCard3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array: the root at 0, the bound views by their tags at 1
        // to 4, and cv_bg at 5; the 1 passed on reserves the single observed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemCard3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // to this binding, so a later bind call on it returns this same object.
        this.btnPlayHere.setTag(null);
        this.ivCardFg.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer, so mDirtyFlags starts at 0x20 rather than all ones,
        // and the first executeBindings installs the listeners and binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x20 is part of every mask that executeBindings
                // tests, so this one bit makes each section run.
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
        // Returns false for an id that this layout does not declare, and the variable is not
        // applied.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes, so a null value for position throws NullPointerException.
            setPosition((int) variable);
        }
        else if (BR.vmMusic == variableId) {
            setVmMusic((com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        // executeBindings updates no view for 0x10; the click handlers read mClick when tapped, so
        // a new ItemClick applies from the next tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only the click handlers use mPosition, so 0x4 changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            // 0x8 makes the next pass re-read isCardPlaying and move the LiveData observation from
            // the old view model to the new one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmMusic);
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
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // A LiveData emission arrives as BR._all; setting 0x1 and returning true makes the base
        // class schedule a rebind that refreshes the play state.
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
            // Because the flags are read and cleared under the lock, a setter that runs during
            // this pass sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubtitle = null;
        java.lang.String itemFgUrl = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean vmMusicIsCardPlayingJavaLangBooleanTrue = null;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        boolean vmMusicIsCardPlayingJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        java.lang.Boolean vmMusicIsCardPlaying1 = null;

        // 0x2f covers 0x1, 0x2, 0x4, 0x8 and 0x20; values are read from vmMusic and item only
        // inside this block.
        if ((dirtyFlags & 0x2fL) != 0) {



                // Entered when the LiveData emitted (0x1), vmMusic was replaced (0x8) or
                // everything was invalidated (0x20).
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vmMusic != null) {
                        // read vmMusic.isCardPlaying()
                        vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                    }
                    // Called even when vmMusic is null, so the observer on a previous model's
                    // LiveData is dropped and that model no longer triggers rebinds.
                    updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                    // A null LiveData, or one with no value yet, leaves this null, and safeUnbox
                    // turns null into false; with no view model, for example, the button gets
                    // Boolean.FALSE.
                    if (vmMusicIsCardPlaying != null) {
                        // read vmMusic.isCardPlaying().getValue()
                        vmMusicIsCardPlaying1 = vmMusicIsCardPlaying.getValue();
                    }


                    // read safeUnbox(vmMusic.isCardPlaying().getValue())
                    vmMusicIsCardPlayingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlaying1);
                    // read safeUnbox(vmMusic.isCardPlaying().getValue()) ? true : false
                    vmMusicIsCardPlayingJavaLangBooleanTrue = (vmMusicIsCardPlayingJavaLangBooleanFalse) ? java.lang.Boolean.valueOf(true) : java.lang.Boolean.valueOf(false);
                }
                // Entered on an item change (0x2) or full invalidation (0x20); a null item leaves
                // all three strings null, so the texts are set empty and bindImageUrl gets a null
                // url.
                if ((dirtyFlags & 0x22L) != 0) {



                        if (item != null) {
                            // read item.getSubtitle()
                            itemSubtitle = item.getSubtitle();
                            // read item.getFgUrl()
                            itemFgUrl = item.getFgUrl();
                            // read item.getTitle()
                            itemTitle = item.getTitle();
                        }
                }
        }
        // 0x29 lies inside 0x2f, so the value computed above is always Boolean.TRUE or
        // Boolean.FALSE here, never null.
        if ((dirtyFlags & 0x29L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingJavaLangBooleanTrue);
        }
        // Only full invalidation sets 0x20, so the hover handling, the click listeners and the
        // root's selector are installed once, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            // The play button's taps go through clickDebounce with callback id 2, while the root
            // uses a plain listener with id 1.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, mCallback42, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback41);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setListItemSelector(this.vRoot, null, null, null, null, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // The title also becomes the root's content description, applied when the build SDK
            // level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the root and id 2 from the play button; both forward the same position
        // and item and differ only in the view id they pass.
        switch(sourceId) {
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

                    // Values are read at tap time: after setPosition(3), even before a rebind, a
                    // tap reports position 3.
                    click.onClick(position, R.id.v_root, item);
                }
                break;
            }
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

                    // Passing R.id.btn_play_here lets the same ItemClick tell a play tap from a
                    // tap on the card body.
                    click.onClick(position, R.id.btn_play_here, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
