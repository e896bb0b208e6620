/*
 * Binds the audio list layout, which pairs a RecyclerView with a SmartRefreshLayout that serves as
 * the layout's root. Callers get the binding from the inflate overloads, which all end in
 * inflateInternal with R.layout.immerse_audio_list_fragment, or wrap an inflated tree with bind.
 * The concrete subclass fills the two final fields.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.auto.lite20.immerse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds only the two view references; the subclass does the lookup and binding.
 */
public abstract class ImmerseAudioListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView immerseAudioListRv;

  /**
   * In the implementation this is bindings slot 0, the layout's root, so the list view sits inside
   * it.
   */
  @NonNull
  public final SmartRefreshLayout rlPlayList;

  /**
   * The two views are positional and of different types, so a swapped order would fail the casts
   * in the subclass.
   */
  protected ImmerseAudioListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView immerseAudioListRv, SmartRefreshLayout rlPlayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAudioListRv = immerseAudioListRv;
    this.rlPlayList = rlPlayList;
  }

  /**
   * Uses the default binding component. The parent is used only as configured by attachToRoot.
   */
  @NonNull
  public static ImmerseAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioListFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImmerseAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ImmerseAudioListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioListFragmentBinding>inflateInternal(inflater, R.layout.immerse_audio_list_fragment, null, false, component);
  }

  public static ImmerseAudioListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Looks up the binding for this layout id on an existing view and casts it to this
   * type.
   */
  @Deprecated
  public static ImmerseAudioListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImmerseAudioListFragmentBinding)bind(component, view, R.layout.immerse_audio_list_fragment);
  }
}
