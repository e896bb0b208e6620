/*
 * Gson-mapped response for one page of videos. The outer class adds a data block, a log id and a
 * log_pb structure to the fields it inherits from ApiResult. The nested DataDTO carries the video
 * list and the paging fields. Gson fills the private fields by the names given in @SerializedName,
 * and the getters and setters are plain accessors that check nothing.
 */
package com.bytedance.awemeopen.domain.mix;

import com.google.gson.annotations.SerializedName;

import com.bytedance.awemeopen.bizmodels.base.ApiResult;
import com.bytedance.awemeopen.bizmodels.feed.Aweme;
import com.bytedance.awemeopen.bizmodels.feed.LogPb;

import java.util.List;

public final class MixAwemeList extends ApiResult {

  @SerializedName("data")
  private DataDTO data;

  @SerializedName("log_id")
  private String logId;

  @SerializedName("log_pb")
  private LogPb logPb;

  public final DataDTO getData() {
    return data;
  }

  public final String getLogId() {
    return logId;
  }

  public final LogPb getLogPb() {
    return logPb;
  }

  public final void setData(DataDTO data) {
    this.data = data;
  }

  public final void setLogId(String logId) {
    this.logId = logId;
  }

  public final void setLogPb(LogPb logPb) {
    this.logPb = logPb;
  }

  /**
   * Holds one page of results. Any key missing from the JSON leaves cursor at 0, hasMore false,
   * and the list and minCursor null, so callers must check the list for null. cursor is an int,
   * but minCursor is kept as a String.
   */
  public static final class DataDTO {
    @SerializedName("cursor")
    private int cursor;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("aweme_list")
    private List<Aweme> list;
    @SerializedName("min_cursor")
    private String minCursor;

    public final int getCursor() {
      return cursor;
    }

    public final boolean getHasMore() {
      return hasMore;
    }

    public final List<Aweme> getList() {
      return list;
    }

    public final String getMinCursor() {
      return minCursor;
    }

    public final void setCursor(int cursor) {
      this.cursor = cursor;
    }

    public final void setHasMore(boolean hasMore) {
      this.hasMore = hasMore;
    }

    public final void setList(List<Aweme> list) {
      this.list = list;
    }

    public final void setMinCursor(String minCursor) {
      this.minCursor = minCursor;
    }
  }
}
