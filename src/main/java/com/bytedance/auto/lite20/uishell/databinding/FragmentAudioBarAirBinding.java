/*
 * Binding for the fragment_audio_bar_air layout. It holds final references to the bar's root,
 * background, cover and two close buttons, plus two bindable variables read by the layout's
 * expressions: a UI state and a view model. inflate and bind create or attach the concrete
 * binding, and the shorter overloads pass the default component on to the deprecated ones. The
 * setters are abstract, so the subclass decides how setting a variable marks bindings dirty. The
 * getters return the last value set, which starts as null.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.uishell.R;
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarUiState;
import com.bytedance.auto.lite20.uishell.audiobar_air.child.AudioBarViewModel;

public abstract class FragmentAudioBarAirBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseLeft;

  @NonNull
  public final ImageView btnCloseRight;

  @NonNull
  public final ConstraintLayout clAudioBarRoot;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView vBg;

  @NonNull
  public final ImageView vCoverCircle;

  /**
   * Held here so getUiState can return it; only the subclass setter assigns it and schedules a
   * rebind.
   */
  @Bindable
  protected AudioBarUiState mUiState;

  /**
   * The view model whose cover URL and root-visibility LiveData values the subclass observes.
   */
  @Bindable
  protected AudioBarViewModel mVm;

  /**
   * The views arrive already cast by the subclass, in parameter order rather than in the order of
   * the layout's slot numbers.
   */
  protected FragmentAudioBarAirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCloseLeft, ImageView btnCloseRight, ConstraintLayout clAudioBarRoot,
      CardView cvCover, ImageView ivCover, ImageView vBg, ImageView vCoverCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLeft = btnCloseLeft;
    this.btnCloseRight = btnCloseRight;
    this.clAudioBarRoot = clAudioBarRoot;
    this.cvCover = cvCover;
    this.ivCover = ivCover;
    this.vBg = vBg;
    this.vCoverCircle = vCoverCircle;
  }

  @NonNull
  public static FragmentAudioBarAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBarAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAudioBarAirBinding)ViewDataBinding.<FragmentAudioBarAirBinding>inflateInternal(inflater, R.layout.fragment_audio_bar_air, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioBarAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioBarAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAudioBarAirBinding)ViewDataBinding.<FragmentAudioBarAirBinding>inflateInternal(inflater, R.layout.fragment_audio_bar_air, null, false, component);
  }

  public static FragmentAudioBarAirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioBarAirBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAudioBarAirBinding)bind(component, view, R.layout.fragment_audio_bar_air);
  }

  public AudioBarUiState getUiState() {
    return mUiState;
  }

  public AudioBarViewModel getVm() {
    return mVm;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind; setting the same object
   * again still causes a pass.
   */
  public abstract void setUiState(@Nullable AudioBarUiState uiState);

  public abstract void setVm(@Nullable AudioBarViewModel vm);
}
