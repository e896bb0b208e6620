/*
 * View binding for the main_activity layout. inflate creates the tree, and bind finds two fragment
 * containers and a splash image by id, then wraps them with the FrameLayout root. If any required
 * view is absent, bind throws a NullPointerException carrying that view's resource name.
 */
package com.bytedance.auto.lite.apps.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite.apps.framework.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fcvFloatDragLayer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageView splashView;

  private MainActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fcvFloatDragLayer,
      @NonNull FragmentContainerView navHostFragment, @NonNull ImageView splashView) {
    this.rootView = rootView;
    this.fcvFloatDragLayer = fcvFloatDragLayer;
    this.navHostFragment = navHostFragment;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root for bind; adding to the parent
    // happens next only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are looked up in the order fcv_float_drag_layer, nav_host_fragment, splash_view; the
    // first one missing breaks out with its id still held in id.
    missingId: {
      id = R.id.fcv_float_drag_layer;
      FragmentContainerView fcvFloatDragLayer = rootView.findViewById(id);
      if (fcvFloatDragLayer == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.splash_view;
      ImageView splashView = rootView.findViewById(id);
      if (splashView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new MainActivityBinding((FrameLayout) rootView, fcvFloatDragLayer, navHostFragment,
          splashView);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
