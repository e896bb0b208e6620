/*
 * Reports a play-tab click with the clicked view holder and its tab item.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.playtab;

public interface SelectEpisodePlayTabListener {
    void onClickPlayTabItem(SelectEpisodePlayTabViewHolder selectEpisodePlayTabViewHolder, SelectEpisodePlayTabItem selectEpisodePlayTabItem);
}
