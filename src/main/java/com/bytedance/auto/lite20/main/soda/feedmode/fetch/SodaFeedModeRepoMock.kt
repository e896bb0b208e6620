/*
 * Builds a fixed feed-mode response for the Soda feed mode screen from an embedded JSON literal
 * instead of a network call. The fetch method hands that literal to a private String extension,
 * which parses it with Gson into the same BaseResponse2<SodaFeedModeData> type a real repository
 * would return. Nothing is cached or shared between calls, so each call parses the text again and
 * yields a fresh object graph. Callers need no setup or call order; they only have to run in a
 * coroutine because the fetch method is declared suspend.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch

import com.bytedance.auto.lite.network.data.BaseResponse2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no fields, so one instance can be shared freely or a new one made per fetch; its only
 * state is the JSON text inside fetchSodaFeedMode.
 */
class SodaFeedModeRepoMock {

    /**
     * Being private, this extension applies only inside this class and only to the embedded
     * response text, so it is not a general String parser elsewhere in the module.
     */
    private fun String.toTypedData(): BaseResponse2<SodaFeedModeData> {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse2<SodaFeedModeData> at runtime; passing a plain class would lose the type
        // argument, and Gson would then fill the data field with generic maps instead of
        // SodaFeedModeData objects.
        val type = object : TypeToken<BaseResponse2<SodaFeedModeData>>() {}.type
        // A new Gson instance is built on every call, so no configuration is shared with other
        // parsers; malformed JSON makes fromJson throw rather than return a partial object, and
        // JSON keys with no matching field in the target classes are skipped by Gson's default
        // behaviour.
        return Gson().fromJson(this, type)
    }

