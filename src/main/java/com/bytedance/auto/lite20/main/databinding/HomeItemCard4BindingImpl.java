/*
 * Binds a card that shows a logo image, a title and a play button to a Card item and a
 * MusicCardViewModel. Each setter ORs a bit into mDirtyFlags and asks for a rebind;
 * executeBindings snapshots and clears the bits and refreshes only the matching views. The view
 * model's isCardPlaying LiveData is watched in slot 0, and each emission sets bit 0x1 so the play
 * button's state follows it. Clicks on the root (id 1) and on the play button (id 2) reach
 * _internalCallbackOnClick, which passes the current position and item to the ItemClick.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Implementing Listener lets both click wrappers built in the constructor call back here with
 * their own ids.
 */
public class HomeItemCard4BindingImpl extends HomeItemCard4Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cv_bg is found only by its id, with no binding expression, and goes to slot 4 after the
        // bound views.
        sViewsWithIds.put(R.id.cv_bg, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public HomeItemCard4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: root at 0, logo at 1, play button at 2, title at 3 and
        // cv_bg at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCard4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the tags that served to locate the views; setRootTag then records this binding
        // on the root so bind on that view finds it again.
        this.btnPlayHere.setTag(null);
        this.ivCardLogo.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // The constructor body runs after the all-ones field initializer, so this leaves only 0x20
        // set before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask checked in executeBindings, so setting just this
                // bit makes the next pass run every section.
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
        // variableSet stays true only for the four ids this layout knows; any other id returns
        // false.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // Unboxing the cast means a null position variable throws NullPointerException.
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
        this.mClick = Click;
        synchronized(this) {
            // No view depends on 0x10; the handlers fetch mClick on each tap.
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
            // mPosition is read only by the click handlers, so this bit updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            // On the next pass the observer moves to the new model's isCardPlaying and the play
            // state is re-read.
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
        // Returning true after setting 0x1 tells the base class to schedule a rebind; ids other
        // than BR._all are ignored.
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
            // The snapshot and clear happen under the lock, so bits set by a setter during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFgUrl = null;
        java.lang.Boolean vmMusicIsCardPlayingJavaLangBooleanTrue = null;
        java.lang.String itemTitle = null;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        boolean vmMusicIsCardPlayingJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        java.lang.Boolean vmMusicIsCardPlaying1 = null;

        // Bits 0x1, 0x2, 0x4, 0x8 and 0x20; the item and view model are read only inside this
        // block.
        if ((dirtyFlags & 0x2fL) != 0) {



                // Runs for a LiveData emission (0x1), a new vmMusic (0x8) or full invalidation
                // (0x20).
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vmMusic != null) {
                        // read vmMusic.isCardPlaying()
                        vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                    }
                    // Runs even with a null LiveData, which unregisters the old model's observer
                    // so it stops setting 0x1.
                    updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                    // Without a LiveData or its value this stays null, and safeUnbox maps null to
                    // false, so the button shows Boolean.FALSE.
                    if (vmMusicIsCardPlaying != null) {
                        // read vmMusic.isCardPlaying().getValue()
                        vmMusicIsCardPlaying1 = vmMusicIsCardPlaying.getValue();
                    }


                    // read safeUnbox(vmMusic.isCardPlaying().getValue())
                    vmMusicIsCardPlayingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlaying1);
                    // read safeUnbox(vmMusic.isCardPlaying().getValue()) ? true : false
                    vmMusicIsCardPlayingJavaLangBooleanTrue = (vmMusicIsCardPlayingJavaLangBooleanFalse) ? java.lang.Boolean.valueOf(true) : java.lang.Boolean.valueOf(false);
                }
                // Runs for a new item (0x2) or full invalidation (0x20); with a null item, both
                // fgUrl and title stay null.
                if ((dirtyFlags & 0x22L) != 0) {



                        if (item != null) {
                            // read item.getFgUrl()
                            itemFgUrl = item.getFgUrl();
                            // read item.getTitle()
                            itemTitle = item.getTitle();
                        }
                }
        }
        // Because 0x29 is a subset of 0x2f, the state passed here was computed above and is never
        // null.
        if ((dirtyFlags & 0x29L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingJavaLangBooleanTrue);
        }
        // This block runs only on full invalidation, so hover handling, the listeners and the
        // root's pressed-alpha effect are set up once.
        if ((dirtyFlags & 0x20L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            // The play button's clicks go through clickDebounce with callback id 2; the root gets
            // callback id 1 through a plain setOnClickListener.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, mCallback21, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback20);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The logo image is loaded from the item's fgUrl.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // The title is copied to the root's content description when the build SDK level is 4
            // or higher.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 handles root taps and case 2 play-button taps; they send the same position and
        // item with different view ids.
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

                    // Fields are read when the tap happens, so a setItem or setPosition call that
                    // has not yet been rebound still reaches the listener; with a null click
                    // nothing happens.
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

                    // R.id.btn_play_here marks this as a play-button tap for the shared ItemClick.
                    click.onClick(position, R.id.btn_play_here, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
