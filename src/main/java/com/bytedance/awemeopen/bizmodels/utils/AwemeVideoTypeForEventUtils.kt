/*
 * Classifies an Aweme as a picture, long video or short video and stores the enum name on an event
 * JSONObject, and getAwemeType parses that name back.
 */
package com.bytedance.awemeopen.bizmodels.utils

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import org.json.JSONObject

object AwemeVideoTypeForEventUtils {
  val params_key_for_event: String = "video_type_inner"

  enum class AwemeType {
    LONG_VIDEO,
    SHORT_VIDEO,
    PICTURE
  }

  fun isLongVideo(aweme: Aweme): Boolean {
    // If there is no video or play address, the Aweme is not long.
    val properPlayAddr = aweme.video?.properPlayAddr ?: return false
    // For example, 1280 wide by 720 high counts as long, while square or portrait counts as short.
    return properPlayAddr.height < properPlayAddr.width
  }

  fun putAwemeType(aweme: Aweme, jsonObject: JSONObject) {
    val awemeType = when {
      // Type 68 is tested first, so it takes priority over the aspect test.
      aweme.awemeType == 68 -> AwemeType.PICTURE
      isLongVideo(aweme) -> AwemeType.LONG_VIDEO
      else -> AwemeType.SHORT_VIDEO
    }
    jsonObject.put(params_key_for_event, awemeType.name)
  }

  fun getAwemeType(jsonObject: JSONObject): AwemeType {
    return jsonObject.optString(params_key_for_event, "").run {
      when {
        // A missing key reads as SHORT_VIDEO. A non-empty string that is not an AwemeType name
        // makes valueOf throw IllegalArgumentException.
        isEmpty() -> AwemeType.SHORT_VIDEO
        else -> AwemeType.valueOf(this)
      }
    }
  }
}
