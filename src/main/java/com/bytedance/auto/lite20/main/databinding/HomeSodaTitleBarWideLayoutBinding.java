/*
 * Binds a wide title bar whose views are inflated into an existing parent. It exposes a title and
 * a tag text view. inflate needs a non-null parent, inflates into it and binds the parent, so
 * getRoot returns the parent. bind finds the title first and then the tag, and throws
 * NullPointerException naming the first id that is missing.
 */
package com.bytedance.auto.lite20.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.auto.lite20.main.R;

import java.util.Objects;

public final class HomeSodaTitleBarWideLayoutBinding implements ViewBinding {
  private final View rootView;

  public final TextView immerseAudioTitle;

  public final TextView immerseVipTag;

  private HomeSodaTitleBarWideLayoutBinding(View rootView, TextView immerseAudioTitle,
      TextView immerseVipTag) {
    this.rootView = rootView;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseVipTag = immerseVipTag;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HomeSodaTitleBarWideLayoutBinding bind(View view) {
    int id;
    // A failed lookup breaks out with id still holding the id that was not found.
    missingId: {
      id = R.id.immerse_audio_title;
      TextView immerseAudioTitle = view.findViewById(id);
      if (immerseAudioTitle == null) {
        break missingId;
      }

      id = R.id.immerse_vip_tag;
      TextView immerseVipTag = view.findViewById(id);
      if (immerseVipTag == null) {
        break missingId;
      }

      return new HomeSodaTitleBarWideLayoutBinding(view, immerseAudioTitle, immerseVipTag);
    }
    // For example, if only the tag view is missing, this resolves immerse_vip_tag's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HomeSodaTitleBarWideLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_soda_title_bar_wide_layout, parent);
    // Binding the parent works because the inflated views were added directly under it.
    return bind(parent);
  }
}
