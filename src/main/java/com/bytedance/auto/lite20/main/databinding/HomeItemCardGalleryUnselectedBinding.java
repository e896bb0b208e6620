/*
 * Declares the view fields and the bindable state for the unselected gallery item layout. A
 * subclass supplies the setters that mark state dirty; the getters here only return the last
 * stored value. The static inflate and bind overloads all end in inflateInternal or the base bind,
 * using this layout's id and casting the result to this type.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Keeps the cover card, cover image and root layout as final fields, assigned once in the
 * constructor.
 */
public abstract class HomeItemCardGalleryUnselectedBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ConstraintLayout vRootGalleryItem;

    /**
     * Protected so that the implementation can write them; they are read back during binding and
     * when a click arrives.
     */
    @Bindable
    protected Card mItem;
    @Bindable
    protected int mPosition;
    @Bindable
    protected ItemClick mClick;
    /**
     * _localFieldCount tells the base class how many observable fields to track; the
     * implementation passes 0 because none of the variables is observed.
     */
    protected HomeItemCardGalleryUnselectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvCover
        , ImageView ivCover
        , ConstraintLayout vRootGalleryItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvCover = cvCover;
        this.ivCover = ivCover;
        this.vRootGalleryItem = vRootGalleryItem;
    }
    /**
     * A call does not update views at once; the implementation records a dirty bit and requests a
     * rebind.
     */
    public abstract void setItem(@Nullable Card Item);
    @Nullable
    public Card getItem() {
        return mItem;
    }
    public abstract void setPosition(int Position);
    /**
     * Returns 0 until a position is set, since that is the int field's default.
     */
    public int getPosition() {
        return mPosition;
    }
    public abstract void setClick(@Nullable ItemClick Click);
    @Nullable
    public ItemClick getClick() {
        return mClick;
    }
    @NonNull
    public static HomeItemCardGalleryUnselectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeItemCardGalleryUnselectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeItemCardGalleryUnselectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding made for it. With a
        // parent and attachToRoot false, the parent only supplies layout parameters.
        return (HomeItemCardGalleryUnselectedBinding)inflateInternal(inflater, R.layout.home_item_card_gallery_unselected, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static HomeItemCardGalleryUnselectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HomeItemCardGalleryUnselectedBinding)inflateInternal(inflater, R.layout.home_item_card_gallery_unselected, null, false, bindingComponent);
    }
    public static HomeItemCardGalleryUnselectedBinding bind(@NonNull View view) {
        // Creates a binding for a view of this layout that is already inflated, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeItemCardGalleryUnselectedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HomeItemCardGalleryUnselectedBinding)bind(bindingComponent, view, R.layout.home_item_card_gallery_unselected);
    }
}
