/*
 * Binds a card of a play button, a gradient background view, a foreground image and a recycler
 * view to a Card item and a MusicCardViewModel. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. The view model's isCardPlaying LiveData is
 * watched as local field 0, so a change to it comes back through onFieldChange, sets its own bit
 * and re-applies the play state. Position and click are stored, but no view here reads them.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardSodaMultiMusicParentBindingImpl extends HomeItemCardSodaMultiMusicParentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and the two views below have ids but no binding
        // expressions, so they are found by id rather than by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 3 and 4 are their slots in the bindings array, after the tagged views in
        // slots 0 to 2.
        sViewsWithIds.put(R.id.gbv, 3);
        sViewsWithIds.put(R.id.rv_group_content, 4);
    }

    public HomeItemCardSodaMultiMusicParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 5 views, which the private constructor casts
        // into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCardSodaMultiMusicParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for vmMusic.isCardPlaying.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[2]
            , (com.bytedance.auto.lite.base.ui.widget.gradient.GradientBackgroundView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the tagged views that have expressions get their tags cleared; the two views found
        // by id need no change.
        this.btnPlayHere.setTag(null);
        this.ivFg.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit and lies in both masks used by executeBindings (0x22
                // and 0x29), so the next pass refreshes every bound view.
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
        // Any id not handled below leaves variableSet false, which tells the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes an Integer, so a null value here throws NullPointerException.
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
            // Bit 0x2 falls only in mask 0x22, so a new item re-reads fgUrl and title while the
            // play button is left alone (0x2 & 0x29 is 0).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the value only; no bit is set and no rebind is requested, since no view reads the
     * position.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x29, so a new view model re-registers its isCardPlaying
            // LiveData and refreshes the play state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vmMusic);
        super.requestRebind();
    }
    /**
     * Stores the listener only, with no rebind, because this layout attaches no click handler.
     */
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isCardPlaying LiveData registered in executeBindings; a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only whole-object change notices (BR._all) mark bit 0x1; any other field id is ignored
        // and yields false.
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
            // Copying and clearing together under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.String itemTitle = null;
        java.lang.String itemFgUrlString = null;
        boolean vmMusicIsCardPlayingColtnew = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        java.lang.Boolean vmMusicIsCardPlayingValue = null;

        if ((dirtyFlags & 0x22L) != 0) {



                // With a null item, title and URL both stay null and are still passed to the views
                // below.
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrlString = item.getFgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (vmMusic != null) {
                    // read vmMusic.isCardPlaying
                    vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                }
                // This runs even when vmMusic is null, so switching to a null model drops the old
                // LiveData registration.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                // A missing LiveData or an unset value stays null, and safeUnbox then turns it
                // into false.
                if (vmMusicIsCardPlaying != null) {
                    // read vmMusic.isCardPlaying.getValue()
                    vmMusicIsCardPlayingValue = vmMusicIsCardPlaying.getValue();
                }


                // read safeUnbox(vmMusic.isCardPlaying.getValue())
                vmMusicIsCardPlayingColtnew = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlayingValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Runs when the LiveData, the view model or everything changed; for example, bit 0x1
            // alone gives 0x1 & 0x29, which is nonzero.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, vmMusicIsCardPlayingColtnew);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg, itemFgUrlString, null, null, null, null, 0, 0, false);

            // The content description is only set on SDK level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmMusic.isCardPlaying
        flag 1 (0x2L): item
        flag 3 (0x8L): vmMusic
        flag 5 (0x20L): null
    flag mapping end*/
}
