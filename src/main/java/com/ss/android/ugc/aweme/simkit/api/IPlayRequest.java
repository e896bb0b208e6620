package com.ss.android.ugc.aweme.simkit.api;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

/**
 * What a caller asks SimKit to play: the key, the streams (all and selectable), the player
 * options and the item's metadata. Optional parts default to none.
 */
public interface IPlayRequest {
    String getKey();

    long getDuration();

    String getVolumeLoudMeta();

    List<JsonElement> getVideoThumbs();

    HashMap<String, Object> getMobCommonParams();

    PlayerOptions getPlayerOptions();

    List<IPlayItem> getPlayItems();

    List<IPlayItem> getSelectablePlayItems();

    default String getLogLabel() {
        return null;
    }

    default long getCdnUrlExpired() {
        return 0;
    }

    default IVideoModel getVideoModel() {
        return PlayRequestUtils.getPlayRequestVideoModel(this);
    }

    default Object getTag() {
        return PlayRequestUtils.getPlayRequestExtra(this);
    }

    default List getTags() {
        return PlayRequestUtils.getPlayRequestSubtitles(this);
    }

    default String getSubTag() {
        return PlayRequestUtils.getPlayRequestTag(this);
    }

    default String getRatio() {
        return null;
    }

    default float getAspectRatio() {
        return 0f;
    }
}
