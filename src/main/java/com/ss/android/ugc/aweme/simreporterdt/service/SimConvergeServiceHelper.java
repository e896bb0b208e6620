/*
 * Static helpers that accept a converge service and ignore it: writing, saving leftovers and
 * driving out do nothing, remaining yields 0, and both reads return a new empty HashMap.
 */
package com.ss.android.ugc.aweme.simreporterdt.service;

import java.util.HashMap;

public final class SimConvergeServiceHelper {
  public static void write(ISimConvergeService service, ISimConvergeService.EventName eventName, String sessionID, String value) {
  }

  public static int remaining(ISimConvergeService service) {
    return 0;
  }

  public static HashMap read(ISimConvergeService service) {
    return new HashMap();
  }

  public static HashMap read(ISimConvergeService service, String sessionID) {
    return new HashMap();
  }

  public static void saveLeftOver(ISimConvergeService service) {
  }

  public static void driveOut(ISimConvergeService service) {
  }
}
