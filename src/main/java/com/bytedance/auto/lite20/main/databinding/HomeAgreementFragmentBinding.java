/*
 * Abstract data-binding class for the home_agreement_fragment layout. It exposes the layout's two
 * buttons, four guidelines, scroll view and two text views as public final fields. It also offers
 * static inflate and bind factories. The non-deprecated factories pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id and cast the result to this type.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.main.R;

public abstract class HomeAgreementFragmentBinding extends ViewDataBinding {
    public final Button btnAgreementAgree;
    public final Button btnAgreementUnused;
    public final Guideline guideBottom;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final Guideline guideTitleBarCenterLine;
    public final ScrollView svAgreementContent;
    public final TextView tvAgreementContent;
    public final TextView tvAgreementTitle;

    /**
     * Called by the generated implementations with views they have already looked up.
     * _localFieldCount is the number of observable fields the subclass tracks; both
     * implementations pass 0.
     */
    protected HomeAgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgreementAgree, Button btnAgreementUnused, Guideline guideBottom, Guideline guideLeft, Guideline guideRight, Guideline guideTitleBarCenterLine, ScrollView svAgreementContent, TextView tvAgreementContent, TextView tvAgreementTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgreementAgree = btnAgreementAgree;
        this.btnAgreementUnused = btnAgreementUnused;
        this.guideBottom = guideBottom;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.guideTitleBarCenterLine = guideTitleBarCenterLine;
        this.svAgreementContent = svAgreementContent;
        this.tvAgreementContent = tvAgreementContent;
        this.tvAgreementTitle = tvAgreementTitle;
    }

    public static HomeAgreementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeAgreementFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (HomeAgreementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_agreement_fragment, root, attachToRoot, component);
    }

    public static HomeAgreementFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeAgreementFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated root gets no parent layout params and is not
        // attached anywhere.
        return (HomeAgreementFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_agreement_fragment, null, false, component);
    }

    public static HomeAgreementFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeAgreementFragmentBinding bind(View view, Object component) {
        // Wraps a view that was already inflated from home_agreement_fragment instead of inflating
        // a new one.
        return (HomeAgreementFragmentBinding) ViewDataBinding.bind(component, view, R.layout.home_agreement_fragment);
    }
}
