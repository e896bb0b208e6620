/*
 * Concrete binding for the normal audio banner card. It shows a Card's texts and two images and
 * forwards root and quotation-mark clicks to the ItemClick variable with the current position and
 * card. Each setter records a dirty bit and asks for a rebind. executeBindings consumes the bits
 * under the object lock and updates item views for bit 0x1 or 0x8 and listeners for 0x8 alone. The
 * two click wrappers built in the constructor land in _internalCallbackOnClick, which reads item,
 * position and handler at click time rather than from the last binding pass.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardAudioBannerNormalBindingPortImpl extends HomeItemCardAudioBannerNormalBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is the only one found by id and fills slot 7; the remaining views take
        // slots 0 to 6.
        sViewsWithIds.put(R.id.cv_bg, 7);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback37;
    @NonNull
    private final android.view.View.OnClickListener mCallback36;

    public HomeItemCardAudioBannerNormalBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the eight views that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioBannerNormalBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These tags served only to locate views during mapBindings, so they are reset once the
        // fields hold the views.
        this.ivCardBg.setTag(null);
        this.ivCardFg.setTag(null);
        this.ivQuotationMark.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Marks the root as owned by this binding.
        setRootTag(root);
        // listeners
        mCallback37 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Queues the first binding pass, which attaches the listeners and fills the item views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit 0x8, which matches both
                // masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists as long as some bit has not yet been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a BR id to its setter, or returns false for any other id. A null position cannot be
     * unboxed and throws.
     */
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x1 falls inside mask 0x9, so the texts, images and content description
            // are refreshed on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 matches neither 0x9 nor 0x8, so nothing is redrawn; the new
            // value is seen only when a click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // The handler bit 0x4 likewise drives no view; the click router picks up mClick when a
            // click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing reported here can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits inside one lock means a setter that runs during the pass
            // leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemFgUrl = null;
        java.lang.String itemBgUrl = null;
        java.lang.String itemDesc = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;

        // Example: flags 0x9 after setItem plus invalidateAll give 0x9 & 0x9 = 0x9, so this block
        // runs; flags 0x6 from setPosition and setClick give 0, so it is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every string null, and null is what the views then receive.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.fgUrl
                    itemFgUrl = item.getFgUrl();
                    // read item.bgUrl
                    itemBgUrl = item.getBgUrl();
                    // read item.desc
                    itemDesc = item.getDesc();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardBg, itemBgUrl, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardFg, itemFgUrl, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            // The subtitle becomes the root's content description only when the build SDK level is
            // at least 4.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemSubtitle);
            }

        }
        // Runs only for the full-refresh bit, since hover, click and pressed-alpha setup read no
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(ivQuotationMark, ivQuotationMark.getResources().getInteger(com.bytedance.auto.lite20.main.R.integer.base_set_hover_listener_from_visible));
            // The image click passes through clickDebounce with a 0 delay; the root's listener is
            // set plainly below.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.ivQuotationMark, mCallback37, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(vRoot, vRoot.getResources().getInteger(com.bytedance.auto.lite20.main.R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback36);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;
        // position
        int position = mPosition;
        // clickListener
        com.bytedance.auto.lite.base.ui.recycler.ItemClick clickListener = mClick;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Fields are reread within the case, and a missing handler makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // item
                item = mItem;
                // position
                position = mPosition;
                // clickListener
                clickListener = mClick;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // The quotation-mark image's click reaches the handler as R.id.btn_play_here
                    // with the current position and card.
                    clickListener.onClick(position, R.id.btn_play_here, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // item
                item = mItem;
                // position
                position = mPosition;
                // clickListener
                clickListener = mClick;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // A root click reaches the handler as R.id.v_root.
                    clickListener.onClick(position, R.id.v_root, item);
                }
                break;
            }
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
