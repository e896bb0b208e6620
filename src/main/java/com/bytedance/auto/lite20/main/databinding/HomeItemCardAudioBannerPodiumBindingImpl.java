/*
 * Binds one card layout of 21 views to four variables: a Card item, a music view model, a position
 * and an ItemClick. It redraws only the views whose inputs changed. Each setter, and the LiveData
 * observer, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and
 * clears those bits and runs only the blocks whose mask matches. Text and image views follow the
 * item, and the play button follows the view model's isCardPlaying LiveData. Click listeners are
 * installed only on a full invalidation. Clicks on the root, the play button and the
 * quotation-mark image all arrive in _internalCallbackOnClick, which forwards the current position
 * and item to the ItemClick.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Implements the click Listener interface so the three OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their numeric source ids.
 */
public class HomeItemCardAudioBannerPodiumBindingImpl extends HomeItemCardAudioBannerPodiumBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no bound expression to slots 10 through 20 of the bindings
        // array; slots 0 to 9 hold the ten views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 10);
        sViewsWithIds.put(R.id.gl_center_h, 11);
        sViewsWithIds.put(R.id.gl_prodium_start, 12);
        sViewsWithIds.put(R.id.gl_prodium_end, 13);
        sViewsWithIds.put(R.id.gl_prodium_first_top, 14);
        sViewsWithIds.put(R.id.gl_prodium_1st_bottom, 15);
        sViewsWithIds.put(R.id.gl_prodium_2nd_top, 16);
        sViewsWithIds.put(R.id.gl_prodium_2nd_bottom, 17);
        sViewsWithIds.put(R.id.cv_cover_2, 18);
        sViewsWithIds.put(R.id.cv_cover_3, 19);
        sViewsWithIds.put(R.id.cv_cover_1, 20);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree and fills an array of 21 slots, one past the highest
     * index used (20); the private constructor then casts each slot to its view type.
     */
    public HomeItemCardAudioBannerPodiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioBannerPodiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one field, the isCardPlaying LiveData,
        // which executeBindings registers as local field 0 and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (com.bytedance.auto.lite.style.widget.PlayStateBtn) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the bound views once mapBindings has read them.
        this.btnPlayHere.setTag(null);
        this.ivCardBg.setTag(null);
        this.ivCover1.setTag(null);
        this.ivCover2.setTag(null);
        this.ivCover3.setTag(null);
        this.ivQuotationMark.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // The listeners below carry source ids that pick a case in _internalCallbackOnClick: id 1
        // (mCallback4) goes on vRoot, id 2 (mCallback5) on btnPlayHere and id 3 (mCallback3) on
        // ivQuotationMark.
        setRootTag(root);
        // listeners
        mCallback4 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners exist, because the full pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 lies in every mask executeBindings tests, so this
                // one bit makes the next pass refresh texts, images, play state and listeners
                // alike.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether left by a setter or by the LiveData observer, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, telling the caller the
        // value was not taken.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.vmMusic == variableId) {
            setVmMusic((com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x22 mask, so a new item refreshes texts, images and
            // content description but not the play state or listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVmMusic(@Nullable com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel VmMusic) {
        this.mVmMusic = VmMusic;
        synchronized(this) {
            // Bit 0x4 lies in the 0x25 mask, so a new view model makes the next pass fetch and
            // re-register its isCardPlaying LiveData and recompute the play state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vmMusic);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x8 is tested by no block in executeBindings; position is read only when a click
            // arrives, so changing it redraws nothing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 also matches no block; the new ItemClick simply takes effect on the next
            // click.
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
    private boolean onChangeVmMusicIsCardPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VmMusicIsCardPlaying, int fieldId) {
        // Only BR._all marks bit 0x1, which lies in the 0x25 mask and so refreshes the play state
        // alone; returning true reports that a rebind is needed.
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every block below works from the same item and
        // view model.
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        com.bytedance.auto.lite20.main.advance.list.card.holder.basemusic.MusicCardViewModel vmMusic = mVmMusic;
        java.lang.String desc = null;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        boolean isBtnPlayHerePlaying = false;
        java.lang.String mediaCover1 = null;
        java.lang.String mediaCover2 = null;
        java.lang.String mediaCover3 = null;
        java.lang.String bgUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmMusicIsCardPlaying = null;

        // Worked case: after setItem alone, dirtyFlags is 0x2, and 0x2 & 0x22 is nonzero, so this
        // block reads the item; a null item leaves the four getter strings null.
        if ((dirtyFlags & 0x22L) != 0) {
                    bgUrl = (item != null) ? item.getBgUrl() : null;
                    desc = (item != null) ? item.getDesc() : null;
                    subtitle = (item != null) ? item.getSubtitle() : null;
                    title = (item != null) ? item.getTitle() : null;
                    mediaCover1 = com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt.getMediaCover1(item);
                    mediaCover2 = com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt.getMediaCover2(item);
                    mediaCover3 = com.bytedance.auto.lite20.main.advance.list.data.HomeDataKt.getMediaCover3(item);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                    vmMusicIsCardPlaying = (vmMusic != null) ? vmMusic.isCardPlaying() : null;
                // Re-registering on each pass moves observation to the new LiveData when vmMusic
                // changes; with a null vmMusic, null is passed.
                updateLiveDataRegistration(0, vmMusicIsCardPlaying);
                // safeUnbox turns a null LiveData or a null value into false, so setPlayState
                // receives false until a value is present.
                isBtnPlayHerePlaying = androidx.databinding.ViewDataBinding.safeUnbox(vmMusicIsCardPlaying != null ? vmMusicIsCardPlaying.getValue() : null);
        }
        // Only invalidateAll sets 0x20, so hover handlers, debounced click listeners and the
        // pressed-alpha effect are installed once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnPlayHere, this.btnPlayHere.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnPlayHere, mCallback5, 0L);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.ivQuotationMark, this.ivQuotationMark.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
                // The quotation-mark image gets source id 3, which reports R.id.btn_play_here to
                // the ItemClick, the same view id the play button reports.
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.ivQuotationMark, mCallback3, 0L);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
                this.vRoot.setOnClickListener(mCallback4);
                    com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, java.lang.Boolean.TRUE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.setPlayState(this.btnPlayHere, isBtnPlayHerePlaying);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, bgUrl, null, null, null, null, 0, 0, false);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover1, mediaCover1, null, null, null, null, 0, 0, false);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover2, mediaCover2, null, null, null, null, 0, 0, false);
                com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCover3, mediaCover3, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            // Content description, mirroring the subtitle, is set only when the SDK level is 4 or
            // higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(subtitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;

        // Each case checks click for null and, when it is present, passes the position and item
        // read above plus a view id: case 1 sends R.id.v_root, while cases 2 and 3 both send
        // R.id.btn_play_here.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.v_root, item);
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.btn_play_here, item);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {
                    click.onClick(position, R.id.btn_play_here, item);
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
        flag 2 (0x4L): vmMusic
        flag 3 (0x8L): position
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
