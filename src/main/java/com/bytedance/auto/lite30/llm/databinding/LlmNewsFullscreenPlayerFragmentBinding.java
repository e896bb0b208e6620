/*
 * Holds typed references to the seven views of the llm_news_fullscreen_player_fragment layout: two
 * image buttons, a fragment container, a Group, the root ConstraintLayout, a SmartRefreshLayout
 * and a ViewPager2. It also offers static ways to inflate that layout or to attach to a view that
 * is already inflated. Every path ends in ViewDataBinding.inflateInternal or bind with this layout
 * id. The data binding runtime then picks the concrete subclass, which fills these final fields
 * once in the constructor.
 */
package com.bytedance.auto.lite30.llm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite30.llm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class LlmNewsFullscreenPlayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRetract;

  @NonNull
  public final FragmentContainerView fcvLbsPageSinglePageState;

  @NonNull
  public final Group gNewsPageCombinationData;

  @NonNull
  public final ConstraintLayout loadingStatusView;

  @NonNull
  public final SmartRefreshLayout rlPlayList;

  @NonNull
  public final ViewPager2 vpPlayer;

  /**
   * View arguments come in already cast by the subclass, in parameter order rather than layout
   * order. _localFieldCount goes to ViewDataBinding unchanged, and the Impl passes 0.
   */
  protected LlmNewsFullscreenPlayerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ImageView btnRetract,
      FragmentContainerView fcvLbsPageSinglePageState, Group gNewsPageCombinationData,
      ConstraintLayout loadingStatusView, SmartRefreshLayout rlPlayList, ViewPager2 vpPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRetract = btnRetract;
    this.fcvLbsPageSinglePageState = fcvLbsPageSinglePageState;
    this.gNewsPageCombinationData = gNewsPageCombinationData;
    this.loadingStatusView = loadingStatusView;
    this.rlPlayList = rlPlayList;
    this.vpPlayer = vpPlayer;
  }

  @NonNull
  public static LlmNewsFullscreenPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, this goes through the two-argument overload with a null root and
    // attachToRoot false. LayoutInflater therefore applies no parent layout params to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LlmNewsFullscreenPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LlmNewsFullscreenPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The four-argument form is where every inflate call ends up. The layout id here decides which
    // binding class the runtime builds, and that class must be a subtype of this one.
    return ViewDataBinding.<LlmNewsFullscreenPlayerFragmentBinding>inflateInternal(inflater, R.layout.llm_news_fullscreen_player_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LlmNewsFullscreenPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LlmNewsFullscreenPlayerFragmentBinding>inflateInternal(inflater, R.layout.llm_news_fullscreen_player_fragment, null, false, component);
  }

  public static LlmNewsFullscreenPlayerFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated llm_news_fullscreen_player_fragment, because the same
    // layout id is used to look up the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LlmNewsFullscreenPlayerFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id above mapping to a subclass of this type.
    return (LlmNewsFullscreenPlayerFragmentBinding)bind(component, view, R.layout.llm_news_fullscreen_player_fragment);
  }
}
