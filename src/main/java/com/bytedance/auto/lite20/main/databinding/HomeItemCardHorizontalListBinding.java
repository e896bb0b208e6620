/*
 * Declares the views and bindable state for the horizontal list card layout: a background card, a
 * logo image, a title and subtitle, the root layout and a shade view. The item, position and click
 * fields are written by the implementation's setters and returned unchanged by the getters. Every
 * inflate and bind overload resolves to this layout's id through inflateInternal or the base bind,
 * then casts the result to this type.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.base.ui.recycler.ItemClick;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.list.data.Card;

/**
 * The six view fields are final and set once by the constructor from the array built by the
 * implementation.
 */
public abstract class HomeItemCardHorizontalListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvBg;
    @NonNull
    public final ImageView ivCardLogo;
    @NonNull
    public final TextView tvBgSubtitle;
    @NonNull
    public final TextView tvBgTitle;
    @NonNull
    public final ConstraintLayout vRoot;
    @NonNull
    public final View vShade;

    /**
     * Protected so the implementation's setters can store into them before requesting a rebind.
     */
    @Bindable
    protected Card mItem;
    @Bindable
    protected int mPosition;
    @Bindable
    protected ItemClick mClick;
    /**
     * The view arguments arrive already cast by the subclass; _localFieldCount is the number of
     * observable fields the base class watches.
     */
    protected HomeItemCardHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvBg
        , ImageView ivCardLogo
        , TextView tvBgSubtitle
        , TextView tvBgTitle
        , ConstraintLayout vRoot
        , View vShade
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBg = cvBg;
        this.ivCardLogo = ivCardLogo;
        this.tvBgSubtitle = tvBgSubtitle;
        this.tvBgTitle = tvBgTitle;
        this.vRoot = vRoot;
        this.vShade = vShade;
    }
    /**
     * The implementation marks the item dirty; the logo, title and subtitle refresh on the next
     * binding pass rather than immediately.
     */
    public abstract void setItem(@Nullable Card Item);
    @Nullable
    public Card getItem() {
        return mItem;
    }
    public abstract void setPosition(int Position);
    /**
     * Returns 0 until setPosition is called.
     */
    public int getPosition() {
        return mPosition;
    }
    public abstract void setClick(@Nullable ItemClick Click);
    /**
     * May be null, in which case taps on the card are ignored by the implementation.
     */
    @Nullable
    public ItemClick getClick() {
        return mClick;
    }
    @NonNull
    public static HomeItemCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the root is only used for layout parameters and the new view is
        // not added to it.
        return (HomeItemCardHorizontalListBinding)inflateInternal(inflater, R.layout.home_item_card_horizontal_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HomeItemCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the returned view has no parent and no layout
        // parameters from one.
        return (HomeItemCardHorizontalListBinding)inflateInternal(inflater, R.layout.home_item_card_horizontal_list, null, false, bindingComponent);
    }
    public static HomeItemCardHorizontalListBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemCardHorizontalListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind uses the layout id to create the binding; the result is cast to this type.
        return (HomeItemCardHorizontalListBinding)bind(bindingComponent, view, R.layout.home_item_card_horizontal_list);
    }
}
