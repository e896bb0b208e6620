/*
 * Declares the views and bindable variables of the home_item_card_8 layout, along with the static
 * entry points that create a binding for it. The inflate overloads without a component fill in the
 * default component and delegate to the deprecated ones, which call inflateInternal with the
 * layout id. bind works the same way on an existing view. The setters are abstract, so a subclass
 * decides how a new item, position or click reaches the views.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemCard8Binding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glShadowTop;
    @NonNull
    public final android.widget.ImageView ivCardFg;
    @NonNull
    public final android.widget.ImageView ivCardIcon;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View vCardShade;
    @NonNull
    public final androidx.cardview.widget.CardView vRoot;
    // variables
    @Bindable
    protected com.bytedance.auto.lite20.main.advance.list.data.Card mItem;
    /**
     * mPosition is an int, so it reads 0 until setPosition runs; mItem and mClick start out null.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.bytedance.auto.lite.base.ui.recycler.ItemClick mClick;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the caller must already have
     * resolved all six view references.
     */
    protected HomeItemCard8Binding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline glShadowTop,
            android.widget.ImageView ivCardFg,
            android.widget.ImageView ivCardIcon,
            android.widget.TextView tvTitle,
            android.view.View vCardShade,
            androidx.cardview.widget.CardView vRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glShadowTop = glShadowTop;
        this.ivCardFg = ivCardFg;
        this.ivCardIcon = ivCardIcon;
        this.tvTitle = tvTitle;
        this.vCardShade = vCardShade;
        this.vRoot = vRoot;
    }
    public abstract void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item);
    /**
     * The getters return the stored fields directly, without running pending bindings.
     */
    @Nullable
    public com.bytedance.auto.lite20.main.advance.list.data.Card getItem() {
        return mItem;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setClick(@Nullable com.bytedance.auto.lite.base.ui.recycler.ItemClick Click);
    @Nullable
    public com.bytedance.auto.lite.base.ui.recycler.ItemClick getClick() {
        return mClick;
    }
    @NonNull
    public static HomeItemCard8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil; attachToRoot decides whether the
        // inflated view is attached to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemCard8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemCard8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the home_item_card_8 layout with the given parent and component and returns the
        // binding for it.
        return androidx.databinding.ViewDataBinding.<HomeItemCard8Binding>inflateInternal(inflater, com.bytedance.auto.lite20.main.R.layout.home_item_card_8, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeItemCard8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses the same layout with no parent and no attaching, so the caller adds the root view
        // itself.
        return androidx.databinding.ViewDataBinding.<HomeItemCard8Binding>inflateInternal(inflater, com.bytedance.auto.lite20.main.R.layout.home_item_card_8, null, false, component);
    }

    public static HomeItemCard8Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemCard8Binding bind(@NonNull View view, @Nullable Object component) {
        // Passes the home_item_card_8 layout id with the view, and casts the resulting binding to
        // this class.
        return (HomeItemCard8Binding)bind(component, view, com.bytedance.auto.lite20.main.R.layout.home_item_card_8);
    }
}
