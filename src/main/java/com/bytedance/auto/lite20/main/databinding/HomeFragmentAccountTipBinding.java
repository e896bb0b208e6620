/*
 * Abstract binding for the home_fragment_account_tip layout. It exposes two buttons, the root
 * ConstraintLayout, a title TextView and two plain views as public fields, and holds a bindable
 * HomeAccountTipViewModel in mVm. The non-deprecated factories supply DataBindingUtil's default
 * component and delegate to the deprecated overloads, which inflate or bind the layout and cast
 * the result. setVm is left to the generated implementation; getVm returns the stored model.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.advance.embed.accounttip.HomeAccountTipViewModel;

public abstract class HomeFragmentAccountTipBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final Button btnNegative;
    public final ConstraintLayout clRoot;
    public final TextView tvTipTitle;
    public final View vBtnAreaBg;
    public final View vLine;
    @Bindable
    protected HomeAccountTipViewModel mVm;

    /**
     * The views come from the subclass's lookup. The implementation passes 1 as the local field
     * count, for its one observed LiveData.
     */
    protected HomeFragmentAccountTipBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, Button btnNegative, ConstraintLayout clRoot, TextView tvTipTitle, View vBtnAreaBg, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnNegative = btnNegative;
        this.clRoot = clRoot;
        this.tvTipTitle = tvTipTitle;
        this.vBtnAreaBg = vBtnAreaBg;
        this.vLine = vLine;
    }

    public static HomeFragmentAccountTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentAccountTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root; without attaching, root
        // only supplies layout params.
        return (HomeFragmentAccountTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_account_tip, root, attachToRoot, component);
    }

    public static HomeFragmentAccountTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentAccountTipBinding inflate(LayoutInflater inflater, Object component) {
        return (HomeFragmentAccountTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_account_tip, null, false, component);
    }

    public static HomeFragmentAccountTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentAccountTipBinding bind(View view, Object component) {
        return (HomeFragmentAccountTipBinding) ViewDataBinding.bind(component, view, R.layout.home_fragment_account_tip);
    }

    /**
     * The implementation stores the model, sets a dirty bit and schedules a rebind.
     */
    public abstract void setVm(HomeAccountTipViewModel vm);

    public HomeAccountTipViewModel getVm() {
        return mVm;
    }
}
