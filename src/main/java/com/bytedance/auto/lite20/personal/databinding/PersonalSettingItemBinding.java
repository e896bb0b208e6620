/*
 * Same plain binding shape for personal_setting_item, with eight required children under a
 * ConstraintLayout root. inflate loads the layout without attaching, optionally adds it to the
 * parent, then delegates to bind. bind resolves the button, icons, text views and divider in the
 * order declared. The first absent id ends the search and is reported by resource name in a
 * NullPointerException, so a layout edit that drops or renames any of these ids breaks every
 * caller of bind.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bytedance.auto.lite20.personal.R;
import java.util.Objects;

/**
 * A plain view binding for the row SettingItemView inflates: icon, title, subtitle, description, button, radio, more arrow and divider.
 */
public final class PersonalSettingItemBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View vLine;

  @NonNull
  private final ConstraintLayout rootView;

  private PersonalSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivRadio, @NonNull TextView tvDescription, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.button = button;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivRadio = ivRadio;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the row itself, while the parent's layout params
    // still apply to it.
    View root = inflater.inflate(R.layout.personal_setting_item, parent, false);
    // Attaching calls addView on parent, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The order only decides which id is reported when several are missing: the earliest in this
    // sequence, e.g. button before iv_icon.
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Last of the eight checks; reaching the return below means all eight views were found.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new PersonalSettingItemBinding((ConstraintLayout) rootView, button, ivIcon, ivMore, ivRadio, tvDescription, tvSubtitle, tvTitle, vLine);
    }
    // The message carries the full resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
