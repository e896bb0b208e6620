/*
 * Binds the ac_logoff layout to Java references: a card, a frame, a loading text and the included
 * sub-title binding, plus a LoginViewModel slot. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.ac_logoff, using the default binding
 * component when none is passed, and a subclass supplies setViewModel.
 */
package com.bytedance.auto.lite.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite.account.R;
import com.bytedance.auto.lite.account.ui.vm.LoginViewModel;

public abstract class AcLogoffBinding extends ViewDataBinding {

    public final CardView frameCardView;

    public final FrameLayout frameLayout;

    public final TextView loadingText;

    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Binding of the included sub-title layout rather than a plain view, so the title's own views
     * are reached through this object.
     */
    public final AcSubTitleBinding titleLayout;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the view arguments
     * are stored in the order given, so the subclass must pass them in this order.
     */
    protected AcLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView frameCardView, FrameLayout frameLayout, TextView loadingText,
                              AcSubTitleBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameCardView = frameCardView;
        this.frameLayout = frameLayout;
        this.loadingText = loadingText;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static AcLogoffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view; with attachToRoot true the inflated view is also
        // added to root before the binding is returned.
        return ViewDataBinding.<AcLogoffBinding>inflateInternal(inflater, R.layout.ac_logoff, root, attachToRoot, component);
    }

    @Deprecated
    @Nullable
    public static AcLogoffBinding bind(@NonNull View view, @Nullable Object component) {
        return (AcLogoffBinding)bind(component, view, R.layout.ac_logoff);
    }

    @Deprecated
    @NonNull
    public static AcLogoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false create the root view detached, so it gets no layout
        // params from a parent.
        return ViewDataBinding.<AcLogoffBinding>inflateInternal(inflater, R.layout.ac_logoff, null, false, component);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
