/*
 * Play list contract: a loader of FeedItemModel items that also exposes an id, play and report
 * extras, supported play modes, and whether it pages.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialist;

import com.bytedance.auto.lite20.uishell.data.FeedItemModel;
import com.bytedance.auto.lite20.uishell.loader.ILoader;
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode;

import java.util.Map;

/**
 * 播放列表
 */

public interface IMediaList extends ILoader<FeedItemModel> {

    /**
     * Mirrored as Companion.PRE_FETCH_AHEAD with the same value 2, so both must change together.
     */
    int PRE_FETCH_AHEAD = 2;

    String getId();

    Map<String, Object> getExtraPlayInfo();

    Map<String, Object> getReportInfo();

    /**
     * Returns null unless an implementation overrides it, so callers must handle a missing
     * last-played message.
     */
    default LastPlayedMsg getLastPlayedMsg() {
        return null;
    }

    EPlayMode[] getSupportPlayMode();

    boolean getSupportPaging();

    final class Companion {

        public static final int PRE_FETCH_AHEAD = 2;

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
