/*
 * Declares typed handles for the four views of fragment_audio_bar_container, of types
 * DraggableContainer, FragmentContainerView, Guideline and View, plus static factories that
 * inflate or bind that layout. It declares no variables. FragmentAudioBarContainerBindingImpl
 * passes zero observable slots and carries out the single binding step.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.ui.draggable.DraggableContainer;

public abstract class FragmentAudioBarContainerBinding extends ViewDataBinding {

    @NonNull
    public final DraggableContainer dc;
    @NonNull
    public final FragmentContainerView fcvAudioBar;
    @NonNull
    public final Guideline glDragContainerTitleCenterLine;
    @NonNull
    public final View vVirtualTitleBar;

    /**
     * The fields are final and set once here from views the subclass has already looked up;
     * _localFieldCount is how many observable slots the subclass will track.
     */
    protected FragmentAudioBarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DraggableContainer dc
        , FragmentContainerView fcvAudioBar
        , Guideline glDragContainerTitleCenterLine
        , View vVirtualTitleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dc = dc;
        this.fcvAudioBar = fcvAudioBar;
        this.glDragContainerTitleCenterLine = glDragContainerTitleCenterLine;
        this.vVirtualTitleBar = vVirtualTitleBar;
    }
    @NonNull
    public static FragmentAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAudioBarContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_bar_container, null, false, component);
    }
    @Deprecated
    public static FragmentAudioBarContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAudioBarContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_bar_container, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAudioBarContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioBarContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from fragment_audio_bar_container;
        // the cast relies on that layout id.
        return (FragmentAudioBarContainerBinding)bind(component, view, R.layout.fragment_audio_bar_container);
    }
}
