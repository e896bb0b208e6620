/*
 * Abstract data-binding type for the music player fragment layout, exposing its loading-status
 * container, a SmartRefreshLayout for the play list and a ViewPager2. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal and the bind overloads wrap an existing view,
 * each returning the concrete subclass the runtime maps to this layout. Short overloads add
 * DataBindingUtil's default component and forward to the deprecated forms that accept it.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite.base.ui.widget.LoadingStatusViewConstraint;
import com.bytedance.auto.lite.player.ui.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PlayerUiFragmentMusicBinding extends ViewDataBinding {

  @NonNull
  public final LoadingStatusViewConstraint loadingStatusView;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  @NonNull
  public final ViewPager2 vpSoda;

  /**
   * Receives views already extracted by the subclass; _localFieldCount is the number of observable
   * fields tracked, which the subclass sets to 0.
   */
  protected PlayerUiFragmentMusicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStatusViewConstraint loadingStatusView,
      SmartRefreshLayout rlPlayList, ViewPager2 vpSoda) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingStatusView = loadingStatusView;
    this.rlPlayList = rlPlayList;
    this.vpSoda = vpSoda;
  }

  @NonNull
  public static PlayerUiFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerUiFragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerUiFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only lends layout parameters unless attachToRoot is true, in which case the inflated
    // view is added to it.
    return ViewDataBinding.<PlayerUiFragmentMusicBinding>inflateInternal(inflater, R.layout.player_ui_fragment_music, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerUiFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the result is a detached view tree.
    return ViewDataBinding.<PlayerUiFragmentMusicBinding>inflateInternal(inflater, R.layout.player_ui_fragment_music, null, false, component);
  }

  public static PlayerUiFragmentMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerUiFragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the runtime mapping this layout id to a subclass of this type for the cast to
    // succeed.
    return (PlayerUiFragmentMusicBinding)bind(component, view, R.layout.player_ui_fragment_music);
  }
}
