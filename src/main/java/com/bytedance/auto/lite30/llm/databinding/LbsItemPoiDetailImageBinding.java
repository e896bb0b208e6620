/*
 * Abstract binding for the POI detail image item. It holds final fields for the coupon TextView,
 * the root ConstraintLayout, the coupon guideline, the image view and an error-icon view, plus
 * three bindable variables: a PoiImage, a position and an ItemClick. The constructor only stores
 * views that a subclass resolved. The setters are abstract so the subclass can mark changes dirty
 * and rebind, while the getters read the protected fields directly. The static inflate and bind
 * overloads all target R.layout.lbs_item_poi_detail_image, and those without a component use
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite30.llm.R;
import com.bytedance.auto.lite30.llm.lbs.ui.data.PoiImage;

public abstract class LbsItemPoiDetailImageBinding extends ViewDataBinding {

    public final TextView btnPoiCoupon;
    public final ConstraintLayout clPoiDetailItemRoot;
    public final Guideline glCouponEnd;
    public final ImageView ivPoiDetailImage;
    public final View vPoiImageErrorIcon;

    /**
     * The image entry shown by this item; may be null.
     */
    @Bindable
    protected PoiImage mItem;

    /**
     * Item index handed in by whoever binds the item.
     */
    @Bindable
    protected int mPosition;

    /**
     * Click handler; may be null.
     */
    @Bindable
    protected ItemClick mClick;

    /**
     * The view parameters are assigned positionally, so a subclass must pass them in exactly this
     * order. _localFieldCount is the number of observable fields the subclass watches.
     */
    protected LbsItemPoiDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnPoiCoupon, ConstraintLayout clPoiDetailItemRoot, Guideline glCouponEnd,
        ImageView ivPoiDetailImage, View vPoiImageErrorIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoiCoupon = btnPoiCoupon;
        this.clPoiDetailItemRoot = clPoiDetailItemRoot;
        this.glCouponEnd = glCouponEnd;
        this.ivPoiDetailImage = ivPoiDetailImage;
        this.vPoiImageErrorIcon = vPoiImageErrorIcon;
    }

    /**
     * The subclass decides when the views reflect the new value; getItem returns it at once.
     */
    public abstract void setItem(@Nullable PoiImage item);
    @Nullable
    public PoiImage getItem() {
        return mItem;
    }

    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setClick(@Nullable ItemClick click);
    @Nullable
    public ItemClick getClick() {
        return mClick;
    }

    @NonNull
    public static LbsItemPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LbsItemPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout.
        return ((LbsItemPoiDetailImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lbs_item_poi_detail_image, root, attachToRoot, component));
    }
    @NonNull
    public static LbsItemPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LbsItemPoiDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((LbsItemPoiDetailImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lbs_item_poi_detail_image, null, false, component));
    }
    public static LbsItemPoiDetailImageBinding bind(@NonNull View view) {
        // Intended for a view already inflated from lbs_item_poi_detail_image; uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LbsItemPoiDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (LbsItemPoiDetailImageBinding)bind(component, view, R.layout.lbs_item_poi_detail_image);
    }
}
