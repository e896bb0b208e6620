/*
 * Both helpers ignore their arguments and return null, so callers must handle a null result.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

public final class NetClientUtils {

  public static Object getNetResponse(INetClient client) {
    return null;
  }

  public static Map getNetParams(INetClient client, final String url) {
    return null;
  }
}
