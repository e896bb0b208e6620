/*
 * Fixed event names for performance reporting. Interface fields are implicitly public static
 * final, so any caller can use them.
 */
package com.bytedance.awemeopen.domain.performance.constant;

public interface PerformanceNameConstant {

  String PERFORMANCE_VIDEO_REQUEST = "video_request";
  String PERFORMANCE_FIRST_FRAME = "first_frame";
  String PERFORMANCE_VIDEO_BLOCK = "video_block";
  String PERFORMANCE_FEED_LEAVE_DURATION = "feed_leave_duration";

  String SERIES_HOMEPAGE_DURATION = "page_duration";
}
