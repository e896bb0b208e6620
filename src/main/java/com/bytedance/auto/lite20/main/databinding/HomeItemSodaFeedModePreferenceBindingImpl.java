/*
 * Keeps the preference card in sync with its variables. Each setter ORs its own bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes the bits and updates only the
 * matching views: the selection marker for isSelected, and the images, title and content
 * description for item. The full-invalidate bit, set at construction, also attaches the click
 * listener and pressed effect once. A click is routed through mCallback10 into
 * _internalCallbackOnClick. That method reads item, position and click at that moment and forwards
 * them to the ItemClick handler.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

/**
 * Implementing Listener lets the shared OnClickListener call back into _internalCallbackOnClick
 * with its source id.
 */
public class HomeItemSodaFeedModePreferenceBindingImpl extends HomeItemSodaFeedModePreferenceBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions, giving them slots 6 to 12; slots 0
        // to 5 hold the tagged views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_root, 6);
        sViewsWithIds.put(R.id.cl_fg, 7);
        sViewsWithIds.put(R.id.gl_fg_start, 8);
        sViewsWithIds.put(R.id.gl_fg_top, 9);
        sViewsWithIds.put(R.id.gl_fg_end, 10);
        sViewsWithIds.put(R.id.cv_fg_1, 11);
        sViewsWithIds.put(R.id.cv_fg_2, 12);
    }
    // listeners
    private final View.OnClickListener mCallback10;

    public HomeItemSodaFeedModePreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: six bound views plus the seven id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeItemSodaFeedModePreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // Clears the mapping tags on the six bound views only; the id-only views are found by id
        // and carry none.
        this.ivCardLogo.setTag(null);
        this.ivFg1.setTag(null);
        this.ivFg2.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        this.vSelected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback10 is assigned, so the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; it matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.isSelected == variableId) {
            // Casting Object to int unboxes, so null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setIsSelected((int) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem) variable);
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

    public void setIsSelected(int IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public void setItem(@Nullable com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4 and rebinds, though no mask in executeBindings tests 0x4; the position reaches
     * the handler only when _internalCallbackOnClick reads mPosition.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is likewise never tested; the handler is read at click time, not bound to a view.
     */
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isSelected = mIsSelected;
        java.lang.String itemContentDescription = null;
        com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem item = mItem;
        java.lang.String itemFg = null;
        java.lang.String itemBg = null;
        java.lang.String itemTitle = null;

        // 0x12 matches an item change or a full invalidate; with a null item all four strings stay
        // null and are still applied below.
        if ((dirtyFlags & 0x12L) != 0) {



                if (item != null) {
                    // read item.contentDescription
                    itemContentDescription = item.getContentDescription();
                    // read item.fg
                    itemFg = item.getFg();
                    // read item.bg
                    itemBg = item.getBg();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // Example: setIsSelected(View.GONE) leaves flags 0x1, and 0x1 & 0x11 is nonzero, so
            // the marker hides; 0x1 & 0x12 is zero, so no image is reloaded.
            this.vSelected.setVisibility(isSelected);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The card logo loads the item's bg URL, and both foreground images load the same fg
            // URL.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivCardLogo, itemBg, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg1, itemFg, null, null, null, null, 0, 0, false);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg2, itemFg, null, null, null, null, 0, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.vRoot.setContentDescription(itemContentDescription);
            }
        }
        // Only the full-invalidate bit matches, so the listener and pressed-alpha effect are set
        // at construction and after invalidateAll, not on each item change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.vRoot.setOnClickListener(mCallback10);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem item = mItem;
        // position
        int position = mPosition;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;



        // With a null handler the click is ignored; sourceId is not checked because this binding
        // has one callback.
        callbackJavaLangObjectNull = (click) != (null);
        if (callbackJavaLangObjectNull) {


            // Passes R.id.v_root as the clicked view's id so a shared handler can tell which view
            // fired.
            click.onClick(position, com.bytedance.auto.lite20.main.R.id.v_root, (com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem)item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): position
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
