/*
 * Pushes a GroupInfo item into the audio-top row: title text and title visibility go to
 * tvGroupTitle, and the secondary visibility goes to vDetail. A debounced click on
 * btnEnterSecondary reports the position, the button id and the item to an ItemClick. Each setter
 * ORs a bit into mDirtyFlags and calls requestRebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. Bit 0x8 is set only by
 * invalidateAll, so the hover and click listeners are installed on the first pass and after a full
 * invalidate, not on every item change.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCellAudioTopBindingImpl extends HomeItemCellAudioTopBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, into slot 4; slots 0 to 3 come from the views the
        // layout marks for binding, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.rv_group_content, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public HomeItemCellAudioTopBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4, which matches the highest index used in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemCellAudioTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on; rvGroupContent was found by id, so
        // it is left alone.
        this.btnEnterSecondary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGroupTitle.setTag(null);
        this.vDetail.setTag(null);
        // Links this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Sets the listener bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the bits instead of ORing them. 0x8 alone still passes both
                // the 0x9 test and the 0x8 test, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.advance.list.data.GroupInfo) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.GroupInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Right after construction the flags are 0x8, so this makes 0x9 and the next pass
            // refreshes the title, the detail view and the listeners. Later calls set 0x1 alone,
            // which refreshes the views but not the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so no view changes; the position is
            // read only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Like position, bit 0x4 triggers no view update; the handler is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass adds its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.GroupInfo item = mItem;
        java.lang.String itemTitle = null;
        int itemSecondaryVisibility = 0;
        int itemTitleVisibility = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemSecondaryVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the title stays null and both visibilities stay 0, which is
                // View.VISIBLE, so the views show with empty text.
                if (item != null) {
                    // read item.secondaryVisibility
                    itemSecondaryVisibility = item.getSecondaryVisibility();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.titleVisibility
                    itemTitleVisibility = item.getTitleVisibility();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.secondaryVisibility)
                androidxDatabindingViewDataBindingSafeUnboxItemSecondaryVisibility = androidx.databinding.ViewDataBinding.safeUnbox(itemSecondaryVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupTitle, itemTitle);
            this.tvGroupTitle.setVisibility(itemTitleVisibility);
            this.vDetail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemSecondaryVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The hover listener takes its integer from resource
            // base_set_hover_listener_from_visible. Both listeners are attached only when bit 0x8
            // is set.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.btnEnterSecondary, this.btnEnterSecondary.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.btnEnterSecondary, mCallback5, 0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.GroupInfo item = mItem;
        // position
        int itemPosition = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. The fields are copied to
        // locals first, so one click reports a single consistent item and position. With no
        // handler set, the click does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {





            // Passes the button's resource id, not sourceId, along with the position and the item.
            click.onClick(itemPosition, R.id.btn_enter_secondary, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
