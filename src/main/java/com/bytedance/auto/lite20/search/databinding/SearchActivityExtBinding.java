/*
 * Gives typed access to the one view of the search_activity_ext layout, a fragment container, and
 * provides static factories that inflate that layout or attach to an existing view. The inflate
 * and bind overloads without a component argument pass the default binding component on to the
 * overloads that take one.
 */
package com.bytedance.auto.lite20.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite20.search.R;

public abstract class SearchActivityExtBinding extends ViewDataBinding {
    /**
     * Container view taken from the layout; it is set once in the constructor and is final
     * afterwards.
     */
    public final FragmentContainerView fcvSearchExt;

    protected SearchActivityExtBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fcvSearchExt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcvSearchExt = fcvSearchExt;
    }

    public static SearchActivityExtBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchActivityExtBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root,
                                                   boolean attachToRoot,
                                                   Object component) {
        return ViewDataBinding.<SearchActivityExtBinding>inflateInternal(inflater, R.layout.search_activity_ext, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchActivityExtBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SearchActivityExtBinding>inflateInternal(inflater, R.layout.search_activity_ext, null, false, component);
    }

    public static SearchActivityExtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchActivityExtBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchActivityExtBinding bind(View view, Object component) {
        // Binds to a view already inflated from search_activity_ext; the cast to this type rests
        // on the layout id passed here.
        return (SearchActivityExtBinding)bind(component, view, R.layout.search_activity_ext);
    }
}
