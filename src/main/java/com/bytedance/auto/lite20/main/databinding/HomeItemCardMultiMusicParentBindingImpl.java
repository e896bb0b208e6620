/*
 * Implements the multi-music parent binding with a dirty bit mask and one observed LiveData slot.
 * Setting the item or the view model stores it, ORs in a bit and requests a rebind, while position
 * and click are only stored. executeBindings snapshots and clears the mask, then recomputes only
 * the groups whose bits are set. Those groups are the play state from vmMusic.isCardPlaying(), the
 * cover, title and content description from the item, and the hover listener after a full
 * invalidation. When the observed LiveData reports a change, onFieldChange marks its bit so the
 * next pass refreshes the play button.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardMultiMusicParentBindingImpl extends HomeItemCardMultiMusicParentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list gets an id-only slot, index 4; indices 0 to 3 are the root, cover, title
        // and play button, whose binding tags the constructor clears.
        sViewsWithIds.put(R.id.rv_group_content, 4);
    }
    /**
     * Bits: 0x1 play-state LiveData changed, 0x2 item, 0x8 view model, 0x20 full invalidation; the
     * constructor's invalidateAll overwrites the initial -1 with 0x20.
     */
    private long mDirtyFlags = -1L;
    public HomeItemCardMultiMusicParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCardMultiMusicParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 reserves one observable slot, index 0, which holds the isCardPlaying
        // LiveData.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnPlayHere.setTag(null);
        this.ivGroupBg.setTag(null);
        this.tvGroupTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        else if (BR.vmMusic == variableId) {
            setVmMusic((com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel) variable);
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
        // No dirty bit and no rebind, because no view in this layout depends on the position.
        this.mPosition = Position;
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        // Likewise only stored; this layout wires no click listener from it.
        this.mClick = Click;
    }
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmMusic);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other id is ignored and returns false.
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true tells the base class
        // that a rebind is needed.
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
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue = null;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVmItemTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        boolean vmMusicIsCardPlayingGetValueJavaLangBooleanBoolean = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl = null;

        // 0x29 covers a full invalidation, a view-model change or a LiveData change; any of them
        // re-reads the LiveData and re-registers it, so swapping view models moves observation to
        // the new LiveData and a null one drops it.
        if ((dirtyFlags & 0x29L) != 0) {



                // read vmMusic.isCardPlaying()
                vmMusicIsCardPlaying = ((vmMusic) != null) ? vmMusic.isCardPlaying() : null;
            updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                // read vmMusic.isCardPlaying().getValue()
                androidXDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue = (vmMusicIsCardPlaying != null) ? vmMusicIsCardPlaying.getValue() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(vmMusic.isCardPlaying().getValue())
                vmMusicIsCardPlayingGetValueJavaLangBooleanBoolean = androidx.databinding.ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxVmMusicIsCardPlayingGetValue);
        }
        // 0x22 covers a full invalidation or an item change; a null item gives a null title and a
        // null URL to the adapters.
        if ((dirtyFlags & 0x22L) != 0) {


                // read item.getTitle()
                androidXDatabindingViewDataBindingSafeUnboxVmItemTitle = (item != null) ? item.getTitle() : null;
                // read item.getFgUrl()
                androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl = (item != null) ? item.getFgUrl() : null;
        }
        // Depends on no variable, so it runs only after a full invalidation; 0x8 from setVmMusic
        // alone does not reach it.
        if ((dirtyFlags & 0x20L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
        }
        // Example: with vmMusic null, the LiveData and its value are null, safeUnbox yields false,
        // and the button is set to not playing.
        if ((dirtyFlags & 0x29L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingGetValueJavaLangBooleanBoolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivGroupBg, androidXDatabindingViewDataBindingSafeUnboxVmItemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitle, androidXDatabindingViewDataBindingSafeUnboxVmItemTitle);
            // The content description is applied only on SDK 4 and above, and reuses the title so
            // the root carries the same text.
            if(getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxVmItemTitle);
            }
        }
    }
}
