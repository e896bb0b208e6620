/*
 * Declares the references and variables for the ac_mobile_input layout: a phone-number field with
 * its clear button, an SMS code field with a send control, two error texts, a description text, a
 * submit button and the included sub-title binding. Two bindable variables, a login-mode flag and
 * a LoginViewModel, are read through getters here and written by a subclass through the abstract
 * setters. Each static inflate and bind overload resolves to inflateInternal or bind with
 * R.layout.ac_mobile_input, using the default component unless one is passed.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

public abstract class AcMobileInputBinding extends ViewDataBinding {

    public final Button bindLoginBtn;

    public final ImageView clearInputMobileBtn;

    public final View editSecondBg;

    public final TextView errorCodeText;

    public final TextView errorMobileText;

    public final EditText mobileEditText;

    @Bindable
    protected boolean mIsMobileLogin;

    @Bindable
    protected LoginViewModel mViewModel;

    public final TextView sendSmsBtn;

    public final EditText smsCodeEditText;

    /**
     * Binding of the included sub-title layout rather than a view, so the title's views are
     * reached through it.
     */
    public final AcSubTitleBinding titleLayout;

    public final TextView tvMobileDescription;

    /**
     * The parameter order must match the subclass's constructor call, which passes array slots by
     * position; _localFieldCount is how many observed fields it tracks, three in the subclass.
     */
    protected AcMobileInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button bindLoginBtn, ImageView clearInputMobileBtn, View editSecondBg,
                                   TextView errorCodeText, TextView errorMobileText, EditText mobileEditText,
                                   TextView sendSmsBtn, EditText smsCodeEditText, AcSubTitleBinding titleLayout,
                                   TextView tvMobileDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindLoginBtn = bindLoginBtn;
        this.clearInputMobileBtn = clearInputMobileBtn;
        this.editSecondBg = editSecondBg;
        this.errorCodeText = errorCodeText;
        this.errorMobileText = errorMobileText;
        this.mobileEditText = mobileEditText;
        this.sendSmsBtn = sendSmsBtn;
        this.smsCodeEditText = smsCodeEditText;
        this.titleLayout = titleLayout;
        this.tvMobileDescription = tvMobileDescription;
    }

    @NonNull
    public static AcMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static AcMobileInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcMobileInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcMobileInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view; with attachToRoot true the inflated view is also
        // added to root.
        return ViewDataBinding.<AcMobileInputBinding>inflateInternal(inflater, R.layout.ac_mobile_input, root, attachToRoot, component);
    }

    @Deprecated
    @Nullable
    public static AcMobileInputBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcMobileInputBinding)bind(component, view, R.layout.ac_mobile_input);
    }

    @Deprecated
    @NonNull
    public static AcMobileInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false create the view detached, so it gets no layout
        // params from a parent.
        return ViewDataBinding.<AcMobileInputBinding>inflateInternal(inflater, R.layout.ac_mobile_input, null, false, component);
    }

    /**
     * Abstract so the concrete binding can mark its mode-dependent texts dirty when the flag
     * changes.
     */
    public abstract void setIsMobileLogin(boolean mobileLogin);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Returns the last value passed to setIsMobileLogin, or false if it was never called.
     */
    public boolean getIsMobileLogin() {
        return mIsMobileLogin;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
