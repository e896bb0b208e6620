/*
 * Declares the view fields for the player_ui_item_music_wide layout and the static entry points
 * that inflate or wrap that layout as this binding type. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, either with a component passed by the
 * caller or with DataBindingUtil's default component. The bind overloads go through
 * ViewDataBinding.bind on an existing view in the same way. A subclass supplies the concrete views
 * to the protected constructor, which stores each one in its final field.
 */
package com.bytedance.auto.lite.player.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite.player.ui.R;
import com.bytedance.auto.lite.player.ui.widget.lyric.LrcView;
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView;
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView;

/**
 * The subclass PlayerUiItemMusicWideBindingImpl finds the views in the inflated tree and passes
 * them to the constructor. This class only stores them and exposes them to callers.
 */
public abstract class PlayerUiItemMusicWideBinding extends ViewDataBinding {

    /**
     * Each public final field is assigned once in the constructor and stays fixed for the
     * binding's lifetime. A caller reads it to reach that view without searching the view tree.
     */
    @NonNull
    public final LottieAnimationView immerseAnimSeekbarBuffering;
    @NonNull
    public final TextView immerseAudioAuthor;
    @NonNull
    public final ImageView immerseAudioBg;
    @NonNull
    public final CardView immerseAudioCover;
    @NonNull
    public final ImageView immerseAudioCoverIv;
    @NonNull
    public final CubeFavoriteAnimatorView immerseAudioFavoriteImg;
    @NonNull
    public final SodaTittleContainerView immerseAudioTitleBar;
    /**
     * These five controls are MusicFuncBtnView instances. The subclass looks them up by binding
     * tag rather than by id, and their pressed-state adapter runs when the subclass binds.
     */
    @NonNull
    public final MusicFuncBtnView immerseImgAudioLoopMode;
    @NonNull
    public final MusicFuncBtnView immerseImgAudioPlayCtl;
    @NonNull
    public final MusicFuncBtnView immerseImgAudioPlayNext;
    @NonNull
    public final MusicFuncBtnView immerseImgAudioPlayPrevious;
    @NonNull
    public final MusicFuncBtnView immerseImgAudioPlaylist;
    @NonNull
    public final CardView immerseLyricStateCover;
    @NonNull
    public final Space immerseMusicLyricIndicatorWidth;
    @NonNull
    public final Space immerseMusicMediaInfoWithLyricMargin;
    @NonNull
    public final SeekBar immerseSeekBar;
    @NonNull
    public final SingleLineLyricView immerseSingleLyricView;
    @NonNull
    public final ConstraintLayout mediaInfoLayout;
    @NonNull
    public final LrcView mediaLyricView;
    @NonNull
    public final TextView musicFavoriteCountTx;
    @NonNull
    public final TextView musicSeekProgressTx;
    @NonNull
    public final TextView musicTrialListenTips;
    @NonNull
    public final Space space2;
    @NonNull
    public final Space space3;
    @NonNull
    public final Space spaceContentBottom;
    @NonNull
    public final Space spaceCoverWithMediaInfo;

    /**
     * The views come in the same order as the fields, so a caller that reorders its arguments
     * would silently swap views of the same type. The Space and TextView parameters are the most
     * at risk of this. _localFieldCount tells the base class how many observable fields the
     * binding tracks.
     */
    protected PlayerUiItemMusicWideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView immerseAnimSeekbarBuffering
        , TextView immerseAudioAuthor
        , ImageView immerseAudioBg
        , CardView immerseAudioCover
        , ImageView immerseAudioCoverIv
        , CubeFavoriteAnimatorView immerseAudioFavoriteImg
        , SodaTittleContainerView immerseAudioTitleBar
        , MusicFuncBtnView immerseImgAudioLoopMode
        , MusicFuncBtnView immerseImgAudioPlayCtl
        , MusicFuncBtnView immerseImgAudioPlayNext
        , MusicFuncBtnView immerseImgAudioPlayPrevious
        , MusicFuncBtnView immerseImgAudioPlaylist
        , CardView immerseLyricStateCover
        , Space immerseMusicLyricIndicatorWidth
        , Space immerseMusicMediaInfoWithLyricMargin
        , SeekBar immerseSeekBar
        , SingleLineLyricView immerseSingleLyricView
        , ConstraintLayout mediaInfoLayout
        , LrcView mediaLyricView
        , TextView musicFavoriteCountTx
        , TextView musicSeekProgressTx
        , TextView musicTrialListenTips
        , Space space2
        , Space space3
        , Space spaceContentBottom
        , Space spaceCoverWithMediaInfo
    ) {
        // The base class has to be set up before the view fields are assigned, because Java
        // requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.immerseAnimSeekbarBuffering = immerseAnimSeekbarBuffering;
        this.immerseAudioAuthor = immerseAudioAuthor;
        this.immerseAudioBg = immerseAudioBg;
        this.immerseAudioCover = immerseAudioCover;
        this.immerseAudioCoverIv = immerseAudioCoverIv;
        this.immerseAudioFavoriteImg = immerseAudioFavoriteImg;
        this.immerseAudioTitleBar = immerseAudioTitleBar;
        this.immerseImgAudioLoopMode = immerseImgAudioLoopMode;
        this.immerseImgAudioPlayCtl = immerseImgAudioPlayCtl;
        this.immerseImgAudioPlayNext = immerseImgAudioPlayNext;
        this.immerseImgAudioPlayPrevious = immerseImgAudioPlayPrevious;
        this.immerseImgAudioPlaylist = immerseImgAudioPlaylist;
        this.immerseLyricStateCover = immerseLyricStateCover;
        this.immerseMusicLyricIndicatorWidth = immerseMusicLyricIndicatorWidth;
        this.immerseMusicMediaInfoWithLyricMargin = immerseMusicMediaInfoWithLyricMargin;
        this.immerseSeekBar = immerseSeekBar;
        this.immerseSingleLyricView = immerseSingleLyricView;
        this.mediaInfoLayout = mediaInfoLayout;
        this.mediaLyricView = mediaLyricView;
        this.musicFavoriteCountTx = musicFavoriteCountTx;
        this.musicSeekProgressTx = musicSeekProgressTx;
        this.musicTrialListenTips = musicTrialListenTips;
        this.space2 = space2;
        this.space3 = space3;
        this.spaceContentBottom = spaceContentBottom;
        this.spaceCoverWithMediaInfo = spaceCoverWithMediaInfo;
    }

    /**
     * Uses the default component from DataBindingUtil, and attachToRoot behaves as it does for
     * LayoutInflater. Passing true adds the inflated root to root.
     */
    @NonNull
    public static PlayerUiItemMusicWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayerUiItemMusicWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or at the two-argument overload below it, with the layout
        // id fixed to player_ui_item_music_wide, so the result always matches this class.
        return ViewDataBinding.<PlayerUiItemMusicWideBinding>inflateInternal(inflater, R.layout.player_ui_item_music_wide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PlayerUiItemMusicWideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent, so the new root is not attached to
        // anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayerUiItemMusicWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root. The caller is then
        // responsible for adding it to a view hierarchy.
        return ViewDataBinding.<PlayerUiItemMusicWideBinding>inflateInternal(inflater, R.layout.player_ui_item_music_wide, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated, using the default component.
     */
    public static PlayerUiItemMusicWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PlayerUiItemMusicWideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the binding returned for this view and layout id is a
        // PlayerUiItemMusicWideBinding. This holds when the view's root came from
        // player_ui_item_music_wide.
        return (PlayerUiItemMusicWideBinding)bind(bindingComponent, view, R.layout.player_ui_item_music_wide);
    }
}
