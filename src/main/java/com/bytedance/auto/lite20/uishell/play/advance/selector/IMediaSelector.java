/*
 * Declares a media selector that keeps the selected play mode and the selected media. It selects
 * media either directly by index or by an EAction, and it dispatches the results to
 * IMediaSelectCallback listeners. Audio defaults to LOOP and video to SEQUENCE.
 */
package com.bytedance.auto.lite20.uishell.play.advance.selector;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.dispatcher.IDispatcher;
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EAction;
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode;

/**
 * 媒体选择器：
 * 封装音视频播放时，播放的选择器。
 * 兼容播放模式选择和音视频播放时，播放指定的歌曲选中。
 */
public interface IMediaSelector extends IDispatcher<IMediaSelectCallback> {

    EPlayMode AUDIO_DEFAULT_PLAY_MODE = EPlayMode.LOOP;

    EPlayMode VIDEO_DEFAULT_PLAY_MODE = EPlayMode.SEQUENCE;

    EPlayMode getSelectedPlayMode();

    void selectPlayMode(EPlayMode mode);

    boolean selectMediaAtIndex(int index);

    boolean selectMediaByAction(EAction action);

    FeedItemModel getSelectedMedia();

    int getSelectedIndex();

    /**
     * 注意：音频默认播放模式为 EPlayMode.LOOP，
     * 视频默认播放模式为 EPlayMode.SEQUENCE
     */
    final class Companion {
        /**
         * This single instance is published through the interface field Companion, so callers read
         * the defaults as IMediaSelector.Companion.getAUDIO_DEFAULT_PLAY_MODE().
         */
        static final Companion $$INSTANCE = new Companion();

        /**
         * These repeat the interface constants, so changing a default means editing both, or the
         * fields and the getters will disagree.
         */
        private static final EPlayMode AUDIO_DEFAULT_PLAY_MODE = EPlayMode.LOOP;

        private static final EPlayMode VIDEO_DEFAULT_PLAY_MODE = EPlayMode.SEQUENCE;

        /**
         * The private constructor leaves $$INSTANCE as the only instance.
         */
        private Companion() {
        }

        public final EPlayMode getAUDIO_DEFAULT_PLAY_MODE() {
            return AUDIO_DEFAULT_PLAY_MODE;
        }

        public final EPlayMode getVIDEO_DEFAULT_PLAY_MODE() {
            return VIDEO_DEFAULT_PLAY_MODE;
        }
    }

    // Qualified access, since the simple name would refer to this field itself
    Companion Companion = IMediaSelector.Companion.$$INSTANCE;
}
