/*
 * Abstract data-binding base for the music lyrics layout. It keeps final references to the
 * layout's views so that callers can reach them without findViewById, and it provides static
 * factories that inflate or bind that layout. The non-deprecated overloads pass DataBindingUtil's
 * default component to the deprecated ones, which do the actual work.
 */
package com.bytedance.auto.lite20.immerse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.auto.lite20.immerse.R;
import com.bytedance.auto.lite20.immerse.widget.LyricView;

public abstract class ImmerseMusicLyricsFragmentBinding extends ViewDataBinding {

  public final LyricView customLyricView;

  public final ConstraintLayout cutomssss;

  public final Guideline glTopCenter;

  public final TextView immerseAudioLyricMusicName;

  public final TextView immerseAudioLyricMusicSinger;

  public final View immerseLyricGap;

  public final View lyricMiddleLine;

  /**
   * A subclass supplies the already-located views. _localFieldCount goes to ViewDataBinding to
   * size its observer slots.
   */
  protected ImmerseMusicLyricsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LyricView customLyricView, ConstraintLayout cutomssss,
      Guideline glTopCenter, TextView immerseAudioLyricMusicName, TextView immerseAudioLyricMusicSinger,
      View immerseLyricGap, View lyricMiddleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLyricView = customLyricView;
    this.cutomssss = cutomssss;
    this.glTopCenter = glTopCenter;
    this.immerseAudioLyricMusicName = immerseAudioLyricMusicName;
    this.immerseAudioLyricMusicSinger = immerseAudioLyricMusicSinger;
    this.immerseLyricGap = immerseLyricGap;
    this.lyricMiddleLine = lyricMiddleLine;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. The four-argument overload
   * inflates R.layout.immerse_music_lyrics_fragment through inflateInternal.
   */
  @NonNull
  public static ImmerseMusicLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseMusicLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImmerseMusicLyricsFragmentBinding>inflateInternal(inflater, R.layout.immerse_music_lyrics_fragment, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is never attached, and no parent layout parameters are applied.
   */
  @NonNull
  public static ImmerseMusicLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmerseMusicLyricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImmerseMusicLyricsFragmentBinding>inflateInternal(inflater, R.layout.immerse_music_lyrics_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated immerse_music_lyrics_fragment layout. The deprecated
   * overload performs the cast to this type.
   */
  public static ImmerseMusicLyricsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImmerseMusicLyricsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ImmerseMusicLyricsFragmentBinding)bind(component, view, R.layout.immerse_music_lyrics_fragment);
  }
}
