package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.auto.lite20.uishell.R;

import java.util.Objects;

/**
 * View binding for uishell_soda_title_bar_layout.xml.
 */
public final class UishellSodaTitleBarLayoutBinding {
  /**
   * Holds the parent passed to inflate, so getRoot() returns that parent.
   */
  private final View rootView;

  /** The @+id/immerse_audio_title view of the layout file. */
  public final TextView immerseAudioTitle;

  /** The @+id/immerse_vip_tag view of the layout file. */
  public final TextView immerseVipTag;

  /** Initializes the binding instance from the passed in rootView view tree. */
  private UishellSodaTitleBarLayoutBinding(
    View rootView,
    TextView immerseAudioTitle,
    TextView immerseVipTag) {
    this.rootView = rootView;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseVipTag = immerseVipTag;
  }

  /**
   * Get the view for which this binding holds instances of views.
   */
  public View getRoot() {
    return rootView;
  }

  /** Parses the views in the rootView view hierarchy and returns the matching binding instance. */
  public static UishellSodaTitleBarLayoutBinding bind(View rootView) {
    int id;
    // A missing view breaks out to the throw below, and id still names it. Only a full match
    // returns.
    missingId: {
      id = R.id.immerse_audio_title;
      TextView immerseAudioTitle = (TextView) rootView.findViewById(id);
      if (immerseAudioTitle == null) {
        break missingId;
      }

      id = R.id.immerse_vip_tag;
      TextView immerseVipTag = (TextView) rootView.findViewById(id);
      if (immerseVipTag == null) {
        break missingId;
      }

      return new UishellSodaTitleBarLayoutBinding((View) rootView, immerseAudioTitle, immerseVipTag
      );
    }
    // getResourceName gives the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the view hierarchy specified in the passed parent, then binds to views in the newly
   * inflated view hierarchy.
   */
  public static UishellSodaTitleBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated straight into parent, and its views are looked up under parent, so
    // parent is required.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.uishell_soda_title_bar_layout, parent);
    return bind(parent);
  }
}
