/*
 * Declares typed handles for the views of the fragment_user_card layout, plus static factories
 * that inflate the layout or wrap an existing view. The layout has no binding variables, so the
 * class only holds view references: ImageViews, Buttons, TextViews and two ConstraintLayout
 * Groups. Overloads without a component forward to the explicit-component ones with
 * DataBindingUtil's default component. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite30.llm.R;

public abstract class FragmentUserCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardBackBtn;

    @NonNull
    public final ImageView cardCloseBtn;

    @NonNull
    public final Button cardLogoutCancelBtn;

    @NonNull
    public final Button cardLogoutOkBtn;

    @NonNull
    public final TextView cardUserComment;

    @NonNull
    public final ImageView cardUserImage;

    @NonNull
    public final Group cardUserInfoGroup;

    @NonNull
    public final Button cardUserLogout;

    @NonNull
    public final Group cardUserLogoutGroup;

    @NonNull
    public final TextView cardUserLogoutMsg;

    @NonNull
    public final TextView cardUserLogoutTitle;

    @NonNull
    public final TextView cardUserName;

    /**
     * Every view field is assigned here and nowhere else. _localFieldCount goes straight to the
     * base class, and the subclass passes 0.
     */
    protected FragmentUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardBackBtn, ImageView cardCloseBtn, Button cardLogoutCancelBtn, Button cardLogoutOkBtn,
        TextView cardUserComment, ImageView cardUserImage, Group cardUserInfoGroup, Button cardUserLogout,
        Group cardUserLogoutGroup, TextView cardUserLogoutMsg, TextView cardUserLogoutTitle, TextView cardUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackBtn = cardBackBtn;
        this.cardCloseBtn = cardCloseBtn;
        this.cardLogoutCancelBtn = cardLogoutCancelBtn;
        this.cardLogoutOkBtn = cardLogoutOkBtn;
        this.cardUserComment = cardUserComment;
        this.cardUserImage = cardUserImage;
        this.cardUserInfoGroup = cardUserInfoGroup;
        this.cardUserLogout = cardUserLogout;
        this.cardUserLogoutGroup = cardUserLogoutGroup;
        this.cardUserLogoutMsg = cardUserLogoutMsg;
        this.cardUserLogoutTitle = cardUserLogoutTitle;
        this.cardUserName = cardUserName;
    }

    @NonNull
    public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent and the attach flag are forwarded unchanged together with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Creation happens in ViewDataBinding.inflateInternal, keyed by the fragment_user_card
        // layout id.
        return ViewDataBinding.<FragmentUserCardBinding>inflateInternal(inflater, R.layout.fragment_user_card, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as above with a null parent and attachToParent false.
        return ViewDataBinding.<FragmentUserCardBinding>inflateInternal(inflater, R.layout.fragment_user_card, null, false, component);
    }

    public static FragmentUserCardBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_user_card, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout, since the base bind looks the
        // binding up by this layout id.
        return (FragmentUserCardBinding)bind(component, view, R.layout.fragment_user_card);
    }
}
