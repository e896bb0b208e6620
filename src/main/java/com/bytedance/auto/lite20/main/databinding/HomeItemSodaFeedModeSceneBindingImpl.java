/*
 * Binds one feed-mode scene item to its card. The card shows an image loaded from the item's fg
 * URL, a title, the root's content description, and a selection marker whose visibility comes
 * straight from isSelected; clicking the root reports the item. Each setter stores its variable,
 * sets its own dirty bit and requests a rebind. executeBindings then takes the bits under the lock
 * and updates only the views whose bits are set. Position and click update no view; they are read
 * only when the root is clicked, so a click reports the values current at that moment.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.BR;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.generated.callback.OnClickListener;

public class HomeItemSodaFeedModeSceneBindingImpl extends HomeItemSodaFeedModeSceneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only cv_fg is found by id, into slot 4. Slots 0 to 3 hold the root, image, selection marker
     * and title, which mapBindings places by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_fg, 4);
    }
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 isSelected, 0x2 item, 0x4 position, 0x8 click, 0x10 full refresh. Starting at -1
     * marks every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public HomeItemSodaFeedModeSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4; the highest is cv_fg at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemSodaFeedModeSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, now that the views are held in
        // fields.
        this.ivFg.setTag(null);
        this.tvTitle.setTag(null);
        this.vRoot.setTag(null);
        this.vSelected.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first full bind by setting 0x10, which executeBindings treats as covering the
        // item views, the click wiring and the selection marker.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped. 0x10 alone still reaches
                // every branch because each mask in executeBindings includes it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // binding; int variables are unboxed from the Object.
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((int) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem) variable);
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

    /**
     * The value goes unchanged to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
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
     * No branch in executeBindings tests bit 0x4, so a position change reruns the pass without
     * touching any view; the new value matters only at click time.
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
     * Like position, bit 0x8 updates no view; the click handler reads mClick when the root is
     * clicked.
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
        // No observable fields are tracked (the local field count is 0), so nothing ever reports a
        // field change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during binding marks fresh
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isSelected = mIsSelected;
        com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem item = mItem;
        java.lang.String feedModeItemTitle = null;
        java.lang.String feedModeItemFg = null;
        java.lang.String feedModeItemContentDescription = null;

        // 0x12 means item (0x2) or full refresh (0x10). After setItem alone, flags 0x2 & 0x12 =
        // 0x2, so the image, title and description update while the click wiring (0x10) and
        // visibility (0x1) are skipped.
        if (((dirtyFlags & 0x12L) != 0)) {

                // A null item leaves all three strings null, which clears the title and
                // description and passes a null URL to the image loader.
                if (item != null) {
                    // read item.title
                    feedModeItemTitle = item.getTitle();
                    // read item.fg
                    feedModeItemFg = item.getFg();
                    // read item.contentDescription
                    feedModeItemContentDescription = item.getContentDescription();
                }
        }
        if (((dirtyFlags & 0x12L) != 0)) {

                com.bytedance.auto.lite.base.ui.BindingAdapterKt.bindImageUrl(this.ivFg, feedModeItemFg, null, null, null, null, 0, 0, false);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, feedModeItemTitle);
            if (getBuildSdkInt() >= 4) {
                this.vRoot.setContentDescription(feedModeItemContentDescription);
            }
        }
        // The listener and the pressed-alpha effect depend on no variable, so they are wired only
        // on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.vRoot.setOnClickListener(mCallback1);
            com.bytedance.auto.lite.base.ui.pressed.PressedBindingAdapterKt.setPressedWithAlpha(this.vRoot, null, true);
        }
        // 0x11 means isSelected (0x1) or full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

            // isSelected holds the visibility value for the selection marker
            this.vSelected.setVisibility(isSelected);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // item
        com.bytedance.auto.lite20.main.soda.feedmode.adapter.SodaFeedModeItem item = mItem;
        // position
        int position = mPosition;
        // click
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Only click is checked for null; a null item is passed through as is.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            // Always reports the v_root id and the stored position; sourceId and the View argument
            // are ignored.
            click.onClick(position, R.id.v_root, item);
        }
    }
}
