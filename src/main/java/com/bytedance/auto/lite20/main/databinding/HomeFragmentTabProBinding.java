/*
 * Declares typed references to the views of the Pro home tab layout: personal and search entries,
 * a loading status view, a TabLayout, a MagicCardView and a ViewPager2. All inflate overloads
 * reach inflateInternal with R.layout.home_fragment_tab_pro. The runtime picks the concrete
 * subclass and fills these final fields through the protected constructor. bind wraps a tree that
 * was already inflated from this layout.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bytedance.auto.lite.base.ui.widget.LoadingStatusView;
import com.bytedance.auto.lite20.main.R;
import com.bytedance.auto.lite20.main.magic.MagicCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for home_fragment_tab_pro: tabs, pager, search and personal entries.
 */
public abstract class HomeFragmentTabProBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnHomePersonal;

  @NonNull
  public final ImageView btnHomeSearch;

  @NonNull
  public final TextView btnHomeSearchTv;

  @NonNull
  public final LoadingStatusView lsvHomeStructure;

  @NonNull
  public final TabLayout tlHome;

  /**
   * The Pro concrete bindings shown here never pass this view to a binding adapter; any link to
   * tlHome must be made elsewhere.
   */
  @NonNull
  public final MagicCardView tlMagicCard;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Only subclasses call this, with views already found and cast; the fields cannot be reassigned
   * afterwards.
   */
  protected HomeFragmentTabProBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnHomePersonal, ImageView btnHomeSearch, TextView btnHomeSearchTv, LoadingStatusView lsvHomeStructure, TabLayout tlHome, MagicCardView tlMagicCard, ViewPager2 vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomePersonal = btnHomePersonal;
    this.btnHomeSearch = btnHomeSearch;
    this.btnHomeSearchTv = btnHomeSearchTv;
    this.lsvHomeStructure = lsvHomeStructure;
    this.tlHome = tlHome;
    this.tlMagicCard = tlMagicCard;
    this.vpHome = vpHome;
  }

  @NonNull
  public static HomeFragmentTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentTabProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root's layout params are not resolved
    // against a container, and the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here; the layout id decides which concrete binding the runtime
    // creates.
    return ViewDataBinding.<HomeFragmentTabProBinding>inflateInternal(inflater, R.layout.home_fragment_tab_pro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentTabProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<HomeFragmentTabProBinding>inflateInternal(inflater, R.layout.home_fragment_tab_pro, null, false, component);
  }

  public static HomeFragmentTabProBinding bind(@NonNull View view) {
    // Builds a binding over an existing view without inflating it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentTabProBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime create this layout's binding for the view; the cast narrows
    // the general return type.
    return (HomeFragmentTabProBinding)bind(component, view, R.layout.home_fragment_tab_pro);
  }
}
