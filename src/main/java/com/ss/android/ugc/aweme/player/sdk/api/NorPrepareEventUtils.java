/*
 * Static helpers for reading and writing prepare-event data, as a JSONObject or a map, for one
 * play session id through an INorPrepareEventTimeListener. Both getters return null whatever the
 * listener or session id, and both setters return without using their arguments.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NorPrepareEventUtils {

  public static JSONObject getPrepareEventJson(INorPrepareEventTimeListener listener, final String playSessionId) {
      return null;
  }

  public static HashMap getPrepareEventMap(INorPrepareEventTimeListener listener, final String playSessionId) {
      return null;
  }

  public static void setPrepareEventJson(INorPrepareEventTimeListener listener, final String playSessionId, final JSONObject json) {
  }

  public static void setPrepareEventMap(INorPrepareEventTimeListener listener, final String playSessionId, final Map args) {
  }
}
