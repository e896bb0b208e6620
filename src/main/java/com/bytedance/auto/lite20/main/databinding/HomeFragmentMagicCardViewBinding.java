/*
 * Exposes the five views of one recommendation card in home_fragment_magic_card_view as public
 * final fields: category, subtitle and title text, a close icon and an image. A concrete subclass
 * supplies the views through the protected constructor. Callers get an instance from an inflate
 * overload, which inflates the layout, or from a bind overload, which wraps an existing root.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.bytedance.auto.lite20.main.R;

/**
 * Binding for home_fragment_magic_card_view: one recommended card under a tab.
 */
public abstract class HomeFragmentMagicCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendCategory;

  @NonNull
  public final ImageView recommendClose;

  @NonNull
  public final ImageView recommendIv;

  @NonNull
  public final TextView recommendSubtitle;

  @NonNull
  public final TextView recommendTitle;

  /**
   * Each field is assigned once here and is final, so callers may keep references for the
   * binding's whole lifetime.
   */
  protected HomeFragmentMagicCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recommendCategory, ImageView recommendClose, ImageView recommendIv, TextView recommendSubtitle, TextView recommendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendCategory = recommendCategory;
    this.recommendClose = recommendClose;
    this.recommendIv = recommendIv;
    this.recommendSubtitle = recommendSubtitle;
    this.recommendTitle = recommendTitle;
  }

  @NonNull
  public static HomeFragmentMagicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated card is added to root, but the returned binding still
    // wraps the card, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentMagicCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMagicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentMagicCardViewBinding>inflateInternal(inflater, R.layout.home_fragment_magic_card_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFragmentMagicCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so root attributes that need a parent are not applied until the
    // card is added to a container.
    return ViewDataBinding.<HomeFragmentMagicCardViewBinding>inflateInternal(inflater, R.layout.home_fragment_magic_card_view, null, false, component);
  }

  public static HomeFragmentMagicCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentMagicCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: view is the root of an inflated home_fragment_magic_card_view.
    return (HomeFragmentMagicCardViewBinding)bind(component, view, R.layout.home_fragment_magic_card_view);
  }
}
