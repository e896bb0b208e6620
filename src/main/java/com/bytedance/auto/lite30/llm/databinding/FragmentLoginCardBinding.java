/*
 * Declares the typed view handles and the login view-model slot for the fragment_login_card
 * layout, along with static factories that either inflate that layout or wrap a view already
 * inflated from it. Each factory without a component argument forwards to an overload that
 * supplies DataBindingUtil's default component. The overloads that take a component pass the
 * layout id to ViewDataBinding, which creates the concrete subclass. That subclass implements
 * setViewModel and fills every final view field through the protected constructor, so the fields
 * are set once at construction and are not reassigned.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;
import com.bytedance.auto.lite30.llm.R;

public abstract class FragmentLoginCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardBackBtn;

    @NonNull
    public final ImageView cardCloseBtn;

    @NonNull
    public final ImageView cardLoginLoading;

    @NonNull
    public final Group cardLoginLoadingGroup;

    @NonNull
    public final TextView cardLoginStatus;

    @NonNull
    public final Group cardQrLoginGroup;

    @NonNull
    public final TextView loginSubtitleTextSuffix;

    @NonNull
    public final TextView loginTitleText;

    @NonNull
    public final TextView loginTitleTextPrefix;

    @NonNull
    public final TextView loginTitleTextSuffix;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final View qrImageCardBg;

    @NonNull
    public final CardView qrImageCardView;

    @NonNull
    public final ImageView qrcodeCenterIcon;

    /**
     * Holds whatever model setViewModel was last given, null included. It is marked bindable so a
     * change can be announced under the viewModel property id.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The base class uses _localFieldCount to size its table of observed fields. The view
     * arguments arrive already cast from the subclass's bindings array and are stored unchanged.
     */
    protected FragmentLoginCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cardBackBtn, ImageView cardCloseBtn, ImageView cardLoginLoading, Group cardLoginLoadingGroup,
        TextView cardLoginStatus, Group cardQrLoginGroup, TextView loginSubtitleTextSuffix, TextView loginTitleText,
        TextView loginTitleTextPrefix, TextView loginTitleTextSuffix, ImageView qrImage, View qrImageCardBg,
        CardView qrImageCardView, ImageView qrcodeCenterIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackBtn = cardBackBtn;
        this.cardCloseBtn = cardCloseBtn;
        this.cardLoginLoading = cardLoginLoading;
        this.cardLoginLoadingGroup = cardLoginLoadingGroup;
        this.cardLoginStatus = cardLoginStatus;
        this.cardQrLoginGroup = cardQrLoginGroup;
        this.loginSubtitleTextSuffix = loginSubtitleTextSuffix;
        this.loginTitleText = loginTitleText;
        this.loginTitleTextPrefix = loginTitleTextPrefix;
        this.loginTitleTextSuffix = loginTitleTextSuffix;
        this.qrImage = qrImage;
        this.qrImageCardBg = qrImageCardBg;
        this.qrImageCardView = qrImageCardView;
        this.qrcodeCenterIcon = qrcodeCenterIcon;
    }

    /**
     * The subclass stores the model, sets its dirty bit, sends a property notification and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        // Returns null until a model has been set, or after null was passed to setViewModel.
        return mViewModel;
    }

    @NonNull
    public static FragmentLoginCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the resulting root is not attached to any
        // view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent unchanged and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent, @Nullable Object component) {
        // Inflation and creation of the concrete binding both happen in
        // ViewDataBinding.inflateInternal, keyed by the fragment_login_card layout id.
        return ViewDataBinding.<FragmentLoginCardBinding>inflateInternal(inflater, R.layout.fragment_login_card, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLoginCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above with a null parent and no attachment.
        return ViewDataBinding.<FragmentLoginCardBinding>inflateInternal(inflater, R.layout.fragment_login_card, null, false, component);
    }

    public static FragmentLoginCardBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere from the same layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_login_card, because the
        // base bind looks up the binding by that layout id.
        return (FragmentLoginCardBinding)bind(component, view, R.layout.fragment_login_card);
    }
}
