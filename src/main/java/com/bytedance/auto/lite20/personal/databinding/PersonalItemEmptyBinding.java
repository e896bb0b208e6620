/*
 * Wraps the root FrameLayout of the empty list row in a typed holder without data binding; both
 * inflate overloads end in bind, which only checks and casts the view.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bytedance.auto.lite20.personal.R;
import java.util.Objects;

/**
 * A plain view binding for the empty row shown for a media source the list cannot draw.
 */
public final class PersonalItemEmptyBinding {
  @NonNull
  private final FrameLayout rootView;

  private PersonalItemEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but never lets the inflater attach;
    // the next step attaches, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemEmptyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView; a root that is not a
    // FrameLayout fails at the cast with a ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new PersonalItemEmptyBinding((FrameLayout) rootView);
  }
}
