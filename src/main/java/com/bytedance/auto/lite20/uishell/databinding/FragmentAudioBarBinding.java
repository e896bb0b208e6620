/*
 * Declares the typed view handles and the view-model variable for the fragment_audio_bar layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_audio_bar. A subclass such as FragmentAudioBarBindingImpl supplies the
 * looked-up views to the constructor and implements setVm, which feeds its binding pass.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.audiobar.AudioBarViewModel;

public abstract class FragmentAudioBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final ImageView btnPlayPause;
    @NonNull
    public final ConstraintLayout clAudioBarRoot;
    @NonNull
    public final CardView cvCover;
    @NonNull
    public final FrameLayout flDisk;
    @NonNull
    public final Group gFunc;
    @NonNull
    public final ImageView ivCover;
    @Bindable
    protected AudioBarViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass will track. The views arrive
     * already looked up and cast, so each field is final and assigned only here.
     */
    protected FragmentAudioBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnNext
        , ImageView btnPlayPause
        , ConstraintLayout clAudioBarRoot
        , CardView cvCover
        , FrameLayout flDisk
        , Group gFunc
        , ImageView ivCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.clAudioBarRoot = clAudioBarRoot;
        this.cvCover = cvCover;
        this.flDisk = flDisk;
        this.gFunc = gFunc;
        this.ivCover = ivCover;
    }
    /**
     * FragmentAudioBarBindingImpl stores the model, marks it dirty and requests a rebind; a null
     * model is accepted and leads to default values in the views.
     */
    public abstract void setVm(@Nullable AudioBarViewModel vm);

    @Nullable
    public AudioBarViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static FragmentAudioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's process-wide default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAudioBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAudioBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_bar, null, false, component);
    }
    @Deprecated
    public static FragmentAudioBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAudioBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_audio_bar, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAudioBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAudioBarBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from fragment_audio_bar; the cast relies on the view
        // really coming from that layout.
        return (FragmentAudioBarBinding)bind(component, view, R.layout.fragment_audio_bar);
    }
}
