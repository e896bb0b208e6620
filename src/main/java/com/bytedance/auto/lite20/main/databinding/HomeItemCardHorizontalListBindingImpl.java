/*
 * Binds a Card to a horizontal list card. The card's foreground image goes into the logo, its
 * title and subtitle go into two text views, and the title also becomes the root's content
 * description. Setters store a value, set a dirty bit and request a rebind; executeBindings takes
 * and clears the bits and refreshes the item views when bit 0x1 or 0x8 is set. The one-time setup
 * installs hover, press-alpha and a click listener on the root. A tap forwards the stored position
 * and card to the stored ItemClick.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt;
import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemCardHorizontalListBindingImpl extends HomeItemCardHorizontalListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background card (slot 4) and the shade (slot 5) are located by id. The root (0),
        // logo (1), title (2) and subtitle (3) are found by their binding tags.
        sViewsWithIds.put(R.id.cv_bg, 4);
        sViewsWithIds.put(R.id.v_shade, 5);
    }
    // dirty bits: 0x1 item, 0x2 position, 0x4 click, 0x8 one-time view setup
    private long mDirtyFlags = -1L;
    public HomeItemCardHorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view the base class keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemCardHorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            );
        // Clears the tags on the four views that were found by tag; the root then receives the
        // binding's tag.
        this.ivCardLogo.setTag(null);
        this.tvBgSubtitle.setTag(null);
        this.tvBgTitle.setTag(null);
        this.vRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 still refreshes the item views, because the item step masks 0x9
                // and therefore includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x2 or 0x4, which change no view.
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
            setItem((Card) variable);
        }
        else if (BR.position == variableId) {
            // A null variable here fails when the Integer is unboxed into the int parameter.
            setPosition((Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((ItemClick) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 drives every view update in executeBindings: logo, title, subtitle and
            // content description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only click handling reads mPosition, so this bit triggers a rebind pass that updates
            // nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The new listener takes effect at the next tap, because the click callback reads
            // mClick at that moment.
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
            // The flags are read and reset together under the lock, so a setter racing with this
            // pass leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFgUrl = null;
        String itemSubtitle = null;
        String itemTitle = null;
        Card item = mItem;

        // Example: setItem after construction gives flags 0x9, so all three strings are read and
        // the one-time setup runs as well. A null item leaves all three strings null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemFgUrl, null, null, null, null, 0, 0, false);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, so rebinding the same card does not reset the views.
            TextViewBindingAdapter.setText(this.tvBgSubtitle, itemSubtitle);
            TextViewBindingAdapter.setText(this.tvBgTitle, itemTitle);
            // The API level check guards setContentDescription; with a null item, the description
            // is set to null along with the texts.
            if (getBuildSdkInt() >= 4) {
                 this.vRoot.setContentDescription(itemTitle);
            }
        }
        // Only the constructor or invalidateAll sets this bit, so the hover, click and press setup
        // is not repeated on item changes.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setOnHoverListener(this.vRoot, this.vRoot.getResources().getInteger(R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback3);
            PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Card item = mItem;
        int position = mPosition;
        boolean clickJavaLangObjectNull = false;
        ItemClick click = mClick;

        // The fields were copied to locals, so the check and the call see the same listener. A
        // null listener means the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            // Reports the root layout's id, with the position and card that were last set.
            click.onClick(position, R.id.v_root, item);
        }
    }
    // callbacks
    private final View.OnClickListener mCallback3;
}
