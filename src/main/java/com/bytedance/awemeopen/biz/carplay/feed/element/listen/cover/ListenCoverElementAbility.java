/*
 * Asks the host whether the cover should show the mix collection episode.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.cover;

public interface ListenCoverElementAbility {

    boolean shouldShowMixCollectEpisode();
}
