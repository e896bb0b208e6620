/*
 * Binds a Card to the home_item_card_5 views: the item's foreground URL goes to ivCardLogo and its
 * title becomes vRoot's content description. Each setter stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and touches only the views tied to them. A setup pass attaches hover, pressed-alpha
 * and click handling to vRoot. Clicks read mItem, mPosition and mClick at click time, so changes
 * to position or click need no view update.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemCard5BindingImpl extends HomeItemCard5Binding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cv_bg is located by id, into slot 2. Slots 0 (vRoot) and 1 (ivCardLogo) are filled
        // by mapBindings without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bg, 2);
    }
    /**
     * This single listener instance is created in the constructor and attached only in the setup
     * pass, so later rebinds never replace it.
     */
    private final android.view.View.OnClickListener mCallback46;
    // Stale state flags for reuse; bits: 0x1 item, 0x2 position, 0x4 click, 0x8 one-time view setup
    private long mDirtyFlags = -1L;

    public HomeItemCard5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 view slots: 0 is the root ConstraintLayout, 1 is ivCardLogo and 2 is cvBg,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemCard5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The bound views have their tags cleared after mapping, and setRootTag records this
        // binding on the root view.
        this.ivCardLogo.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        mCallback46 = new OnClickListener(this, 1);
        // Overrides the initial -1 of mDirtyFlags with the setup bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only 0x8 is left. Because executeBindings tests
                // 0x9 for the item views, 8 & 0x9 = 8 still refreshes them along with the setup
                // step.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x2 or 0x4 alone, even though those bits
            // update no view.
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
            // A cast of Object to int unboxes through Integer, so a null or non-Integer value
            // throws instead of returning false.
            setPosition((int) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.bytedance.auto.lite.base.ui.recycler.ItemClick) variable);
        }
        else {
            // Ids not handled by this layout are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that requestRebind schedules sees
     * the new item. notifyPropertyChanged informs callbacks registered for BR.item.
     */
    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches no mask in executeBindings; the value matters only when a click reads it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFgUrl = null;
        java.lang.String itemTitle = null;
        // The item is read once into a local, so both getters below use the same object.
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;

        // 0x9 covers an item change (0x1) or the setup pass (0x8). With a null item, the URL and
        // title stay null and are still passed to the views.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, false);
            // The content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemTitle);
            }
        }
        // This runs only after invalidateAll, because no setter ever sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback46);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }

    /**
     * The source id and the view are ignored, and a click with no ItemClick set does nothing.
     * Example: after setItem(c) and setPosition(3), a tap calls click.onClick(3, R.id.v_root, c).
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        int position = mPosition;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;

        if ((click != null)) {
            (click).onClick((position), R.id.v_root, (item));
        }
    }
}
