/*
 * Holds view references for one search-history list row: inflate builds the row layout, and bind
 * finds its title text and delete view by id, failing at once if either is absent. This is plain
 * view binding, so there are no dirty flags or rebind passes. The fields are direct references to
 * the row's views.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.personal.R;

public final class PersonalPrivacySearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View searchItemDelete;

  @NonNull
  public final TextView searchItemTitle;

  private PersonalPrivacySearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View searchItemDelete, @NonNull TextView searchItemTitle) {
    this.rootView = rootView;
    this.searchItemDelete = searchItemDelete;
    this.searchItemTitle = searchItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalPrivacySearchHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalPrivacySearchHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // attachment stays under this method's control; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.personal_privacy_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalPrivacySearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it tests the result, so on break the id names the first view that
    // was not found.
    missingId: {
      id = R.id.search_item_delete;
      View searchItemDelete = rootView.findViewById(id);
      if (searchItemDelete == null) {
        break missingId;
      }

      id = R.id.search_item_title;
      TextView searchItemTitle = (TextView) rootView.findViewById(id);
      if (searchItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new PersonalPrivacySearchHistoryItemBinding((ConstraintLayout) rootView,
          searchItemDelete, searchItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
