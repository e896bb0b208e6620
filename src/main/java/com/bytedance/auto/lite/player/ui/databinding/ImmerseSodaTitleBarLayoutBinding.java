/*
 * View binding for the title bar layout holding the audio title and VIP tag text views. inflate
 * adds the layout to the given parent and then binds from that parent, so getRoot returns the
 * parent rather than a separate inflated root. bind looks up both required views and throws
 * NullPointerException naming the first id it could not find.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.auto.lite.player.ui.R;

import java.util.Objects;

/**
 * A view binding class for the layout file immerse_soda_title_bar_layout.xml.
 */
public final class ImmerseSodaTitleBarLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView immerseAudioTitle;

  @NonNull
  public final TextView immerseVipTag;

  private ImmerseSodaTitleBarLayoutBinding(@NonNull View rootView,
      @NonNull TextView immerseAudioTitle, @NonNull TextView immerseVipTag) {
        this.rootView = rootView;
        this.immerseAudioTitle = immerseAudioTitle;
        this.immerseVipTag = immerseVipTag;
      }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImmerseSodaTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // parent is mandatory because the inflated views are attached to it and later searched
        // from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.immerse_soda_title_bar_layout, parent);
        // Binding from parent means the views are found anywhere below it, including siblings
        // outside this layout that share the ids.
        return bind(parent);
      }

  @NonNull
  public static ImmerseSodaTitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the id
    // that failed.
    missingId: {
      id = R.id.immerse_audio_title;
      TextView immerseAudioTitle = rootView.findViewById(id);
      if (immerseAudioTitle == null) {
        break missingId;
      }

      id = R.id.immerse_vip_tag;
      TextView immerseVipTag = rootView.findViewById(id);
      if (immerseVipTag == null) {
        break missingId;
      }

      return new ImmerseSodaTitleBarLayoutBinding(rootView, immerseAudioTitle, immerseVipTag);
    }
    // Turns the failing numeric id into its resource name so the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
