/*
 * Holds one series as Gson maps it from a server response: author, charge and pricing data, cover
 * and icon images, description, rank, share data, stats, status and the viewer's watch progress.
 * Gson reads and writes the annotated fields directly, so the JSON keys come from the annotations,
 * and the getters and setters only expose those fields to other code. Three fields also accept an
 * alternate key when read. The same model fills the content list of SeriesPaidStruct and the
 * watched list of SeriesTabStruct.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel;
import com.bytedance.awemeopen.bizmodels.feed.share.ShareInfo;
import com.bytedance.awemeopen.bizmodels.profile.User;

import java.util.List;

public final class SeriesInfo {
    @SerializedName("author")
    private User author;

    @SerializedName("charge_info")
    private MixChargeStruct chargeInfo;

    @SerializedName("charge_strategy")
    private ChargeStrategyStruct chargeStrategy;

    @SerializedName("cover_label")
    private String coverLabel;

    @SerializedName("cover_url")
    private UrlModel coverUrl;

    @SerializedName("desc")
    private String desc;

    @SerializedName("extra")
    private String extra;

    /**
     * Boxed, so it stays null when has_paid_episodes is absent, which callers can tell apart from
     * an explicit 0.
     */
    @SerializedName("has_paid_episodes")
    private Integer hasPaidEpisodes;

    @SerializedName("horizontal_cover_url")
    private UrlModel horizontalCoverUrl;

    @SerializedName("icon_url")
    private UrlModel iconUrl;

    /**
     * Boxed like has_paid_episodes: null means the key was missing, not that the series is free.
     */
    @SerializedName("is_charge_series")
    private Integer isChargeSeries;

    /**
     * Boxed, so a missing is_exclusive leaves null rather than false.
     */
    @SerializedName("is_exclusive")
    private Boolean isExclusive;

    /**
     * Unlike the boxed flags around it this is a primitive, so a missing is_iaa reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("is_iaa")
    private int isIaa;

    @SerializedName("log_extra")
    private String logExtra;

    @SerializedName("recommend_color")
    private List<Integer> recommendColor;

    @SerializedName("series_content_types")
    private List<SeriesContentStruct> seriesContentTypes;

    /**
     * Reading accepts either series_id or content_id, while writing emits only series_id.
     */
    @SerializedName(alternate = {"content_id"}, value = "series_id")
    private String seriesId;

    /**
     * Reading accepts either series_name or content_name, while writing emits only series_name.
     */
    @SerializedName(alternate = {"content_name"}, value = "series_name")
    private String seriesName;

    @SerializedName("series_price")
    private Long seriesPrice;

    @SerializedName("series_rank_info")
    private SeriesRankInfoStruct seriesRankInfo;

    @SerializedName("series_type")
    private Integer seriesType;

    @SerializedName("share_info")
    private ShareInfo shareInfo;

    /**
     * Reading accepts either stats or statis, while writing emits only stats.
     */
    @SerializedName(alternate = {"statis"}, value = "stats")
    private SeriesStatsStruct stats;

    @SerializedName("status")
    private SeriesStatusStruct status;

    /**
     * These top-level watched values and the nested watched_record are separate fields; Gson fills
     * each from its own key, and nothing here keeps them in step.
     */
    @SerializedName("watched_episode")
    private Long watchedEpisode;

    @SerializedName("watched_item")
    private String watchedItem;

    @SerializedName("watched_record")
    private SeriesWatchRecord watchedRecord;

    @SerializedName("watched_time")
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; null
     * when the key was absent.
     */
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

    /**
     * Returns the boxed value; unboxing it into an int throws NullPointerException when
     * is_charge_series was absent.
     */
    public final Integer isChargeSeries() {
        return this.isChargeSeries;
    }

    /**
     * Unboxing this into a boolean throws NullPointerException when is_exclusive was absent.
     */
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

    /**
     * The setter name drops the field's is prefix; Gson ignores accessor names, so renaming them
     * would not change the JSON key.
     */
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

    public final void setRecommendColor(List<Integer> recommendColor) {
        this.recommendColor = recommendColor;
    }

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
