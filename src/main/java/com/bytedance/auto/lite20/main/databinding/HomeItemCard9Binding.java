/*
 * Declares the views and bindable variables of home_item_card_9, a ConstraintLayout root holding a
 * CardView, a background image and a title, together with factories that inflate or bind that
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, which do the work. The setters are left abstract for the subclass that pushes
 * values into the views.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeItemCard9Binding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvBg;
    /**
     * The public final view fields are set once in the constructor and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivCardBg;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vRoot;
    // variables
    @Bindable
    protected com.bytedance.auto.lite20.main.advance.list.data.Card mItem;
    /**
     * An int variable, so it reads 0 until setPosition is called, while mItem and mClick read
     * null.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected com.bytedance.auto.lite.base.ui.recycler.ItemClick mClick;

    protected HomeItemCard9Binding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            androidx.cardview.widget.CardView cvBg,
            android.widget.ImageView ivCardBg,
            android.widget.TextView tvTitle,
            androidx.constraintlayout.widget.ConstraintLayout vRoot
    ) {
        // Hands the component, the root and the local field count to ViewDataBinding before
        // storing the four views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvBg = cvBg;
        this.ivCardBg = ivCardBg;
        this.tvTitle = tvTitle;
        this.vRoot = vRoot;
    }
    public abstract void setItem(@Nullable com.bytedance.auto.lite20.main.advance.list.data.Card Item);
    /**
     * The getters read the fields directly; they neither wait for nor run pending bindings.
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
    public static HomeItemCard9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemCard9Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so this call does not attach the root anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemCard9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates home_item_card_9 under root, attaching it when attachToRoot is true, and
        // returns its binding typed as this class.
        return androidx.databinding.ViewDataBinding.<HomeItemCard9Binding>inflateInternal(inflater, com.bytedance.auto.lite20.main.R.layout.home_item_card_9, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeItemCard9Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<HomeItemCard9Binding>inflateInternal(inflater, com.bytedance.auto.lite20.main.R.layout.home_item_card_9, null, false, component);
    }

    public static HomeItemCard9Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemCard9Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding created for view with the layout id home_item_card_9 to this class.
        return (HomeItemCard9Binding)bind(component, view, com.bytedance.auto.lite20.main.R.layout.home_item_card_9);
    }
}
