package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.main.R;

/**
 * Binds the retry layout of a shortcut window: a background image, three text views and the root
 * ConstraintLayout. inflate builds the root unattached, adds it to the parent only on request and
 * then binds it. bind checks ivBg, tvRetry, tvTipTitle and tvTips in that order and throws
 * NullPointerException for the first one it cannot find.
 */
public final class HomeSodaShortcutWindowCustomRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * This is the same object as rootView: bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTips;

  private HomeSodaShortcutWindowCustomRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ConstraintLayout root, @NonNull TextView tvRetry,
      @NonNull TextView tvTipTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.root = root;
    this.tvRetry = tvRetry;
    this.tvTipTitle = tvTipTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.home_soda_shortcut_window_custom_retry, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSodaShortcutWindowCustomRetryBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the most recently tried id, so a break reports the exact view that was missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // Set from the root, not found by id, so this view can never be the missing one; the cast
      // throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and the root fields.
      return new HomeSodaShortcutWindowCustomRetryBinding((ConstraintLayout) rootView, ivBg, root,
          tvRetry, tvTipTitle, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
