/*
 * Concrete row binding that turns a Poi, its position and an ItemClick into text, visibility,
 * content descriptions and click listeners. Each setter stores its value, ORs one bit into
 * mDirtyFlags (item 0x1, position 0x2, click 0x4) and requests a rebind, while invalidateAll sets
 * 0x8 for one-time work. executeBindings snapshots and clears the flags under the lock, computes
 * only what the dirty inputs affect, and applies values in groups selected by bit masks. Two
 * OnClickListener instances, numbered 1 and 2, route the root and navigate taps to
 * _internalCallbackOnClick. That method reads the current fields and forwards the tap to ItemClick
 * along with the tapped view's id.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.BindingAdapterKt;
import com.bytedance.auto.lite30.llm.BR;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.generated.callback.OnClickListener;

public class LbsItemPoiBindingImpl extends LbsItemPoiBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions need an entry here (slots 9–19). Slots 0–8 are the root
        // and the eight views whose tags the constructor clears.
        sViewsWithIds.put(R.id.cv_poi_cover, 9);
        sViewsWithIds.put(R.id.iv_poi_cover, 10);
        sViewsWithIds.put(R.id.v_poi_cover_default_icon, 11);
        sViewsWithIds.put(R.id.v_poi_cover_selection, 12);
        sViewsWithIds.put(R.id.gl_left, 13);
        sViewsWithIds.put(R.id.gl_right, 14);
        sViewsWithIds.put(R.id.v_line_1_vertical_anchor, 15);
        sViewsWithIds.put(R.id.v_line_2_vertical_anchor, 16);
        sViewsWithIds.put(R.id.v_line_3_vertical_anchor, 17);
        sViewsWithIds.put(R.id.iv_poi_list_item_camera, 18);
        sViewsWithIds.put(R.id.iv_poi_list_item_navigate, 19);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created once in the constructor and attached only in the one-time group, so rebinds never
     * replace the listeners.
     */
    private final android.view.View.OnClickListener mCallback2;

    public LbsItemPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, the eight bound views and the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LbsItemPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order must match the parent constructor. For example, slot 7 is the navigate
        // button and slot 1 is the index text.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the tag on each of the nine views that carry bindings before the binding is
        // recorded on the root.
        this.btnPoiListItemNavigate.setTag(null);
        this.clPoiListItemRoot.setTag(null);
        this.tvPoiListItemAddress.setTag(null);
        this.tvPoiListItemCost.setTag(null);
        this.tvPoiListItemDistance.setTag(null);
        this.tvPoiListItemIndex.setTag(null);
        this.tvPoiListItemName.setTag(null);
        this.tvPoiListItemRating.setTag(null);
        this.tvPoiListItemType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // After this call only 0x8 is set. That bit is part of every mask in executeBindings, so
        // the first pass applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because 0x8 alone triggers every
                // group.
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
        // Matches BR ids; an unknown id leaves variableSet false. The (int) cast unboxes, so
        // passing null or a non-Integer for BR.position throws.
        if (BR.item == variableId) {
            setItem((com.bytedance.auto.lite30.llm.lbs.ui.data.Poi) variable);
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

    @Override
    public void setItem(@Nullable com.bytedance.auto.lite30.llm.lbs.ui.data.Poi Item) {
        // The field is written before the flag is set and the rebind is requested, so the pass
        // that follows reads the new value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        int itemVisibilityCost = 0;
        int positionPlus1 = 0;
        java.lang.String itemScoreStr = null;
        java.lang.String itemCostStr = null;
        java.lang.String itemAddress = null;
        com.bytedance.auto.lite30.llm.lbs.ui.data.Poi item = mItem;
        int itemVisibilityScore = 0;
        java.lang.String itemDesc = null;
        java.lang.String rootContentDescription = null;
        java.lang.String indexText = null;
        int position = mPosition;
        java.lang.String itemDistance = null;
        java.lang.String naviContentDescription = null;

        // 0xb covers item, position and the one-time bit. The root description needs both position
        // and item name, so this block runs when either changes.
        if ((dirtyFlags & 0xbL) != 0) {
                // 0x9 covers item and the one-time bit, so the detail fields are read only when
                // the item changes. With a null item they stay null and both visibilities stay 0,
                // which is View.VISIBLE.
                if ((dirtyFlags & 0x9L) != 0 && item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.visibilityCost
                    itemVisibilityCost = item.getVisibilityCost();
                    // read item.costStr
                    itemCostStr = item.getCostStr();
                    // read item.visibilityScore
                    itemVisibilityScore = item.getVisibilityScore();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.distance
                    itemDistance = item.getDistance();
                    // read item.scoreStr
                    itemScoreStr = item.getScoreStr();
                }
                // The name is read whenever the 0xb block runs, because the root description uses
                // it even when only position changed.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }

                // read (position + 1)
                positionPlus1 = (position) + (1);
            // 0xa covers position and the one-time bit; the index text and navigate description
            // depend only on position.
            if ((dirtyFlags & 0xaL) != 0) {
                // read tv_poi_list_item_index.getResources().getString(R.string.lbs_str_poi_index, (position + 1))
                indexText = tvPoiListItemIndex.getResources().getString(R.string.lbs_str_poi_index, positionPlus1);
                // read btn_poi_list_item_navigate.getResources().getString(R.string.lbs_item_navi_content_description, (position + 1))
                naviContentDescription = btnPoiListItemNavigate.getResources().getString(R.string.lbs_item_navi_content_description, positionPlus1);
            }
                // read cl_poi_list_item_root.getResources().getString(R.string.lbs_item_root_content_description, (position + 1), (position + 1), item.name)
                rootContentDescription = clPoiListItemRoot.getResources().getString(R.string.lbs_item_root_content_description, positionPlus1, positionPlus1, itemName);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setContentDescription exists from API level 4, hence the guard.
            if (getBuildSdkInt() >= 4) {
                this.btnPoiListItemNavigate.setContentDescription(naviContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemIndex, indexText);
        }
        // Runs only after invalidateAll. The listeners and the distance visibility (read from the
        // lbs_show_navi_distance boolean resource and passed to BindingAdapterKt.show) are not
        // re-evaluated when the item or position changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnPoiListItemNavigate.setOnClickListener(mCallback2);
            this.clPoiListItemRoot.setOnClickListener(mCallback1);
            BindingAdapterKt.show(this.tvPoiListItemDistance, tvPoiListItemDistance.getResources().getBoolean(R.bool.lbs_show_navi_distance));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The root description is applied under the same 0xb mask that computed it, so it
            // never uses a stale name or index.
            if (getBuildSdkInt() >= 4) {
                this.clPoiListItemRoot.setContentDescription(rootContentDescription);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Texts and visibilities come straight from the Poi; the two visibility values are
            // passed to setVisibility unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemAddress, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemCost, itemCostStr);
            this.tvPoiListItemCost.setVisibility(itemVisibilityCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemDistance, itemDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemRating, itemScoreStr);
            this.tvPoiListItemRating.setVisibility(itemVisibilityScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPoiListItemType, itemDesc);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bytedance.auto.lite30.llm.lbs.ui.data.Poi item = mItem;
        int position = mPosition;
        com.bytedance.auto.lite.base.ui.recycler.ItemClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);
        // With no handler, taps do nothing; a sourceId other than 1 or 2 is also ignored.
        if (clickJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    // Passing the view id lets a single ItemClick tell a row tap from a navigate
                    // tap for the same position and item.
                    click.onClick(position, R.id.cl_poi_list_item_root, item);
                    break;
                }
                case 2: {
                    click.onClick(position, R.id.btn_poi_list_item_navigate, item);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): click
        flag 3 (0x8L): one-time bindings, set by invalidateAll
    flag mapping end*/
}
