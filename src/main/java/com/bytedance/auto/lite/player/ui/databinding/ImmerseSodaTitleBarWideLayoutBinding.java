/*
 * View binding for the wide title bar layout, with the same two text views, the audio title and
 * the VIP tag. inflate attaches the layout's views to the parent and binds from the parent, so the
 * parent becomes the root returned by getRoot. bind resolves both views by id and, when one is
 * absent, throws NullPointerException naming the first missing id.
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
 * A view binding class for the layout file immerse_soda_title_bar_wide_layout.xml.
 */
public final class ImmerseSodaTitleBarWideLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView immerseAudioTitle;

  @NonNull
  public final TextView immerseVipTag;

  private ImmerseSodaTitleBarWideLayoutBinding(@NonNull View rootView,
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
  public static ImmerseSodaTitleBarWideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
        // A null parent is rejected up front, since inflation attaches into it and binding then
        // searches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.immerse_soda_title_bar_wide_layout, parent);
        // findViewById searches the whole subtree of parent, so a view with the same id placed
        // earlier under parent can be returned instead of the one just inflated.
        return bind(parent);
      }

  @NonNull
  public static ImmerseSodaTitleBarWideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id then names the view that was not found.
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

      return new ImmerseSodaTitleBarWideLayoutBinding(rootView, immerseAudioTitle, immerseVipTag);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
