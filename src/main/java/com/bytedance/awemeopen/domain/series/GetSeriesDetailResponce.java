/*
 * Gson-mapped response for series detail: a log id, an extra string, the series info, and the
 * episodes. The episodes arrive as a JSON string rather than an array. getEpisodePacks turns that
 * string into EpisodeInfoPack objects with a new Gson on each call and stores the result in a
 * transient field, which Gson skips when mapping this response.
 */
package com.bytedance.awemeopen.domain.series;

import com.google.gson.annotations.SerializedName;

import com.bytedance.auto.lite.lancet.LogLancet;
import com.bytedance.auto.lite.serviceapi.config.log.Level;
import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GetSeriesDetailResponce extends ApiResult {


    @SerializedName("log_id")
    private String logId = "";
    @SerializedName("extra")
    private String extra = "";
    @SerializedName("episodes")
    private String episodePackStr = "";
    private transient List<EpisodeInfoPack> mEpisodePacks;
    @SerializedName("series_info")
    private OpenAlbumInfo openAlbumInfo;

    public final String getEpisodePackStr() {
        return this.episodePackStr;
    }

    // Parses the "episodes" JSON string on every call
    public final List<EpisodeInfoPack> getEpisodePacks() {
        try {
            Gson gson = new Gson();
            // On malformed JSON the exception is logged, and the list from the last successful
            // parse is returned, or null if no parse has succeeded.
            mEpisodePacks = gson.fromJson(episodePackStr, (new TypeToken<List<? extends EpisodeInfoPack>>() {
            }).getType());
        } catch (JsonSyntaxException exception) {
            LogLancet.printLog(Level.E, "GetSeriesDetailResponce", exception.toString());
        }

        return mEpisodePacks;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getLogId() {
        return this.logId;
    }

    public final OpenAlbumInfo getOpenAlbumInfo() {
        return this.openAlbumInfo;
    }

    /**
     * Replacing this string changes what the next getEpisodePacks call returns, because the list
     * is parsed again from it each time.
     */
    public final void setEpisodePackStr(String episodePackStr) {
        this.episodePackStr = episodePackStr;
    }

    public final void setEpisodePacks(List<EpisodeInfoPack> episodePacks) {
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final void setLogId(String logId) {
        this.logId = logId;
    }

    public final void setOpenAlbumInfo(OpenAlbumInfo openAlbumInfo) {
        this.openAlbumInfo = openAlbumInfo;
    }
}
