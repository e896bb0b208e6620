/*
 * Declares typed handles for the lbs_fragment_page_combination layout and provides static inflate
 * and bind factories. The handles cover five ImageViews, two ConstraintLayouts, a CardView, three
 * FragmentContainerViews and the root FrameLayout. The layout declares no binding variables, so
 * callers use only these final fields. Factories without a component delegate to DataBindingUtil's
 * default component. The explicit-component overloads pass the layout id to ViewDataBinding so it
 * can create the concrete binding.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite30.llm.R;

public abstract class LbsFragmentPageCombinationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnCloseStateContent;

    @NonNull
    public final ImageView btnCloseStateOther;

    @NonNull
    public final ImageView btnEnterPersonalFullScreen;

    @NonNull
    public final ImageView btnEnterPersonalSmallWindow;

    @NonNull
    public final ImageView btnRetract;

    /**
     * ConstraintLayout taken from slot 4 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout clLbsPageStateContent;

    /**
     * ConstraintLayout taken from slot 1, the first id in the subclass's table.
     */
    @NonNull
    public final ConstraintLayout clLbsPageStateOther;

    @NonNull
    public final CardView cvLbsPageCombinationSmallWindow;

    /**
     * The three FragmentContainerView fields take slots 2, 7 and 6, in the order declared here.
     */
    @NonNull
    public final FragmentContainerView fcvLbsPageCombinationPageState;

    @NonNull
    public final FragmentContainerView fcvLbsPageCombinationPoiList;

    @NonNull
    public final FragmentContainerView fcvLbsPageCombinationSmallWindow;

    /**
     * Root view of the layout, exposed as a public field and filled from slot 0.
     */
    @NonNull
    public final FrameLayout flLbsPageRoot;

    /**
     * Stores each view exactly once. _localFieldCount is passed through to the base class, and the
     * subclass passes 0.
     */
    protected LbsFragmentPageCombinationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnCloseStateContent, ImageView btnCloseStateOther, ImageView btnEnterPersonalFullScreen,
        ImageView btnEnterPersonalSmallWindow, ImageView btnRetract, ConstraintLayout clLbsPageStateContent,
        ConstraintLayout clLbsPageStateOther, CardView cvLbsPageCombinationSmallWindow,
        FragmentContainerView fcvLbsPageCombinationPageState,
        FragmentContainerView fcvLbsPageCombinationPoiList,
        FragmentContainerView fcvLbsPageCombinationSmallWindow,
        FrameLayout flLbsPageRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseStateContent = btnCloseStateContent;
        this.btnCloseStateOther = btnCloseStateOther;
        this.btnEnterPersonalFullScreen = btnEnterPersonalFullScreen;
        this.btnEnterPersonalSmallWindow = btnEnterPersonalSmallWindow;
        this.btnRetract = btnRetract;
        this.clLbsPageStateContent = clLbsPageStateContent;
        this.clLbsPageStateOther = clLbsPageStateOther;
        this.cvLbsPageCombinationSmallWindow = cvLbsPageCombinationSmallWindow;
        this.fcvLbsPageCombinationPageState = fcvLbsPageCombinationPageState;
        this.fcvLbsPageCombinationPoiList = fcvLbsPageCombinationPoiList;
        this.fcvLbsPageCombinationSmallWindow = fcvLbsPageCombinationSmallWindow;
        this.flLbsPageRoot = flLbsPageRoot;
    }

    @NonNull
    public static LbsFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LbsFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent unchanged with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LbsFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Creation happens in ViewDataBinding.inflateInternal, keyed by the
        // lbs_fragment_page_combination layout id.
        return ViewDataBinding.<LbsFragmentPageCombinationBinding>inflateInternal(inflater, R.layout.lbs_fragment_page_combination, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static LbsFragmentPageCombinationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as above with a null parent and no attachment.
        return ViewDataBinding.<LbsFragmentPageCombinationBinding>inflateInternal(inflater, R.layout.lbs_fragment_page_combination, null, false, component);
    }

    public static LbsFragmentPageCombinationBinding bind(@NonNull View view) {
        // Wraps an already inflated view from this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LbsFragmentPageCombinationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from lbs_fragment_page_combination.
        return (LbsFragmentPageCombinationBinding)bind(component, view, R.layout.lbs_fragment_page_combination);
    }
}
