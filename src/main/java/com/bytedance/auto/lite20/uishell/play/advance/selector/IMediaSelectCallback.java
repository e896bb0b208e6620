/*
 * Receives selector results: the selected media item with its index and a reset flag, and each
 * play mode that gets selected.
 */
package com.bytedance.auto.lite20.uishell.play.advance.selector;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode;

public interface IMediaSelectCallback {

    void onMediaSelectResult(boolean reset, FeedItemModel mediaItem, int index);

    void onPlayModeSelected(EPlayMode mode);
}
