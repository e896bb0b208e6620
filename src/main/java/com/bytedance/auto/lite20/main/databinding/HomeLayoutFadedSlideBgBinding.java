package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.auto.lite20.main.R;

/**
 * Binds a ConstraintLayout-rooted background layout that holds a shade view and a ViewPager2. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, then pass
 * that root to bind. bind finds the views by id in a fixed order, casts the root and throws
 * NullPointerException naming the first missing id.
 */
public final class HomeLayoutFadedSlideBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View vShade;

  @NonNull
  public final ViewPager2 vpBg;

  private HomeLayoutFadedSlideBgBinding(@NonNull ConstraintLayout rootView, @NonNull View vShade,
      @NonNull ViewPager2 vpBg) {
    this.rootView = rootView;
    this.vShade = vShade;
    this.vpBg = vpBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutFadedSlideBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutFadedSlideBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply layout params only; the attach is done by hand below.
    View root = inflater.inflate(R.layout.home_layout_faded_slide_bg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutFadedSlideBgBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that was missing, which the message
    // after the block reports.
    missingId: {
      id = R.id.v_shade;
      View vShade = rootView.findViewById(id);
      if (vShade == null) {
        break missingId;
      }

      id = R.id.vp_bg;
      ViewPager2 vpBg = rootView.findViewById(id);
      if (vpBg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new HomeLayoutFadedSlideBgBinding((ConstraintLayout) rootView, vShade, vpBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
