package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.main.R;

/**
 * Binds the loading layout of a shortcut window, a ConstraintLayout with one ImageView. inflate
 * builds the root without attaching it, adds it to the parent only when asked, and then calls
 * bind. bind looks up the image by id and casts the root. If the image is missing, it throws
 * NullPointerException with the id's resource name.
 */
public final class HomeSodaShortcutWindowCustomLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pbLoading;

  private HomeSodaShortcutWindowCustomLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps addView below as the only place the root joins parent.
    View root = inflater.inflate(R.layout.home_soda_shortcut_window_custom_loading, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, this id is the only one the error path can report.
      id = R.id.pb_loading;
      ImageView pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new HomeSodaShortcutWindowCustomLoadingBinding((ConstraintLayout) rootView, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
