/*
 * Extension functions that set a player-state icon on an image view, plus a matching accessibility
 * description for two of them. Collect state picks from one of two icon pairs by prefix flag, play
 * mode picks a regular or portrait icon per mode, and playback status picks pause or play. They
 * keep no state, and each call overwrites the previous image, so callers must call again whenever
 * the state changes.
 */
package com.bytedance.auto.lite.player.ui.music

import android.widget.ImageView
import com.bytedance.auto.lite20.uishell.R
import com.bytedance.auto.lite20.uishell.play.PlaybackStatus
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode
import com.bytedance.auto.lite20.uishell.ui.widget.MusicFuncBtnView

/**
 * 根据前缀显示收藏/点赞的图标
 */
fun ImageView.toCollectStateImage(isCollected: Boolean, isLikePrefix: Boolean) {
    // The prefix flag chooses between the favorite icon set and the collect icon set; isCollected
    // then picks the filled icon or the default one inside that set.
    if (isLikePrefix) {
        setImageResource(
            if (isCollected) {
                R.drawable.uishell_ic_audio_favorited
            } else {
                R.drawable.uishell_ic_audio_favorite_default
            }
        )
    } else {
        setImageResource(
            if (isCollected) {
                R.drawable.uishell_ic_audio_collected
            } else {
                R.drawable.uishell_ic_audio_collect_default
            }
        )
    }

    // The description names the action a tap would take rather than the current state, so an item
    // already collected is described with the cancel text.
    contentDescription = if (isLikePrefix) {
        resources.getText(
            if (isCollected) {
                R.string.uishell_accessibility_cancel_favorite
            } else {
                R.string.uishell_accessibility_favorite
            }
        )
    } else {
        resources.getText(
            if (isCollected) {
                R.string.uishell_accessibility_cancel_collect
            } else {
                R.string.uishell_accessibility_collect
            }
        )
    }
}

fun MusicFuncBtnView.toPlayModeImage(mode: EPlayMode, isPortrait: Boolean = false) {
    setImageResource(
        when (mode) {
            // This when is used as a value and has no else branch, so it must cover every
            // EPlayMode; a new mode will not compile until it gets a branch here.
            EPlayMode.LOOP -> if (isPortrait) R.drawable.uishell_ic_loop_mode_shortcut else R.drawable.uishell_ic_loop_mode
            EPlayMode.SINGLE -> if (isPortrait) R.drawable.uishell_ic_single_mode_shortcut else R.drawable.uishell_ic_single_mode
            EPlayMode.RANDOM -> if (isPortrait) R.drawable.uishell_ic_random_mode_shortcut else R.drawable.uishell_ic_random_mode
            EPlayMode.SEQUENCE -> if (isPortrait) R.drawable.uishell_ic_seq_mode_shortcut else R.drawable.uishell_ic_seq_mode
        }
    )
}

fun MusicFuncBtnView.toPlayStateImage(playbackStatus: PlaybackStatus) {
    // Only PLAYING shows the pause icon and pause description; every other status shows play.
    setImageResource(if (playbackStatus == PlaybackStatus.PLAYING) R.drawable.uishell_ic_pause else R.drawable.uishell_ic_play)
    contentDescription =
        resources.getText(if (playbackStatus == PlaybackStatus.PLAYING) R.string.uishell_accessibility_pause else R.string.uishell_accessibility_play)
}
