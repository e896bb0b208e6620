/*
 * Its single helper returns without reading the service, key or tag list.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.List;

public final class PortraitServiceUtils {

  public static void addPortraitTags(IPortraitService service, String key, List tags) {
  }

}
