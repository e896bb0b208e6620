/*
 * Concrete binding for the normal audio banner card. It copies a Card's title, subtitle,
 * description and two image URLs into the views, and it routes clicks on the root and on the
 * quotation-mark image to the ItemClick variable. Each setter stores a variable, raises a dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits under the object
 * lock and touches only the views whose inputs changed. Clicks bypass the dirty bits: the two
 * wrappers made in the constructor call _internalCallbackOnClick, which reads the current item,
 * position and handler at the moment of the click.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;

public class HomeItemCardAudioBannerNormalBindingImpl extends HomeItemCardAudioBannerNormalBinding implements com.bytedance.auto.lite20.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card view is looked up by id, and it lands in slot 7 of the bindings array; the
        // other seven views fill slots 0 to 6.
        sViewsWithIds.put(R.id.cv_bg, 7);
    }
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;

    public HomeItemCardAudioBannerNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the eight-slot view array from the inflated root, which the private constructor
        // then unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemCardAudioBannerNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the per-view tags now that each view is held in a field.
        this.ivCardBg.setTag(null);
        this.ivCardFg.setTag(null);
        this.ivQuotationMark.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        // Ties this binding to its root view so later binding of the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.bytedance.auto.lite20.main.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, so listeners and item views get set even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit, and both 0x8 & 0x9 and 0x8
                // & 0x8 are non-zero, so the next pass rebinds item views and listeners alike.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has raised a bit that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id. An unknown id returns false and changes nothing. The
     * position cast unboxes, so a null or non-Integer value throws instead of being set.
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
            // 0x1 is the only setter bit inside the 0x9 mask, so a new item refreshes texts,
            // images and the content description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 lies outside both masks tested in executeBindings, so a new position redraws
            // nothing; it only matters when the next click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 also triggers no view update; the click router reads mClick when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the bits inside the lock, so a setter that runs meanwhile
            // raises its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemFgUrl = null;
        java.lang.String itemBgUrl = null;
        java.lang.String itemDesc = null;
        com.bytedance.auto.lite20.main.advance.list.data.Card item = mItem;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x9 = 1, so this block runs;
        // after setPosition alone they are 0x2, and 0x2 & 0x9 = 0, so it is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item all five strings stay null and are passed on as null, replacing
                // the previous card's content in the views.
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
            // The whole card's content description is the subtitle, applied only when the build
            // SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(itemSubtitle);
            }

        }
        // Listeners and pressed styling depend on no variable, so they are attached only when the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x8L) != 0) {
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(ivQuotationMark, ivQuotationMark.getResources().getInteger(com.bytedance.auto.lite20.main.R.integer.base_set_hover_listener_from_visible));
            // The quotation-mark image goes through clickDebounce with a 0 delay, whereas the root
            // takes its wrapper directly.
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.clickDebounce(this.ivQuotationMark, mCallback9, 0L);
            com.bytedance.auto.lite.base.ui.BindingAdapterKt.setOnHoverListener(vRoot, vRoot.getResources().getInteger(com.bytedance.auto.lite20.main.R.integer.base_set_hover_listener_from_visible));
            this.vRoot.setOnClickListener(mCallback8);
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



        // Each case rereads the fields; when no handler is set, the click is dropped.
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


                    // Clicks on the quotation-mark image report R.id.btn_play_here as the clicked
                    // id, together with the current position and item.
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


                    // Root clicks report R.id.v_root as the clicked id.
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
