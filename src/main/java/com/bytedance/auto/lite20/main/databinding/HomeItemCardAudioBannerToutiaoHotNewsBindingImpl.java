/*
 * Implements the banner card holder. Each setter stores a variable, sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later pushes only the changed values into the views. The
 * bits are 0x1 for the playing-state LiveData, 0x2 for the item, 0x4 for the position, 0x8 for the
 * music view model, 0x10 for the click handler and 0x20 for a full refresh. Root and play-button
 * clicks both go through _internalCallbackOnClick, which reads the item, position and click
 * handler at click time.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardAudioBannerToutiaoHotNewsBindingImpl extends HomeItemCardAudioBannerToutiaoHotNewsBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots 4 to 18 of the bindings
     * array, while slots 0 to 3 hold the root and the three views that executeBindings writes to.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_content_container, 4);
        sViewsWithIds.put(R.id.cv_bg, 5);
        sViewsWithIds.put(R.id.gl_ver_left_start1, 6);
        sViewsWithIds.put(R.id.gl_ver_left_start2, 7);
        sViewsWithIds.put(R.id.gl_hor_top_start1, 8);
        sViewsWithIds.put(R.id.gl_hor_top_start2, 9);
        sViewsWithIds.put(R.id.gl_hor_bottom_start1, 10);
        sViewsWithIds.put(R.id.gl_hor_bottom_start2, 11);
        sViewsWithIds.put(R.id.gl_ver_right_start1, 12);
        sViewsWithIds.put(R.id.gl_ver_right_start2, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.rv_group_content, 15);
        sViewsWithIds.put(R.id.status_fail_view, 16);
        sViewsWithIds.put(R.id.iv_bg, 17);
        sViewsWithIds.put(R.id.tv_tip_title, 18);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * 19 is the size of the bindings array, slots 0 to 18, that mapBindings fills from the root
     * view.
     */
    public HomeItemCardAudioBannerToutiaoHotNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioBannerToutiaoHotNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which is used for the playing-state
        // LiveData.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the four views written by bindings, and setRootTag then links the
        // root view back to this holder.
        this.btnToutiaoNewsPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivDouyinMusicMark.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags. 0x20 alone runs every block in executeBindings
        // because it is part of the 0x3f, 0x29 and 0x22 masks. On construction this also
        // overwrites the all-ones field initializer.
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

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A position value must be a non-null Integer, because it is unboxed.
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
     * Each setter stores the value first and then sets its bit under the lock, so a pass that
     * starts afterward sees both. For example, setClick sets 0x10, which lies in 0x3f but in
     * neither 0x29 nor 0x22, so it redraws nothing; the new handler is read only when a click
     * arrives, and the same holds for position's 0x4.
     */
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is within 0x29, so a new view model re-reads isCardPlaying, moves the slot-0
     * registration to that LiveData and redraws the play state.
     */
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
                return onChangeVmMusicIsCardPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true lets the base class
        // schedule the rebind.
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
        // Copies and clears the flags under the lock, so setters that run during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;
        boolean vmMusicIsCardPlayingValue = false;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.String itemBgUrl = null;
        java.lang.String itemFgUrl = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The mask 0x29 is 0x20 (full refresh) plus 0x8 (view model) plus 0x1 (LiveData
            // value). With a null view model, null is registered in slot 0, which stops watching
            // any earlier LiveData, and safeUnbox turns the missing value into false.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vmMusic != null) {
                        // read vmMusic.isCardPlaying
                        vmMusicIsCardPlaying = vmMusic.isCardPlaying();
                    }
                    updateLiveDataRegistration(0, vmMusicIsCardPlaying);


                    // read vmMusic.isCardPlaying.getValue()
                    vmMusicIsCardPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlaying != null ? vmMusicIsCardPlaying.getValue() : null);
            }
            // The mask 0x22 is a full refresh plus an item change. With a null item both URLs stay
            // null, and the images are bound with null URLs.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (item != null) {
                        // read item.fgUrl
                        itemFgUrl = item.getFgUrl();
                        // read item.bgUrl
                        itemBgUrl = item.getBgUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnToutiaoNewsPlayHere, vmMusicIsCardPlayingValue);
        }
        // Hover handling, the click listeners and pressed alpha depend on no variable, so they are
        // set only on a full refresh (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnToutiaoNewsPlayHere, this.btnToutiaoNewsPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnToutiaoNewsPlayHere, mCallback14, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback13);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivDouyinMusicMark, itemFgUrl, null, null, null, null, 0, 0, false);
        }
    }
    /**
     * Reads mItem and mPosition once into locals, so the handler receives one consistent pair even
     * if a setter runs meanwhile. A null click handler makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;

        // sourceId is the id each listener was built with: 1 reports R.id.v_root and 2 reports the
        // play button's id, so one handler can tell the two clicks apart.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick click1 = mClick;

                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {

                    click1.onClick(position, R.id.v_root, item);
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.bytedance.auto.lite.base.ui.recycler.ItemClick click1 = mClick;

                clickJavaLangObjectNull = (click1) != (null);
                if (clickJavaLangObjectNull) {

                    click1.onClick(position, R.id.btn_toutiao_news_play_here, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
