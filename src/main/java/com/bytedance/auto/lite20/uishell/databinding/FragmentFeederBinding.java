/*
 * Declares typed handles for the fragment_feeder layout, with fields of types ClassicsHeader,
 * CustomClassicsFooter, SmartRefreshLayout, ViewStubProxy and ViewPager2. It also provides the
 * usual static factories that inflate that layout or bind to a view already inflated from it. It
 * has no bindable variables, so its public surface here is the view fields and the factories.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.widget.CustomClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFeederBinding extends ViewDataBinding {

    @NonNull
    public final ClassicsHeader audioHeader;
    @NonNull
    public final CustomClassicsFooter feederFooter;
    @NonNull
    public final SmartRefreshLayout srl;
    /**
     * The swipe-up stub is held through ViewStubProxy, so the binding has a handle before the stub
     * is inflated. The inflated view is reached through the proxy rather than a plain field.
     */
    @NonNull
    public final ViewStubProxy stubIvSwipeUp;
    @NonNull
    public final ViewPager2 vp;

    /**
     * Stores the views the subclass found; all five fields are final and assigned only here.
     */
    protected FragmentFeederBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassicsHeader audioHeader
        , CustomClassicsFooter feederFooter
        , SmartRefreshLayout srl
        , ViewStubProxy stubIvSwipeUp
        , ViewPager2 vp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioHeader = audioHeader;
        this.feederFooter = feederFooter;
        this.srl = srl;
        this.stubIvSwipeUp = stubIvSwipeUp;
        this.vp = vp;
    }
    @NonNull
    public static FragmentFeederBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFeederBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeederBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentFeederBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feeder, null, false, component);
    }
    @Deprecated
    public static FragmentFeederBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFeederBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feeder, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeederBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFeederBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base bind returns for fragment_feeder, so the view must come
        // from that layout.
        return (FragmentFeederBinding)bind(component, view, R.layout.fragment_feeder);
    }
}
