package com.bytedance.awemeopen.bizmodels.feed.series;

import b5.c_2;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;
import com.bytedance.awemeopen.bizmodels.feed.share.ShareInfo;
import com.bytedance.awemeopen.bizmodels.profile.User;

import java.util.List;

/**
 * Nearly every field is a wrapper type, so a value that was never set reads as null, not 0 or
 * false. Callers must null-check before unboxing. isIaa is the only primitive and starts at 0.
 */
public final class SeriesInfo {
    @c_2("author")
    private User author;

    @c_2("charge_info")
    private MixChargeStruct chargeInfo;

    @c_2("charge_strategy")
    private ChargeStrategyStruct chargeStrategy;

    @c_2("cover_label")
    private String coverLabel;

    @c_2("cover_url")
    private UrlModel coverUrl;

    @c_2("desc")
    private String desc;

    @c_2("extra")
    private String extra;

    @c_2("has_paid_episodes")
    private Integer hasPaidEpisodes;

    @c_2("horizontal_cover_url")
    private UrlModel horizontalCoverUrl;

    @c_2("icon_url")
    private UrlModel iconUrl;

    /**
     * This is an Integer flag, not a boolean. It is read with isChargeSeries() and written with
     * setChargeSeries(), so callers compare the number themselves and must handle null.
     */
    @c_2("is_charge_series")
    private Integer isChargeSeries;

    /**
     * Boolean wrapper, so isExclusive() may return null. Unboxing it straight into a boolean then
     * throws NullPointerException.
     */
    @c_2("is_exclusive")
    private Boolean isExclusive;

    /**
     * Unlike the neighbouring flags this is a primitive int, so it is never null and starts at 0.
     */
    @c_2("is_iaa")
    private int isIaa;

    @c_2("log_extra")
    private String logExtra;

    @c_2("recommend_color")
    private List<Integer> recommendColor;

    @c_2("series_content_types")
    private List<SeriesContentStruct> seriesContentTypes;

    /**
     * Keyed as "series_id", with "content_id" listed as an alternate. seriesName ("content_name")
     * and stats ("statis") follow the same pattern, so keep the alternates when renaming keys.
     */
    @c_2(alternate = {"content_id"}, value = "series_id")
    private String seriesId;

    @c_2(alternate = {"content_name"}, value = "series_name")
    private String seriesName;

    @c_2("series_price")
    private Long seriesPrice;

    @c_2("series_rank_info")
    private SeriesRankInfoStruct seriesRankInfo;

    @c_2("series_type")
    private Integer seriesType;

    @c_2("share_info")
    private ShareInfo shareInfo;

    @c_2(alternate = {"statis"}, value = "stats")
    private SeriesStatsStruct stats;

    @c_2("status")
    private SeriesStatusStruct status;

    /**
     * These top-level watched fields overlap watchedRecord, which has its own watched_episode,
     * watched_item and watched_time. The episode is a Long here and an int there, and nothing in
     * this class keeps the two in step.
     */
    @c_2("watched_episode")
    private Long watchedEpisode;

    @c_2("watched_item")
    private String watchedItem;

    @c_2("watched_record")
    private SeriesWatchRecord watchedRecord;

    @c_2("watched_time")
    private Long watchedTime;

    public final void SeriesStructV2() {
    }

    public final User getAuthor() {
        return this.author;
    }

    public final MixChargeStruct getChargeInfo() {
        return this.chargeInfo;
    }

    public final ChargeStrategyStruct getChargeStrategy() {
        return this.chargeStrategy;
    }

    public final String getCoverLabel() {
        return this.coverLabel;
    }