    /**
     * Returns the same parsed content on every call whatever map is passed in, so screens built on
     * it can be exercised without a server; the result has the same shape as a live response, so
     * callers read errno, msg and data the same way.
     */
    suspend fun fetchSodaFeedMode(map: Map<String, Any>): BaseResponse2<SodaFeedModeData> {
       // The raw string is not trimmed, but the blank lines around the JSON are harmless because
       // Gson skips leading and trailing whitespace. The payload has errno 0 and msg "success",
       // and its data holds two feed_mode_block entries. The first has type "preference_mode" and
       // title_hidden true and lists three modes, each with light and dark foreground and
       // background covers. The second has type "scene_mode" and no title_hidden key, and lists
       // three modes whose cover_url holds only light_fg and dark_fg. Several modes reuse the same
       // plid and schema values, so code keyed on plid alone will see duplicates.
       return """
            
           
{
  "data": {
    "feed_mode_block": [
      {
        "title": "听歌模式",
        "title_hidden": true,
        "type": "preference_mode",
        "feed_mode": [
          {
            "title": "默认模式",
            "plid": "aWQ9cWlzaHVpX2ZlZWQmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "content_description": "默认模式",
            "schema": "byted://link/immerse?is_feed=true&from_category=qishui_feed&category=default&media_type=music&source=qishui&plid=aWQ9cWlzaHVpX2ZlZWQmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%7D",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "light_bg": "https://static.example/tos-cn-i-1v05vqsscw/fc286351e69966afb0159f4949822f8f~tplv-1v05vqsscw-image.image",
              "dark_bg": "https://static.example/tos-cn-i-1v05vqsscw/fc286351e69966afb0159f4949822f8f~tplv-1v05vqsscw-image.image"
            }
          },
          {
            "title": "熟悉模式",
            "plid": "aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "schema": "byted://link/immerse?category=5&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%2C%22scene_info%22%3A%7B%22action%22%3A%22click_main%22%2C%22card_id%22%3A%22qishui_radio_5%22%2C%22enter_from_page%22%3A%22Main%22%2C%22search_key%22%3A%22NULL%22%2C%22section_name%22%3A%22qishui_radiolist_small%22%2C%22tab_name%22%3A%22NULL%22%7D%7D&from_category=qishui_radio&is_feed=true&media_type=music&plid=aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&source=qishui&enter_from_page=Main",
            "content_description": "熟悉模式",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "light_bg": "https://static.example/tos-cn-i-1v05vqsscw/03275f96fd3e0ccc797ead49232821a2~tplv-1v05vqsscw-image.image",
              "dark_bg": "https://static.example/tos-cn-i-1v05vqsscw/03275f96fd3e0ccc797ead49232821a2~tplv-1v05vqsscw-image.image"
            }
          },
          {
            "title": "新鲜模式",
            "plid": "aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "schema": "byted://link/immerse?category=5&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%2C%22scene_info%22%3A%7B%22action%22%3A%22click_main%22%2C%22card_id%22%3A%22qishui_radio_5%22%2C%22enter_from_page%22%3A%22Main%22%2C%22search_key%22%3A%22NULL%22%2C%22section_name%22%3A%22qishui_radiolist_small%22%2C%22tab_name%22%3A%22NULL%22%7D%7D&from_category=qishui_radio&is_feed=true&media_type=music&plid=aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&source=qishui&enter_from_page=Main",
            "content_description": "新鲜模式",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "light_bg": "https://static.example/tos-cn-i-1v05vqsscw/03275f96fd3e0ccc797ead49232821a2~tplv-1v05vqsscw-image.image",
              "dark_bg": "https://static.example/tos-cn-i-1v05vqsscw/03275f96fd3e0ccc797ead49232821a2~tplv-1v05vqsscw-image.image"
            }
          }
        ]
      },
      {
        "title": "语言",
        "type": "scene_mode",
        "feed_mode": [
          {
            "title": "粤语",
            "plid": "aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "schema": "byted://link/immerse?category=5&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%2C%22scene_info%22%3A%7B%22action%22%3A%22click_main%22%2C%22card_id%22%3A%22qishui_radio_5%22%2C%22enter_from_page%22%3A%22Main%22%2C%22search_key%22%3A%22NULL%22%2C%22section_name%22%3A%22qishui_radiolist_small%22%2C%22tab_name%22%3A%22NULL%22%7D%7D&from_category=qishui_radio&is_feed=true&media_type=music&plid=aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&source=qishui&enter_from_page=Main",
            "content_description": "粤语",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image"
            }
          },
          {
            "title": "欧美",
            "plid": "aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "schema": "byted://link/immerse?category=5&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%2C%22scene_info%22%3A%7B%22action%22%3A%22click_main%22%2C%22card_id%22%3A%22qishui_radio_5%22%2C%22enter_from_page%22%3A%22Main%22%2C%22search_key%22%3A%22NULL%22%2C%22section_name%22%3A%22qishui_radiolist_small%22%2C%22tab_name%22%3A%22NULL%22%7D%7D&from_category=qishui_radio&is_feed=true&media_type=music&plid=aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&source=qishui&enter_from_page=Main",
            "content_description": "欧美",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image"
            }
          },
          {
            "title": "国风",
            "plid": "aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp",
            "schema": "byted://link/immerse?category=5&extras=%7B%22soda_data_report%22%3A%7B%22scene_name%22%3A%22track_reco%22%2C%22sub_scene_name%22%3A%22%22%2C%22queue_type%22%3A%22daily_mix%22%2C%22sub_queue_type%22%3A%22daily_mix%22%7D%2C%22scene_info%22%3A%7B%22action%22%3A%22click_main%22%2C%22card_id%22%3A%22qishui_radio_5%22%2C%22enter_from_page%22%3A%22Main%22%2C%22search_key%22%3A%22NULL%22%2C%22section_name%22%3A%22qishui_radiolist_small%22%2C%22tab_name%22%3A%22NULL%22%7D%7D&from_category=qishui_radio&is_feed=true&media_type=music&plid=aWQ9cWlzaHVpX3JhZGlvXzUmbWVkaWFfdHlwZT1tdXNpYyZzb3VyY2U9cWlzaHVp&source=qishui&enter_from_page=Main",
            "content_description": "国风",
            "cover_url": {
              "light_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image",
              "dark_fg": "https://media.example/img/tos-cn-v-2774c002/oQ2WEqQZAtsNxADwBAgF1CpJEf1InbEBeAa0IC~tplv-1v05vqsscw-qishui:0:360.image"
            }
          }
        ]
      }
    ]
  },
  "errno": 0,
  "msg": "success"
}
            
            
            
            
            
        """.toTypedData()
    }

}
