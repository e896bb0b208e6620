/*
 * Holds the event name for young-scope changes; the private constructor limits the class to
 * INSTANCE.
 */
package com.bytedance.awemeopen.biz.carplay.base.scope.young;

public final class YoungScopeEvents {

  public final static YoungScopeEvents INSTANCE = new YoungScopeEvents();
  public final static String YOUNG_SCOPE_CHANGED = "young_scope_changed";

  private YoungScopeEvents() {
  }
}
