/*
 * View binding for the delete-dialog layout. The inflate methods create the layout and then call
 * bind, which looks up the one required image view and fails with a NullPointerException naming
 * the missing id.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.auto.lite20.personal.R;

public final class PersonalDeleteDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView personalDeleteIv;

  private PersonalDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView personalDeleteIv) {
    this.rootView = rootView;
    this.personalDeleteIv = personalDeleteIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the returned root is always
    // the layout's own root rather than the parent. attachToParent=true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.personal_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips to the error path while id still holds the view that
    // was not found.
    missingId: {
      id = R.id.personal_delete_iv;
      ImageView personalDeleteIv = rootView.findViewById(id);
      if (personalDeleteIv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new PersonalDeleteDialogBinding((ConstraintLayout) rootView, personalDeleteIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
