/*
 * Declares the views a player screen layout must expose, so shared player code can drive
 * play/pause, the playlist button, the seek bar and its buffering animation, the background, the
 * cover and the author label without knowing which layout was inflated. Title, previous, next and
 * speed views are optional: their default methods return null, so an implementer overrides only
 * the ones its layout has, and callers must null-check them. The same three numeric constants are
 * reachable as interface fields and through the Companion holder.
 */
package com.bytedance.auto.lite.player.ui.audio;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.auto.lite20.uishell.ui.seekbar.SeekBar;
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView;

public interface IAudioLayoutInterface {
    /**
     * The same values are repeated in Companion, so a change here must be mirrored there, or
     * callers see different numbers depending on which they read.
     */
    float BLUR_RADIUS = 8f;
    int COVER_WIDTH = 200;
    long LOADING_SHOW_DELAY = 800L;
    /**
     * Points at the single Companion instance; its private constructor rules out any other.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    MusicFuncBtnView getImmerseImgAudioPlayCtl();

    MusicFuncBtnView getImmerseImgAudioPlaylist();

    /**
     * Speed button; only the audio layouts have one, the music layouts return null.
     */
    @Nullable
    default MusicFuncBtnView getImmerseImgAudioSpeed() {
        return null;
    }

    TextView getMusicSeekProgressTx();

    SeekBar getImmerseSeekBar();

    LottieAnimationView getImmerseAnimSeekbarBuffering();

    ImageView getImmerseAudioBg();

    ImageView getImmerseAudioCoverIv();

    TextView getImmerseAudioAuthor();

    @Nullable
    default TextView getImmerseAudioTitle() {
        // Delegates to DefaultImpls, which returns null, so layouts without a title view need not
        // override this.
        return DefaultImpls.getImmerseAudioTitle(this);
    }

    @Nullable
    default MusicFuncBtnView getImmersePreviousBtn() {
        return DefaultImpls.getImmersePreviousBtn(this);
    }

    @Nullable
    default MusicFuncBtnView getImmerseNextBtn() {
        return DefaultImpls.getImmerseNextBtn(this);
    }

    /**
     * Static holder that repeats the interface constants as public static finals.
     */
    public final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final int COVER_WIDTH = 200;
        public static final float BLUR_RADIUS = 8f;
        public static final long LOADING_SHOW_DELAY = 800L;

        private Companion() {}
    }

    /**
     * Static bodies behind the default methods; each ignores its argument and returns null.
     */
    final class DefaultImpls {
        @Nullable
        public static TextView getImmerseAudioTitle(IAudioLayoutInterface layoutInterface) {
            return null;
        }

        @Nullable
        public static MusicFuncBtnView getImmerseNextBtn(IAudioLayoutInterface layoutInterface) {
            return null;
        }

        @Nullable
        public static MusicFuncBtnView getImmersePreviousBtn(IAudioLayoutInterface layoutInterface) {
            return null;
        }
    }
}
