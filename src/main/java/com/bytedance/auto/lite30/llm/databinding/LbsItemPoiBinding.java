/*
 * Abstract binding for the POI list row layout. It holds one final field per view with an id, plus
 * three bindable variables: the Poi shown, its list position and the ItemClick handler. The
 * constructor only stores views that a subclass has resolved. The setters are abstract so the
 * subclass can mark changes dirty and schedule a rebind, while the getters read the protected
 * fields directly. The static inflate overloads build R.layout.lbs_item_poi through
 * inflateInternal, and bind wraps an already inflated view; the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.lbs.ui.data.Poi;

public abstract class LbsItemPoiBinding extends ViewDataBinding {

    public final View btnPoiListItemNavigate;
    public final ConstraintLayout clPoiListItemRoot;
    public final CardView cvPoiCover;
    public final Guideline glLeft;
    public final Guideline glRight;
    public final ImageView ivPoiCover;
    public final ImageView ivPoiListItemCamera;
    public final ImageView ivPoiListItemNavigate;
    public final TextView tvPoiListItemAddress;
    public final TextView tvPoiListItemCost;
    public final TextView tvPoiListItemDistance;
    public final TextView tvPoiListItemIndex;
    public final TextView tvPoiListItemName;
    public final TextView tvPoiListItemRating;
    public final TextView tvPoiListItemType;
    public final View vLine1VerticalAnchor;
    public final View vLine2VerticalAnchor;
    public final View vLine3VerticalAnchor;
    public final View vPoiCoverDefaultIcon;
    public final View vPoiCoverSelection;

    /**
     * The row's data; may be null. The subclass reads it during rebinds and again at click time.
     */
    @Bindable
    protected Poi mItem;

    /**
     * A list index shown to the user plus one, so 0 displays as 1.
     */
    @Bindable
    protected int mPosition;

    /**
     * Receives row and navigate-button taps; when null, taps are ignored by the subclass callback.
     */
    @Bindable
    protected ItemClick mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches (the subclass
     * passes 0). The view parameters must arrive in exactly this order, because they are assigned
     * positionally.
     */
    protected LbsItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnPoiListItemNavigate,
        ConstraintLayout clPoiListItemRoot, CardView cvPoiCover, Guideline glLeft, Guideline glRight,
        ImageView ivPoiCover, ImageView ivPoiListItemCamera, ImageView ivPoiListItemNavigate,
        TextView tvPoiListItemAddress, TextView tvPoiListItemCost, TextView tvPoiListItemDistance,
        TextView tvPoiListItemIndex, TextView tvPoiListItemName, TextView tvPoiListItemRating,
        TextView tvPoiListItemType, View vLine1VerticalAnchor, View vLine2VerticalAnchor,
        View vLine3VerticalAnchor, View vPoiCoverDefaultIcon, View vPoiCoverSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoiListItemNavigate = btnPoiListItemNavigate;
        this.clPoiListItemRoot = clPoiListItemRoot;
        this.cvPoiCover = cvPoiCover;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.ivPoiCover = ivPoiCover;
        this.ivPoiListItemCamera = ivPoiListItemCamera;
        this.ivPoiListItemNavigate = ivPoiListItemNavigate;
        this.tvPoiListItemAddress = tvPoiListItemAddress;
        this.tvPoiListItemCost = tvPoiListItemCost;
        this.tvPoiListItemDistance = tvPoiListItemDistance;
        this.tvPoiListItemIndex = tvPoiListItemIndex;
        this.tvPoiListItemName = tvPoiListItemName;
        this.tvPoiListItemRating = tvPoiListItemRating;
        this.tvPoiListItemType = tvPoiListItemType;
        this.vLine1VerticalAnchor = vLine1VerticalAnchor;
        this.vLine2VerticalAnchor = vLine2VerticalAnchor;
        this.vLine3VerticalAnchor = vLine3VerticalAnchor;
        this.vPoiCoverDefaultIcon = vPoiCoverDefaultIcon;
        this.vPoiCoverSelection = vPoiCoverSelection;
    }

    /**
     * The subclass stores the value, sets a dirty bit and requests a rebind. getItem therefore
     * returns the new value at once, even before the views have been updated.
     */
    public abstract void setItem(@Nullable Poi item);
    @Nullable
    public Poi getItem() {
        return mItem;
    }

    /**
     * Views showing the index and content descriptions change only on the next rebind after this
     * call.
     */
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }

    /**
     * The handler is not copied into listeners; clicks read the field when they happen.
     */
    public abstract void setClick(@Nullable ItemClick click);
    @Nullable
    public ItemClick getClick() {
        return mClick;
    }

    @NonNull
    public static LbsItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LbsItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for lbs_item_poi.
        return ((LbsItemPoiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lbs_item_poi, root, attachToRoot, component));
    }
    @NonNull
    public static LbsItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LbsItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the parent-aware overload, with no parent and attachToRoot false.
        return ((LbsItemPoiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lbs_item_poi, null, false, component));
    }
    public static LbsItemPoiBinding bind(@NonNull View view) {
        // Intended for a view already inflated from lbs_item_poi; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LbsItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the lookup build the row binding for this layout.
        return (LbsItemPoiBinding)bind(component, view, R.layout.lbs_item_poi);
    }
}
