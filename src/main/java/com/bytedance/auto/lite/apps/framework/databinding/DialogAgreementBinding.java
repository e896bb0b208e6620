/*
 * View binding for the dialog_agreement layout. inflate builds the view tree and hands it to bind,
 * which looks up a checkbox, two images and a text view by id and wraps them with the
 * ConstraintLayout root. If a required view is missing, binding stops with a NullPointerException
 * naming its resource.
 */
package com.bytedance.auto.lite.apps.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite.apps.framework.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivAppNameIcon;

  @NonNull
  public final TextView tvPrivacyText;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAppNameIcon,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.ivAppIcon = ivAppIcon;
    this.ivAppNameIcon = ivAppNameIcon;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout root rather than
    // the parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first view that was not
    // found, for the error message.
    missingId: {
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_name_icon;
      ImageView ivAppNameIcon = rootView.findViewById(id);
      if (ivAppNameIcon == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = rootView.findViewById(id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogAgreementBinding((ConstraintLayout) rootView, cbPrivacy, ivAppIcon,
          ivAppNameIcon, tvPrivacyText);
    }
    // getResourceName gives the full resource name of the missing view, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
