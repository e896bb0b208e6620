package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.auto.lite20.uishell.R;

import java.util.Objects;

/**
 * View binding for uishell_swipe_up_guide.xml.
 */
public final class UishellSwipeUpGuideBinding {
  /**
   * The layout's root FrameLayout. There are no child view fields.
   */
  private final FrameLayout rootView;

  /** Initializes the binding instance from the passed in rootView view tree. */
  private UishellSwipeUpGuideBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Get the view for which this binding holds instances of views.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * Get the root FrameLayout for which this binding holds instances of views.
   */
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /** Binds to the passed in root view, which must be a FrameLayout. */
  public static UishellSwipeUpGuideBinding bind(View rootView) {
    // The cast throws ClassCastException when rootView is not a FrameLayout.
    Objects.requireNonNull(rootView, "rootView");
    return new UishellSwipeUpGuideBinding((FrameLayout) rootView);
  }

  /**
   * Inflates the layout without a parent, then binds to views in the newly inflated view
   * hierarchy.
   */
  public static UishellSwipeUpGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout into the passed in parent, optionally attaching it, then binds to views
   * in the newly inflated view hierarchy.
   */
  public static UishellSwipeUpGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false still uses parent for the root's layout params, and the view is added below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View rootView = inflater.inflate(R.layout.uishell_swipe_up_guide, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    return bind(rootView);
  }
}
