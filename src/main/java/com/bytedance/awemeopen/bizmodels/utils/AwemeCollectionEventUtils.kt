/*
 * Writes two keys to an event JSONObject and reads them back: whether the Aweme belongs to a
 * collection, and an entrance scene id. Reads fall back to false or an empty string when the key
 * was never written.
 */
package com.bytedance.awemeopen.bizmodels.utils

import com.bytedance.awemeopen.bizmodels.feed.Aweme
import org.json.JSONObject

object AwemeCollectionEventUtils {
  val params_key_for_event: String = "inner_has_collection"
  val param_key_enterance_scene_id:String = "inner_enterance_scene_id"

  fun writeJsonHasCollection(aweme:Aweme, jsonObject: JSONObject) {
    // Only the presence of mixInfo counts; its contents are not checked.
    val hasCollection:Boolean = aweme.mixInfo != null
    jsonObject.put(params_key_for_event, hasCollection)
  }
  fun readHasCollection(jsonObject: JSONObject):Boolean {
    return jsonObject.optBoolean(params_key_for_event, false)
  }

  fun writeJsonEntranceSceneId(enteranceSceneId:String, jsonObject: JSONObject) {
    // JSONObject.put replaces any earlier value stored under this key.
    jsonObject.put(param_key_enterance_scene_id, enteranceSceneId)

  }
  fun readEnteranceSceneId(jsonObject: JSONObject):String {
    return jsonObject.optString(param_key_enterance_scene_id, "")
  }

}