    public final UrlModel getCoverUrl() {
        return this.coverUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final Integer getHasPaidEpisodes() {
        return this.hasPaidEpisodes;
    }

    public final UrlModel getHorizontalCoverUrl() {
        return this.horizontalCoverUrl;
    }

    public final UrlModel getIconUrl() {
        return this.iconUrl;
    }

    public final String getLogExtra() {
        return this.logExtra;
    }

    public final List<Integer> getRecommendColor() {
        return this.recommendColor;
    }

    public final List<SeriesContentStruct> getSeriesContentTypes() {
        return this.seriesContentTypes;
    }

    public final String getSeriesId() {
        return this.seriesId;
    }

    public final String getSeriesName() {
        return this.seriesName;
    }

    public final Long getSeriesPrice() {
        return this.seriesPrice;
    }

    public final SeriesRankInfoStruct getSeriesRankInfo() {
        return this.seriesRankInfo;
    }

    public final Integer getSeriesType() {
        return this.seriesType;
    }

    public final ShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public final SeriesStatsStruct getStats() {
        return this.stats;
    }

    public final SeriesStatusStruct getStatus() {
        return this.status;
    }

    public final Long getWatchedEpisode() {
        return this.watchedEpisode;
    }

    public final String getWatchedItem() {
        return this.watchedItem;
    }

    public final SeriesWatchRecord getWatchedRecord() {
        return this.watchedRecord;
    }

    public final Long getWatchedTime() {
        return this.watchedTime;
    }

    public final Integer isChargeSeries() {
        return this.isChargeSeries;
    }

    public final Boolean isExclusive() {
        return this.isExclusive;
    }

    public final int isIaa() {
        return this.isIaa;
    }

    public final void setAuthor(User author) {
        this.author = author;
    }

    public final void setChargeInfo(MixChargeStruct chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public final void setChargeSeries(Integer isChargeSeries) {
        this.isChargeSeries = isChargeSeries;
    }

    public final void setChargeStrategy(ChargeStrategyStruct chargeStrategy) {
        this.chargeStrategy = chargeStrategy;
    }

    public final void setCoverLabel(String coverLabel) {
        this.coverLabel = coverLabel;
    }

    public final void setCoverUrl(UrlModel coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setExclusive(Boolean isExclusive) {
        this.isExclusive = isExclusive;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setHasPaidEpisodes(Integer hasPaidEpisodes) {
        this.hasPaidEpisodes = hasPaidEpisodes;
    }

    public final void setHorizontalCoverUrl(UrlModel horizontalCoverUrl) {
        this.horizontalCoverUrl = horizontalCoverUrl;
    }

    public final void setIaa(int isIaa) {
        this.isIaa = isIaa;
    }

    public final void setIconUrl(UrlModel iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    /**
     * Stores the caller's list reference as is, and the getter returns that same instance, so a
     * change made on either side shows up in this object.
     */
    public final void setRecommendColor(List<Integer> recommendColor) {
        this.recommendColor = recommendColor;
    }

    /**
     * Same as recommendColor: the list reference is stored and returned directly.
     */
    public final void setSeriesContentTypes(List<SeriesContentStruct> seriesContentTypes) {
        this.seriesContentTypes = seriesContentTypes;
    }

    public final void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public final void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public final void setSeriesPrice(Long seriesPrice) {
        this.seriesPrice = seriesPrice;
    }

    public final void setSeriesRankInfo(SeriesRankInfoStruct seriesRankInfo) {
        this.seriesRankInfo = seriesRankInfo;
    }

    public final void setSeriesType(Integer seriesType) {
        this.seriesType = seriesType;
    }

    public final void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final void setStats(SeriesStatsStruct stats) {
        this.stats = stats;
    }

    public final void setStatus(SeriesStatusStruct status) {
        this.status = status;
    }

    public final void setWatchedEpisode(Long watchedEpisode) {
        this.watchedEpisode = watchedEpisode;
    }

    public final void setWatchedItem(String watchedItem) {
        this.watchedItem = watchedItem;
    }

    public final void setWatchedRecord(SeriesWatchRecord watchedRecord) {
        this.watchedRecord = watchedRecord;
    }

    public final void setWatchedTime(Long watchedTime) {
        this.watchedTime = watchedTime;
    }
}
