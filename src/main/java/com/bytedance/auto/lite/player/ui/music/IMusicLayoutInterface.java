package com.bytedance.auto.lite.player.ui.music;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.bytedance.auto.lite.player.ui.audio.IAudioLayoutInterface;
import com.bytedance.auto.lite.style.widget.CubeFavoriteAnimatorView;
import com.bytedance.auto.lite20.uishell.ui.lyric.ILyricView;
import com.bytedance.auto.lite20.uishell.ui.lyric.SingleLineLyricView;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;
import com.bytedance.auto.lite20.uishell.ui.widget.SodaTittleContainerView;

/**
 * The views a music holder layout hands to BaseMusicHolder on top of the audio ones: lyrics, the
 * title bar, the loop-mode button, favourite state and the trial-listen tip. A layout without
 * lyrics returns null for the lyric views.
 */
public interface IMusicLayoutInterface extends IAudioLayoutInterface {
    @Nullable
    ILyricView getMediaLyricView();

    @Nullable
    SingleLineLyricView getSingleLineLyricView();

    SodaTittleContainerView getImmerseAudioTitleBar();

    @Nullable
    ImageView getImmerseLyricStateCoverIv();

    MusicFuncBtnView getImmerseImgAudioLoopMode();

    CardView getImmerseLyricCoverGroup();

    @Nullable
    CardView getImmerseLyricStateCoverGroup();

    TextView getImmerseAudioFavoriteCount();

    CubeFavoriteAnimatorView getImmerseAudioFavoriteImg();

    TextView getMusicTrialListenTips();

    /**
     * Views shown only while the seek bar is dragged; null when the layout has none.
     */
    @Nullable
    default Group getImmerseSeekbarDragStateGroup() {
        return null;
    }

    /**
     * Play control drawn over the cover; null when the layout has none.
     */
    @Nullable
    default ImageView getImmerseImgMusicCoverPlayCtl() {
        return null;
    }
}
