/*
 * Abstract binding holder for the media control layout, exposing its views as final fields
 * assigned once in the constructor. These are the cover card and image, the title, author and vip
 * tag texts, the favourite image and count text, and the loop-mode, play-control and playlist
 * buttons. The rest are a seek bar, the info container and four Space views. No bindable variables
 * are declared, so callers drive every view directly through these fields. Instances come from
 * inflate, which inflates the layout resource through ViewDataBinding.inflateInternal, or from
 * bind, which wraps an already inflated view. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

public abstract class ImmerseSodaMediaControlFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView immerseAudioAuthor;

  @NonNull
  public final CardView immerseAudioCover;

  @NonNull
  public final ImageView immerseAudioCoverIv;

  /**
   * The favourite image and the three MusicFuncBtnView buttons are the only views the subclass's
   * binding pass touches; it applies a pressed-state adapter to them.
   */
  @NonNull
  public final ImageView immerseAudioFavoriteImg;

  @NonNull
  public final TextView immerseAudioTitle;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioLoopMode;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlayCtl;

  @NonNull
  public final MusicFuncBtnView immerseImgAudioPlaylist;

  /**
   * Nothing in the binding updates the seek bar; its progress and listeners are left to whoever
   * holds the binding.
   */
  @NonNull
  public final SeekBar immerseSeekBar;

  @NonNull
  public final TextView immerseVipTag;

  @NonNull
  public final ConstraintLayout mediaInfoLayout;

  @NonNull
  public final TextView musicFavoriteCountTx;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space spaceFrontOfFavoriteIc;

  /**
   * Parameters follow field-declaration order, not layout order, and the subclass casts each from
   * its own bindings slot. Adding or moving a view therefore means changing this list and the
   * subclass's argument list at the same position.
   */
  protected ImmerseSodaMediaControlFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView immerseAudioAuthor, CardView immerseAudioCover,
      ImageView immerseAudioCoverIv, ImageView immerseAudioFavoriteImg, TextView immerseAudioTitle,
      MusicFuncBtnView immerseImgAudioLoopMode, MusicFuncBtnView immerseImgAudioPlayCtl,
      MusicFuncBtnView immerseImgAudioPlaylist, SeekBar immerseSeekBar, TextView immerseVipTag,
      ConstraintLayout mediaInfoLayout, TextView musicFavoriteCountTx, Space space1, Space space2,
      Space space3, Space spaceFrontOfFavoriteIc) {
    // The subclass passes 0 for the local field count, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.immerseAudioAuthor = immerseAudioAuthor;
    this.immerseAudioCover = immerseAudioCover;
    this.immerseAudioCoverIv = immerseAudioCoverIv;
    this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
    this.immerseAudioTitle = immerseAudioTitle;
    this.immerseImgAudioLoopMode = immerseImgAudioLoopMode;
    this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
    this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
    this.immerseSeekBar = immerseSeekBar;
    this.immerseVipTag = immerseVipTag;
    this.mediaInfoLayout = mediaInfoLayout;
    this.musicFavoriteCountTx = musicFavoriteCountTx;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.spaceFrontOfFavoriteIc = spaceFrontOfFavoriteIc;
  }

  @NonNull
  public static ImmerseSodaMediaControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImmerseSodaMediaControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseSodaMediaControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays unattached.
    return ViewDataBinding.<ImmerseSodaMediaControlFragmentBinding>inflateInternal(inflater, R.layout.immerse_soda_media_control_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImmerseSodaMediaControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives the inflated view no parent and no container layout parameters.
    return ViewDataBinding.<ImmerseSodaMediaControlFragmentBinding>inflateInternal(inflater, R.layout.immerse_soda_media_control_fragment, null, false, component);
  }

  public static ImmerseSodaMediaControlFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseSodaMediaControlFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's type.
    return (ImmerseSodaMediaControlFragmentBinding)bind(component, view, R.layout.immerse_soda_media_control_fragment);
  }
}
