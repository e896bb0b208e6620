/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. It exposes one
 * image and two text views. inflate needs a non-null parent, inflates into it and then binds the
 * parent itself, so getRoot returns that parent. bind looks up the three ids in a fixed order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.main.R;

import java.util.Objects;

public final class HomeLayoutEmbedUserGuideBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind; after inflate this is the parent, not a newly created
   * root.
   */
  private final View rootView;

  public final ImageView ivUserGuide;

  public final TextView tvUserGuideSubtitle;

  public final TextView tvUserGuideTitle;

  private HomeLayoutEmbedUserGuideBinding(View rootView, ImageView ivUserGuide,
      TextView tvUserGuideSubtitle, TextView tvUserGuideTitle) {
    this.rootView = rootView;
    this.ivUserGuide = ivUserGuide;
    this.tvUserGuideSubtitle = tvUserGuideSubtitle;
    this.tvUserGuideTitle = tvUserGuideTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HomeLayoutEmbedUserGuideBinding bind(View view) {
    int id;
    // The labelled block lets any failed lookup jump to the error path while id still holds the id
    // that failed.
    missingId: {
      id = R.id.iv_user_guide;
      ImageView ivUserGuide = view.findViewById(id);
      if (ivUserGuide == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_subtitle;
      TextView tvUserGuideSubtitle = view.findViewById(id);
      if (tvUserGuideSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_user_guide_title;
      TextView tvUserGuideTitle = view.findViewById(id);
      if (tvUserGuideTitle == null) {
        break missingId;
      }

      return new HomeLayoutEmbedUserGuideBinding(view, ivUserGuide, tvUserGuideSubtitle,
          tvUserGuideTitle);
    }
    // For example, if the subtitle is missing, id is tv_user_guide_subtitle here and its resource
    // name appears in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeLayoutEmbedUserGuideBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout has no root of its own to return; a null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root and no flag attaches the inflated views to parent.
    inflater.inflate(R.layout.home_layout_embed_user_guide, parent);
    // The parent is bound because the inflated views now live directly under it.
    return bind(parent);
  }
}
