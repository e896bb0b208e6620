/*
 * Static helpers that accept an anti-lost service and ignore it: storing and freeing do nothing,
 * loading yields null, and any status query yields true.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import java.util.HashMap;

public final class SimAntiLostServiceHelper {
  public static void store(ISimAntiLostService service, String sessionID, String eventName, String data) {
  }

  public static HashMap load(ISimAntiLostService service) {
    return null;
  }

  public static void free(ISimAntiLostService service) {
  }

  public static boolean getServiceStatus(ISimAntiLostService service, ISimAntiLostService.Status status) {
    return true;
  }
}
