/*
 * Binds a single-music card. It pushes the card's background and foreground image URLs and its
 * title into the views, and keeps the play button in step with the view model's isCardPlaying
 * LiveData. It also sets up hover and pressed-alpha behaviour once. Setters record which inputs
 * changed as bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits under the lock and reapplies only the views whose inputs changed. The LiveData is
 * observed through local field slot 0, so a new value marks its bit in onFieldChange and leads to
 * another executeBindings pass.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardSingleMusicBindingImpl extends HomeItemCardSingleMusicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_content_container, 4);
        sViewsWithIds.put(R.id.cv_bg, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_subtitle, 7);
        sViewsWithIds.put(R.id.gl_cover_top, 8);
        sViewsWithIds.put(R.id.gl_cover_bottom, 9);
        sViewsWithIds.put(R.id.iv_disk, 10);
        sViewsWithIds.put(R.id.cv_cover, 11);
        sViewsWithIds.put(R.id.iv_cover, 12);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeItemCardSingleMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13 slots, and the private constructor then casts them into the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSingleMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for isCardPlaying.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These four views were located by their tags during mapping; the tags are cleared once
        // the references are held.
        this.btnPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivFg.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so a fresh binding shows its data on the next frame without
        // an explicit executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask executeBindings tests, so one pass refreshes the
                // play state, the images, the description and the one-time listeners.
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
     * Dispatches by BR id and returns false for ids this layout does not declare. A position value
     * must be a non-null Integer, because the cast unboxes it.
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
     * Bit 0x2 matches only the item mask 0x22, so a new card reloads the images and description
     * without re-reading the play state.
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
     * Bit 0x8 falls in mask 0x29, so swapping the view model re-reads isCardPlaying and moves the
     * LiveData observer to the new one.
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
     * No expression in executeBindings reads position or click, so these two setters only store
     * the value; they neither mark a dirty bit nor request a rebind.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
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
     * Only a whole-object change (BR._all), which is the id a LiveData change carries, sets bit
     * 0x1. Returning true asks the base class to schedule a rebind.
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
        // Copies and clears the flags under the lock. A setter running during this pass then sets
        // fresh bits for another pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.Boolean vmMusicIsCardPlayingGetValue = null;
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrl = null;
        java.lang.String itemBgUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;

        // Example: after setVmMusic alone, dirtyFlags is 0x8. 0x8 & 0x29 is nonzero while 0x8 &
        // 0x22 is zero, so only the play state is refreshed.
        if ((dirtyFlags & 0x29L) != 0) {



                if (vmMusic != null) {
                    // read vmMusic.isCardPlaying()
                    vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                }
                // Registers even when vmMusicIsCardPlaying is null, which drops the observer of a
                // previous view model; slot 0 matches case 0 in onFieldChange.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                if (vmMusicIsCardPlaying != null) {
                    // read vmMusic.isCardPlaying().getValue()
                    vmMusicIsCardPlayingGetValue = vmMusicIsCardPlaying.getValue();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // safeUnbox turns a null value into false, so with no view model, no LiveData or no
            // value yet, the button shows not playing.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingGetValue));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg, itemFgUrl, null, null, null, null, 0, 0, false);
            // Compares against API level 4, the first level that offers content descriptions.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Only a full invalidation reaches this block, so the hover listener and the pressed-alpha
        // effect are set once per invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
}
