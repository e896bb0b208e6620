/*
 * Binding for fragment_audio_bar_air_container that holds final references to a
 * DraggableViewContainer, a FragmentContainerView, a guideline and a plain View. It declares no
 * bindable variables, so it has no getters or setters and only exposes views. inflate builds it
 * from a LayoutInflater, either attached to a parent or not, and bind wraps a view already
 * inflated from that layout. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which cast the result of the
 * library call.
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
import com.bytedance.auto.lite20.uishell.audiobar_air.container.DraggableViewContainer;

public abstract class FragmentAudioBarAirContainerBinding extends ViewDataBinding {
  @NonNull
  public final DraggableViewContainer dvc;

  @NonNull
  public final FragmentContainerView fcvAudioBar;

  @NonNull
  public final Guideline glDragContainerTitleCenterLine;

  @NonNull
  public final View vVirtualTitleBar;

  /**
   * The subclass passes each view already cast, in parameter order. The fields are final, so they
   * cannot be reassigned after binding.
   */
  protected FragmentAudioBarAirContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DraggableViewContainer dvc, FragmentContainerView fcvAudioBar,
      Guideline glDragContainerTitleCenterLine, View vVirtualTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dvc = dvc;
    this.fcvAudioBar = fcvAudioBar;
    this.glDragContainerTitleCenterLine = glDragContainerTitleCenterLine;
    this.vVirtualTitleBar = vVirtualTitleBar;
  }

  /**
   * With attachToRoot false and a non-null root, root supplies layout params but the view is not
   * added, so the caller must add it.
   */
  @NonNull
  public static FragmentAudioBarAirContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBarAirContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAudioBarAirContainerBinding)ViewDataBinding.<FragmentAudioBarAirContainerBinding>inflateInternal(inflater, R.layout.fragment_audio_bar_air_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBarAirContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBarAirContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAudioBarAirContainerBinding)ViewDataBinding.<FragmentAudioBarAirContainerBinding>inflateInternal(inflater, R.layout.fragment_audio_bar_air_container, null, false, component);
  }

  /**
   * The view must be the root view of a fragment_audio_bar_air_container layout.
   */
  public static FragmentAudioBarAirContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBarAirContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAudioBarAirContainerBinding)bind(component, view, R.layout.fragment_audio_bar_air_container);
  }
}
