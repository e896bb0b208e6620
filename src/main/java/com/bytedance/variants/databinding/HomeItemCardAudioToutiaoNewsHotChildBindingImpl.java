/*
 * Binds a Card to one row of the audio news list: the card's title is shown after a middle dot. A
 * click on the root reports the position, the root's view id and the card to the ItemClick.
 * Setters record which variable changed in mDirtyFlags and ask for a rebind. executeBindings later
 * reads and clears those flags under the object's lock and updates only the views tied to them.
 * Listeners, hover handling and the pressed background are set on the pass that follows
 * invalidateAll.
 */
package com.bytedance.variants.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt;
import com.bytedance.variants.BR;
import com.bytedance.variants.R;

public class HomeItemCardAudioToutiaoNewsHotChildBindingImpl extends HomeItemCardAudioToutiaoNewsHotChildBinding implements com.bytedance.variants.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Two views are bound: index 0 is the root ConstraintLayout and index 1 the title TextView, as
     * cast in the private constructor. No included layouts or id-only views exist.
     */
    public HomeItemCardAudioToutiaoNewsHotChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioToutiaoNewsHotChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // View tags are cleared once the views are mapped, and the root is then tagged with this
        // binding.
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.bytedance.variants.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x8, the one-time setup flag. Because 0x8 is also in the 0x9
                // mask, the title is bound on the same pass.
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
            setItem((com.bytedance.auto.lite20.main.advance.list.data.Card) variable);
        }
        else if (BR.position == variableId) {
            // Unboxes an Integer, so a null or non-Integer value throws instead of returning
            // false.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            // Any id not used by this layout returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count passed to the base constructor
     * is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a setter running after this
            // point marks a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String dotItemTitle = null;

        // Mask 0x9 is item or the setup flag. Example: after setItem only 0x1 is set, so the title
        // is rebuilt but the 0x8 block is skipped. setPosition (0x2) and setClick (0x4) match
        // neither mask, since those values are read only at click time.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
            }
            // With no item, Java string concatenation yields the dot followed by the word null; a
            // title News gives the dot, a space and News.
            dotItemTitle = "\u00b7 " + itemTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, dotItemTitle);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // The content description gets the plain title, without the dot.
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            PressedBindingAdapterKt.setListItemSelector(this.vRoot, null, null, AppCompatResources.getDrawable(this.vRoot.getContext(), R.drawable.home_daily_hot_item_pressed_bg), null, null);
            // Clicks go through mCallback1, which leads back to _internalCallbackOnClick.
            BindingAdapterKt.clickDebounce(this.vRoot, mCallback1, 0L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;

        // Nothing happens when no ItemClick is set. sourceId is not read, as this binding creates
        // only one callback.
        if (click != null) {
            click.onClick(position, com.bytedance.variants.R.id.v_root, item);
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
