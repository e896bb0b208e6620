/*
 * Declares the view references for the ac_scanned layout: an authorization description text, a
 * login action text, a guide image, a switch-account text and the included sub-title binding,
 * along with a LoginViewModel variable. The static inflate and bind overloads all resolve to
 * inflateInternal or bind with R.layout.ac_scanned, taking the default binding component when none
 * is passed, and a subclass supplies setViewModel.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

public abstract class AcScannedBinding extends ViewDataBinding {

    public final TextView authorizeDescription;

    public final TextView authorizeLogin;

    public final ImageView imgGuideLogin;

    public final TextView switchAccount;

    /**
     * Binding of the included sub-title layout, so the title's own views are reached through this
     * object rather than directly.
     */
    public final AcSubTitleBinding titleLayout;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The view arguments are stored in the order given; _localFieldCount is the number of observed
     * fields the subclass tracks.
     */
    protected AcScannedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView authorizeDescription, TextView authorizeLogin, ImageView imgGuideLogin,
                               TextView switchAccount, AcSubTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorizeDescription = authorizeDescription;
        this.authorizeLogin = authorizeLogin;
        this.imgGuideLogin = imgGuideLogin;
        this.switchAccount = switchAccount;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static AcScannedBinding inflate(@NonNull LayoutInflater inflater) {
        // Both one-argument entry points fill in DataBindingUtil.getDefaultComponent and reach the
        // deprecated overloads below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static AcScannedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcScannedBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcScannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view; with attachToRoot true the inflated view is also
        // added to root.
        return ViewDataBinding.<AcScannedBinding>inflateInternal(inflater, R.layout.ac_scanned, root, attachToRoot, component);
    }

    @Deprecated
    @Nullable
    public static AcScannedBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcScannedBinding)bind(component, view, R.layout.ac_scanned);
    }

    @Deprecated
    @NonNull
    public static AcScannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false create the view detached, so it gets no layout
        // params from a parent.
        return ViewDataBinding.<AcScannedBinding>inflateInternal(inflater, R.layout.ac_scanned, null, false, component);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
