/*
 * Exposes the views of the search_fragment_ext layout: close and retry buttons, loading, empty and
 * error groups with their images, texts and anchors, a Lottie animation, and a debug text. It also
 * holds one bindable view model. The static inflate and bind overloads mirror each other, and the
 * ones without a component pass the default one on. The subclass implements setVm, which stores
 * the model and requests a rebind; getVm only reads the stored field.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite20.search.R;
import com.bytedance.auto.lite20.search.extension.SearchExtViewModel;

public abstract class SearchFragmentExtBinding extends ViewDataBinding {
    public final ImageView btnClose;

    /**
     * Takes every view already cast by the subclass from its bindings array; the argument order
     * must match the order the subclass passes them in, since several share a type and a swap
     * would still compile.
     */
    protected SearchFragmentExtBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, Button btnSearchExtRetry, Group gEmpty, Group gError, Group gLoading, ImageView ivSearchExtEmpty, ImageView ivSearchExtError, LottieAnimationView lavSearchExtLoadingAnim, TextView tvSearchExtDebug, TextView tvSearchExtEmpty, TextView tvSearchExtError1, TextView tvSearchExtError2, TextView tvSearchExtLoading, View vSearchExtAnchorEmpty, View vSearchExtAnchorError, View vSearchExtAnchorLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSearchExtRetry = btnSearchExtRetry;
        this.gEmpty = gEmpty;
        this.gError = gError;
        this.gLoading = gLoading;
        this.ivSearchExtEmpty = ivSearchExtEmpty;
        this.ivSearchExtError = ivSearchExtError;
        this.lavSearchExtLoadingAnim = lavSearchExtLoadingAnim;
        this.tvSearchExtDebug = tvSearchExtDebug;
        this.tvSearchExtEmpty = tvSearchExtEmpty;
        this.tvSearchExtError1 = tvSearchExtError1;
        this.tvSearchExtError2 = tvSearchExtError2;
        this.tvSearchExtLoading = tvSearchExtLoading;
        this.vSearchExtAnchorEmpty = vSearchExtAnchorEmpty;
        this.vSearchExtAnchorError = vSearchExtAnchorError;
        this.vSearchExtAnchorLoading = vSearchExtAnchorLoading;
    }

    public static SearchFragmentExtBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentExtBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object component) {
        // Inflates search_fragment_ext; with attachToRoot false, root only provides layout
        // parameters and the caller must add the view.
        return ViewDataBinding.<SearchFragmentExtBinding>inflateInternal(inflater, R.layout.search_fragment_ext, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchFragmentExtBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SearchFragmentExtBinding>inflateInternal(inflater, R.layout.search_fragment_ext, null, false, component);
    }

    public static SearchFragmentExtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentExtBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentExtBinding bind(View view, Object component) {
        // Binds to a view already inflated from search_fragment_ext; the cast to this type rests
        // on that layout id.
        return (SearchFragmentExtBinding)bind(component, view, R.layout.search_fragment_ext);
    }

    /**
     * Implemented by the subclass, where it also sets a dirty bit and notifies observers of the vm
     * property.
     */
    public abstract void setVm(SearchExtViewModel vm);

    public SearchExtViewModel getVm() {
        return mVm;
    }

    /**
     * Read by getVm and by the subclass when it rebinds; it is null until setVm is called, and the
     * subclass skips its LiveData reads in that case.
     */
    @Bindable
    protected SearchExtViewModel mVm;
    public final Button btnSearchExtRetry;
    public final Group gEmpty;
    public final Group gError;
    public final Group gLoading;
    public final ImageView ivSearchExtEmpty;
    public final ImageView ivSearchExtError;
    public final LottieAnimationView lavSearchExtLoadingAnim;
    public final TextView tvSearchExtDebug;
    public final TextView tvSearchExtEmpty;
    public final TextView tvSearchExtError1;
    public final TextView tvSearchExtError2;
    public final TextView tvSearchExtLoading;
    public final View vSearchExtAnchorEmpty;
    public final View vSearchExtAnchorError;
    public final View vSearchExtAnchorLoading;
}
