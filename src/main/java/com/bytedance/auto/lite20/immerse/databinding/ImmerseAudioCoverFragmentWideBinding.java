/*
 * Holds typed references to the wide-screen cover page's four views, the same as the standard
 * cover binding minus the favourite image. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which call into ViewDataBinding
 * with the wide layout id. The subclass that gets built fills the final fields through the
 * protected constructor.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.auto.lite20.immerse.R;

/**
 * The cover page on wide screens: cover card and image, title and author; no favourite button.
 */
public abstract class ImmerseAudioCoverFragmentWideBinding extends ViewDataBinding {
  @NonNull
  public final TextView immerseAudioAuthor;

  /**
   * The card that frames immerseAudioCoverIv.
   */
  @NonNull
  public final CardView immerseAudioCover;

  @NonNull
  public final ImageView immerseAudioCoverIv;

  @NonNull
  public final TextView immerseAudioTitle;

  /**
   * Receives the views already found in the inflated tree; there is no favourite parameter, unlike
   * the standard cover binding.
   */
  protected ImmerseAudioCoverFragmentWideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView immerseAudioAuthor,
      CardView immerseAudioCover,
      ImageView immerseAudioCoverIv,
      TextView immerseAudioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioTitle = immerseAudioTitle;
  }

  @NonNull
  public static ImmerseAudioCoverFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAudioCoverFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseAudioCoverFragmentWideBinding>inflateInternal(inflater, R.layout.immerse_audio_cover_fragment_wide, root, attachToRoot, component);
  }

  @NonNull
  public static ImmerseAudioCoverFragmentWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseAudioCoverFragmentWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes wait until the view is placed in
    // a container.
    return ViewDataBinding.<ImmerseAudioCoverFragmentWideBinding>inflateInternal(inflater, R.layout.immerse_audio_cover_fragment_wide, null, false, component);
  }

  public static ImmerseAudioCoverFragmentWideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseAudioCoverFragmentWideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this abstract type; the layout id makes data binding expect the wide cover layout
    // on this view.
    return (ImmerseAudioCoverFragmentWideBinding)bind(component, view, R.layout.immerse_audio_cover_fragment_wide);
  }
}
