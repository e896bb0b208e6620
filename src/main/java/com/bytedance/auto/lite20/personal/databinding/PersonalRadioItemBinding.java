/*
 * Plain view binding without data-binding machinery. inflate loads personal_radio_item, and bind
 * looks up five child views by id and stops at the first one that is absent. The root must be a
 * ConstraintLayout because bind casts it. Instances are created only through bind, so every field
 * is non-null once an instance exists.
 */
package com.bytedance.auto.lite20.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bytedance.auto.lite20.personal.R;
import java.util.Objects;

/**
 * A plain view binding for one radio row: cover, title, duration and the delete checkbox.
 */
public final class PersonalRadioItemBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox cbItemDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private PersonalRadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull CheckBox cbItemDelete, @NonNull ImageView ivCover, @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.cbItemDelete = cbItemDelete;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.personal_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. After a break out of the labelled block, id
    // therefore names the first missing view.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cb_item_delete;
      CheckBox cbItemDelete = rootView.findViewById(id);
      if (cbItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new PersonalRadioItemBinding((ConstraintLayout) rootView, card, cbItemDelete, ivCover, tvDuration, tvTitle);
    }
    // Reached only through a break. For example, with no cb_item_delete view the message ends in
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
