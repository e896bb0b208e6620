/*
 * Holds the views of the uishell_video_render_view layout: a FrameLayout render container, a cover
 * image, a blurred cover background and a mask image. That layout is inflated straight into a
 * caller's parent, so the parent itself becomes the binding's root. bind searches under the given
 * view for each of the four ids in turn and throws on the first one missing, naming it by resource
 * name.
 */
package com.bytedance.auto.lite20.uishell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bytedance.auto.lite20.uishell.R;

import java.util.Objects;

public final class UishellVideoRenderViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flRenderContainer;

  @NonNull
  public final ImageView immerseMask;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlurBg;

  private UishellVideoRenderViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flRenderContainer, @NonNull ImageView immerseMask,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverBlurBg) {
    this.rootView = rootView;
    this.flRenderContainer = flRenderContainer;
    this.immerseMask = immerseMask;
    this.ivCover = ivCover;
    this.ivCoverBlurBg = ivCoverBlurBg;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UishellVideoRenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added to it and it then serves as the
    // root; requireNonNull fails early with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the layout's views end up inside
    // parent, which is why bind searches parent.
    inflater.inflate(R.layout.uishell_video_render_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UishellVideoRenderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_render_container;
      FrameLayout flRenderContainer = rootView.findViewById(id);
      if (flRenderContainer == null) {
        break missingId;
      }

      id = R.id.immerse_mask;
      ImageView immerseMask = rootView.findViewById(id);
      if (immerseMask == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur_bg;
      ImageView ivCoverBlurBg = rootView.findViewById(id);
      if (ivCoverBlurBg == null) {
        break missingId;
      }

      return new UishellVideoRenderViewBinding(rootView, flRenderContainer, immerseMask, ivCover,
          ivCoverBlurBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
